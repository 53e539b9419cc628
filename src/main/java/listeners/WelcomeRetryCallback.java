package listeners;

import android.view.View;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;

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
        WelcomeUserResultListener welcomeUserResultListener = this.listener;
        int index = WelcomeFragment.DEFAULT_INDEX;
        // Repeats the user status check with the same view and request parameter that failed.
        welcomeUserResultListener.fragment.checkUserStatusAndProceed(this.view, this.requestParameter);
    }
}
