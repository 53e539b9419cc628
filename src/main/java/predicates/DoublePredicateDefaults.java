package predicates;

import java9.util.function.DoublePredicate;

/**
 * The default and, negate and or of DoublePredicate as static helpers, for classes that spell
 * them out.
 */
public final class DoublePredicateDefaults {

    private DoublePredicateDefaults() {
    }

    public static DoublePredicate and(final DoublePredicate first, final DoublePredicate other) {
        return value -> first.test(value) && other.test(value);
    }

    public static DoublePredicate negate(final DoublePredicate predicate) {
        return value -> !predicate.test(value);
    }

    public static DoublePredicate or(final DoublePredicate first, final DoublePredicate other) {
        return value -> first.test(value) || other.test(value);
    }
}
