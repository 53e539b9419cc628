/*
 * Pairs two objects and reads them differently for each interface. As an OptionMatcher, it copies
 * each matched option, with its priority, from a Config into a CaptureRequestOptions builder. As a
 * DoublePredicate, it is the AND of two predicates; as an object Predicate, it is their OR. The
 * and, or and negate methods hand this combined predicate to the composer helpers.
 */
package app.bridge;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import functions.DoublePredicateComposer;
import functions.PredicateComposer;

import java9.util.function.DoublePredicate;
import java9.util.function.Predicate;

public final class PredicateCombiner implements Config.OptionMatcher, DoublePredicate, Predicate {

    public final Object first;

    public final Object second;

    public PredicateCombiner(Object obj, Object other) {
        this.first = obj;
        this.second = other;
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        CaptureRequestOptions.Builder builder = (CaptureRequestOptions.Builder) this.first;
        Config config = (Config) this.second;
        builder.getMutableConfig()
                .insertOption(option, config.getOptionPriority(option),
                        config.retrieveOption(option));
        // Returning true lets the option search keep visiting further matches.
        return true;
    }

    @Override
    public final boolean test(double value) {
        // Short-circuits: with first x>0 and second x<10, the value 5 passes both, and -1 is
        // rejected without calling second.
        return ((DoublePredicate) this.first).test(value)
                && ((DoublePredicate) this.second).test(value);
    }

    @Override
    public final boolean test(Object obj) {
        // Unlike the double form this is an OR: second is tested only when first rejects the
        // object.
        return ((Predicate) this.first).test(obj)
                || ((Predicate) this.second).test(obj);
    }

    @Override
    public final DoublePredicate and(DoublePredicate predicate) {
        return DoublePredicateComposer.and(this, predicate);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateComposer.and(this, predicate);
    }

    // DoublePredicate.negate(); it shares its signature with Predicate.negate().
    @Override
    public final DoublePredicate negateDouble() {
        return DoublePredicateComposer.negate(this);
    }

    @Override
    public final Predicate negate() {
        return PredicateComposer.negate(this);
    }

    @Override
    public final DoublePredicate or(DoublePredicate predicate) {
        return DoublePredicateComposer.or(this, predicate);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateComposer.or(this, predicate);
    }
}
