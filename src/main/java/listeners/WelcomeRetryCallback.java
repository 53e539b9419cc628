/*
 * Retry action for a failed welcome user check. It runs checkUserStatusAndProceed again on the
 * same fragment with the stored view and request parameter, so the retried check ends in the same
 * button handling.
 */
package listeners;

import android.view.View;

import com.daltevan.smartshop.base.utils.ResponseUtils;

public final class WelcomeRetryCallback implements ResponseUtils.OnRetryClickCallback {

    public final WelcomeUserResultListener listener;
    public final String requestParameter;
    public final View view;

    public WelcomeRetryCallback(WelcomeUserResultListener welcomeUserResultListener, String requestParameter, View view) {
        this.listener = welcomeUserResultListener;
        this.requestParameter = requestParameter;
        this.view = view;
    }

    @Override
    public final void onRetryClick() {
        listener.fragment.checkUserStatusAndProceed(this.view, this.requestParameter);
    }
}
