/*
 * Handles replies to the card synchronize request of the connect card screen and polls while the
 * server reports it pending. An OK reply finishes the connection directly when the card's email
 * equals the logged-in username; otherwise it stores the card and opens the authorization setting
 * destination. Either way the sync flag, progress bar and confirm button are reset. A pending
 * reply schedules another request after two seconds while the sync flag stays set, and any other
 * status resets the UI and shows a dialog for that status.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.callbacks.CardSyncPollRunnable;

import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardSynchronizeResponse;

import java.util.Objects;

import timber.log.Timber;

public final class CardSyncResultListener implements OnServiceResultListener {

    public final ConnectCardFragment fragment;
    /**
     * Kept so that the retry callback and each poll repeat the request with the same parameter.
     */
    public final String requestParameter;

    public CardSyncResultListener(ConnectCardFragment connectCardFragment, String requestParameter) {
        this.fragment = connectCardFragment;
        this.requestParameter = requestParameter;
    }

    @Override
    public final void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error);
        ConnectCardFragment connectCardFragment = this.fragment;
        // The retry callback calls ConnectCardFragment.synchronizeCard again with this fragment
        // and parameter. The confirm button is enabled again whether or not a retry is chosen.
        ResponseUtils.handleErrorMessageWithRetry(connectCardFragment.getContext(), error, new ConnectCardRetryPredicate(this, this.requestParameter));
        connectCardFragment.confirmButton.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object result) {
        CardSynchronizeResponse cardSynchronizeResponse = (CardSynchronizeResponse) result;
        ConnectCardFragment connectCardFragment = this.fragment;
        if (cardSynchronizeResponse.getStatus().equals(ResponseStatus.OK.getStatus())) {
            // A null username takes the else branch, as does any mismatch. An OK reply must carry
            // a card, since getCard() is read in both branches.
            if (connectCardFragment.user.getUsername() != null && connectCardFragment.user.getUsername().equals(cardSynchronizeResponse.getCard().getEmail())) {
                connectCardFragment.settingsComponent.setUserCardId(cardSynchronizeResponse.getCard().getCardId());
                ConnectCardFragment.finishCardConnection(connectCardFragment);
            } else {
                connectCardFragment.settingsComponent.setUserCardId(cardSynchronizeResponse.getCard().getCardId());
                connectCardFragment.settingsComponent.setUserCard(cardSynchronizeResponse.getCard());
                NavDestination currentDestination = Navigation.findNavController(connectCardFragment.confirmButton).getCurrentDestination();
                // Without a current destination this throws NullPointerException, and the action
                // fires only while the connect destination is still shown.
                Objects.requireNonNull(currentDestination);
                if (currentDestination.getId() == R.id.connectFragment) {
                    Navigation.findNavController(connectCardFragment.confirmButton).navigate(R.id.action_open_authorization_setting);
                }
            }
            connectCardFragment.settingsComponent.setSyncRunning(false);
            connectCardFragment.progressBar.setVisibility(View.GONE);
            connectCardFragment.confirmButton.setEnabled(true);
        } else if (cardSynchronizeResponse.getStatus().equals(ResponseStatus.PENDING.getStatus())) {
            // Clearing the sync flag, as the OK and other-status branches do, is what ends
            // polling. A pending reply that finds the flag cleared only resets the progress bar
            // and button, and it leaves the flag as it is.
            Handler handler = new Handler(Looper.getMainLooper());
            // Still pending: poll again after two seconds while the sync is running
            if (connectCardFragment.settingsComponent.isSyncRunning()) {
                handler.postDelayed(new CardSyncPollRunnable(3, this, this.requestParameter), 2000L);
            } else {
                connectCardFragment.progressBar.setVisibility(View.GONE);
                connectCardFragment.confirmButton.setEnabled(true);
            }
        } else {
            connectCardFragment.settingsComponent.setSyncRunning(false);
            connectCardFragment.progressBar.setVisibility(View.GONE);
            connectCardFragment.confirmButton.setEnabled(true);
            ResponseUtils.openDialog(connectCardFragment.getContext(), ResponseStatus.getValueOf(cardSynchronizeResponse.getStatus()));
        }
    }
}
