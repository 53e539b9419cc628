/*
 * Handles the reply to the user status check started from the welcome screen. An OK reply stores
 * the user, marks it checked and continues with the fragment's handling of the originally clicked
 * view. Any other status clears the stored user, opens the login screen and finishes the activity.
 * An error clears the checked flag and offers a retry through WelcomeRetryCallback, and an
 * unauthorized reply forces logout.
 */
package listeners;

import android.view.View;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

import timber.log.Timber;

public final class WelcomeUserResultListener implements OnServiceResultListener {

    public final WelcomeFragment fragment;
    public final String requestParameter;
    /**
     * The view that started the check, passed on so that handleButtonClick and any retry act on
     * the same view.
     */
    public final View view;

    public WelcomeUserResultListener(WelcomeFragment welcomeFragment, String requestParameter, View view) {
        this.fragment = welcomeFragment;
        this.requestParameter = requestParameter;
        this.view = view;
    }

    @Override
    public final void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        WelcomeFragment welcomeFragment = this.fragment;
        welcomeFragment.getBinding().progressbar.setVisibility(View.GONE);
        Timber.e(error);
        welcomeFragment.getSettingsComponent().setUserChecked(false);
        ResponseUtils.handleErrorMessageWithRetry(welcomeFragment.getContext(), error, new WelcomeRetryCallback(this, this.requestParameter, this.view));
    }

    @Override
    public final void onSuccess(Object result) {
        MercatorUser mercatorUser = (MercatorUser) result;
        WelcomeFragment welcomeFragment = this.fragment;
        welcomeFragment.getBinding().progressbar.setVisibility(View.GONE);
        if (mercatorUser.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
            welcomeFragment.getSettingsComponent().setUser(mercatorUser);
            welcomeFragment.getSettingsComponent().setUserChecked(true);
            int index = WelcomeFragment.DEFAULT_INDEX;
            welcomeFragment.handleButtonClick(this.view);
            return;
        }
        // Any non-OK status sends the user to login: the stored user is cleared before the intent
        // opens, and the activity is finished after it.
        welcomeFragment.getSettingsComponent().setUser(null);
        BaseIntentFactory.openLoginIntent(welcomeFragment.getContext());
        welcomeFragment.requireActivity().finish();
    }
}
