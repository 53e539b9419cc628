/*
 * Receives the result of the user request made from the authorization setting screen and updates
 * that fragment. An OK reply that carries a card stores the user, marks it checked and opens the
 * welcome destination. A failure clears the checked flag and offers a retry through
 * ErrorRetryRunnable, and an unauthorized reply forces logout. The request parameter is kept for
 * that retry.
 */
package listeners;

import android.view.View;

import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

import timber.log.Timber;

public final class AuthorizationSettingResultListener implements OnServiceResultListener {

    public final AuthorizationSettingFragment fragment;
    public final String requestParameter;

    public AuthorizationSettingResultListener(AuthorizationSettingFragment fragment, String requestParameter) {
        this.fragment = fragment;
        this.requestParameter = requestParameter;
    }

    @Override
    public final void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        AuthorizationSettingFragment authorizationSettingFragment = this.fragment;
        authorizationSettingFragment.progressBar.setVisibility(View.GONE);
        Timber.e(error);
        authorizationSettingFragment.settingsComponent.setUserChecked(false);
        // The retry dialog needs a live activity and context, so it is skipped once the fragment
        // has lost either; runOnUiThread runs it on the main thread.
        if (!(authorizationSettingFragment.getActivity() == null || authorizationSettingFragment.getContext() == null)) {
            authorizationSettingFragment.getActivity().runOnUiThread(new ErrorRetryRunnable(this, error, this.requestParameter));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the service delivers any other type.
        MercatorUser mercatorUser = (MercatorUser) result;
        AuthorizationSettingFragment authorizationSettingFragment = this.fragment;
        authorizationSettingFragment.progressBar.setVisibility(View.GONE);
        // A status other than OK only hides the progress bar. An OK reply without a card stores
        // the user but neither marks it checked nor navigates.
        if (mercatorUser.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
            authorizationSettingFragment.settingsComponent.setUser(mercatorUser);
            if (mercatorUser.getCard() != null) {
                authorizationSettingFragment.settingsComponent.setUser(mercatorUser);
                authorizationSettingFragment.settingsComponent.setUserChecked(true);
                // Any view inside the navigation host finds the controller; confirmButton serves
                // for that.
                Navigation.findNavController(authorizationSettingFragment.confirmButton).navigate(R.id.action_open_welcome);
            }
        }
    }
}
