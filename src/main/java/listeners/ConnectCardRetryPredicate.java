/*
 * The two untyped fields are cast at call time. test expects two DoublePredicates and returns true
 * when either accepts the value, checking the second only if the first rejects it. onRetryClick
 * expects a CardSyncResultListener and a String and repeats the card sync for that listener's
 * fragment. Passing the wrong pair throws ClassCastException.
 */
package listeners;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;

import java9.util.function.DoublePredicate;

import predicates.DoublePredicateDefaults;

// Serves either as the card sync retry callback or as an OR of two double predicates,
// depending on what was passed to the constructor.
public final class ConnectCardRetryPredicate implements ResponseUtils.OnRetryClickCallback, DoublePredicate {

    public final Object first;
    public final Object second;

    /**
     * and, negate and or build combined predicates through DoublePredicateDefaults, with this
     * object as the left operand.
     */
    @Override
    public final DoublePredicate and(DoublePredicate doublePredicate) {
        return DoublePredicateDefaults.and(this, doublePredicate);
    }

    @Override
    public final DoublePredicate negate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public final DoublePredicate or(DoublePredicate doublePredicate) {
        return DoublePredicateDefaults.or(this, doublePredicate);
    }

    public ConnectCardRetryPredicate(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(double d) {
        DoublePredicate firstPredicate = (DoublePredicate) this.first;
        DoublePredicate secondPredicate = (DoublePredicate) this.second;
        return firstPredicate.test(d) || secondPredicate.test(d);
    }

    @Override
    public final void onRetryClick() {
        CardSyncResultListener listener = (CardSyncResultListener) this.first;
        String requestParameter = (String) this.second;
        ConnectCardFragment.synchronizeCard(listener.fragment, requestParameter);
    }
}
