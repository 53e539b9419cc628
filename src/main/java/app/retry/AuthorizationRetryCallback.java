package app.retry;

import android.view.View;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment;

import listeners.AuthorizationSettingResultListener;

/**
 * Retry after a failed user status check of the authorization setting screen: checks the user
 * again with the same ticket, as the check again button does.
 */
public final class AuthorizationRetryCallback implements ResponseUtils.OnRetryClickCallback {

    public final AuthorizationSettingResultListener listener;
    public final String requestParameter;

    public AuthorizationRetryCallback(AuthorizationSettingResultListener listener, String requestParameter) {
        this.listener = listener;
        this.requestParameter = requestParameter;
    }

    @Override
    public final void onRetryClick() {
        AuthorizationSettingFragment fragment = listener.fragment;
        // The result listener hides the progress bar again.
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.componentManager.getSmartShopComponent().getCommonService()
                .checkUserStatus(requestParameter, false, new AuthorizationSettingResultListener(fragment, requestParameter));
    }
}
