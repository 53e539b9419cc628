package callbacks;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationStatusRetry;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;

/**
 * Posted to the UI thread when the authorization check of the welcome screen fails (kind 4). It
 * shows the error with a retry that checks the authorization status again.
 */
public final class RunOnUiErrorRunnable implements Runnable {

    public final int kind;
    public final WelcomeFragment fragment;
    public final Throwable error;

    public RunOnUiErrorRunnable(int kind, WelcomeFragment fragment, Throwable error) {
        this.kind = kind;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void run() {
        // Context is read when this runs, not when posted, so it can be null if the fragment
        // detached meanwhile.
        ResponseUtils.handleErrorMessageWithRetry(fragment.getContext(), error, new AuthorizationStatusRetry(fragment));
    }
}
