/*
 * Handles the reply to the final card connection request of the connect card screen. An OK reply
 * stores the returned card and its id in the settings component and moves to the welcome
 * destination. Any other status opens a dialog for that status, an error offers a retry through a
 * DispatchAdapter, and an unauthorized reply forces logout.
 */
package listeners;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.dispatch.DispatchAdapter;

import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardConnectionFinishResponse;

import java.util.Objects;

import timber.log.Timber;

public final class CardConnectionFinishListener implements OnServiceResultListener {

    public final ConnectCardFragment fragment;

    public CardConnectionFinishListener(ConnectCardFragment connectCardFragment) {
        this.fragment = connectCardFragment;
    }

    @Override
    public final void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onSuccess(Object result) {
        CardConnectionFinishResponse response = (CardConnectionFinishResponse) result;
        ConnectCardFragment connectCardFragment = this.fragment;
        if (response.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
            // An OK reply without a card still navigates; the stored card is just left unchanged.
            if (response.getCard() != null) {
                connectCardFragment.settingsComponent.setUserCardId(response.getCard().getCardId());
                connectCardFragment.settingsComponent.setUserCard(response.getCard());
            }
            NavDestination currentDestination = Navigation.findNavController(connectCardFragment.confirmButton).getCurrentDestination();
            // A navigation controller without a current destination makes this throw
            // NullPointerException.
            Objects.requireNonNull(currentDestination);
            // Navigating only while still on the connect destination keeps a late reply from
            // firing the action from another screen, where navigate would throw if that
            // destination has no such action.
            if (currentDestination.getId() == R.id.connectFragment) {
                Navigation.findNavController(connectCardFragment.requireView()).navigate(R.id.action_open_welcome);
            }
        } else {
            ResponseUtils.openDialog(connectCardFragment.getContext(), ResponseStatus.getValueOf(response.getStatusCode()));
        }
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error);
        ResponseUtils.handleErrorMessageWithRetry(this.fragment.getContext(), error, new DispatchAdapter(4, this));
    }
}
