/*
 * Runnable that shows the error and retry dialog for a failed authorization setting request.
 * Choosing retry goes through AuthorizationRetryCallback with the same listener and request
 * parameter.
 */
package listeners;

import android.content.Context;

import com.daltevan.smartshop.base.utils.ResponseUtils;

import app.retry.AuthorizationRetryCallback;

public final class ErrorRetryRunnable implements Runnable {

    public final AuthorizationSettingResultListener listener;
    public final Throwable error;
    public final String requestParameter;

    public ErrorRetryRunnable(AuthorizationSettingResultListener authorizationSettingResultListener, Throwable error, String requestParameter) {
        this.listener = authorizationSettingResultListener;
        this.error = error;
        this.requestParameter = requestParameter;
    }

    @Override
    public final void run() {
        AuthorizationSettingResultListener authorizationSettingResultListener = this.listener;
        // The context is read when the runnable runs, not when it is created, so it may be null if
        // the fragment has detached in between.
        Context context = authorizationSettingResultListener.fragment.getContext();
        ResponseUtils.handleErrorMessageWithRetry(context, this.error, new AuthorizationRetryCallback(authorizationSettingResultListener, this.requestParameter));
    }
}
