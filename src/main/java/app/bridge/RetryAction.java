package app.bridge;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.views.TermsActivity;

import app.listeners.ErrorConsumer;
import app.listeners.UserValidationConsumer;

/**
 * Retry of a failed terms confirmation (kind 1): authorizes again, as the confirm button does.
 */
public final class RetryAction implements ResponseUtils.OnRetryClickCallback {
    public final int kind;
    public final TermsActivity activity;

    public RetryAction(int kind, TermsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRetryClick() {
        activity.termsService.authorize(new UserValidationConsumer(activity), new ErrorConsumer(activity));
    }
}
