package app.listeners;

import android.view.View;

import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.base.views.TermsActivity;
import com.daltevan.smartshop.base.views.TermsDialogCallback;

/**
 * This class is used as the success callback
 * after validating a user on server request.
 */
public final class UserValidationConsumer implements Consumer<Boolean> {

    /**
     * The reference to the {@link TermsActivity} class.
     */
    public final TermsActivity activity;

    /**
     * Class constructor.
     *
     * @param activity The {@link TermsActivity} class
     */
    public UserValidationConsumer(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean userValid) {
        // userValid is unboxed here, so a null Boolean throws NullPointerException.
        if (userValid) {
            // Only a screen not opened from the welcome screen goes on to connect a card. The
            // terms screen closes in either case.
            if (!activity.fromWelcomeScreen) {
                BaseIntentFactory.openConnectCardActivity(activity, false);
            }
            activity.finish();
        } else {
            // On rejection the stored user and card are dropped only when clearUser is set. The
            // button and spinner are then reset so the user can try again.
            if (activity.clearUser) {
                activity.repComponent.setUser(null);
                activity.repComponent.removeCard();
            }

            activity.confirmButton.setEnabled(true);
            activity.progressBar.setVisibility(View.GONE);

            String message = activity.getString(R.string.error_user_validation);
            InfoDialog dialog = new InfoDialog(activity, new TermsDialogCallback(activity));
            dialog.setDialogText(message);
            dialog.show();
        }
    }
}
