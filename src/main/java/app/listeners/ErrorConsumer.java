package app.listeners;

import android.view.View;

import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.views.TermsActivity;

import app.bridge.RetryAction;
import timber.log.Timber;

/**
 * This class is used as the error callback
 * after validating a user on server request.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    /**
     * The reference to the {@link TermsActivity} class.
     */
    public final TermsActivity activity;

    /**
     * Class constructor.
     *
     * @param activity The {@link TermsActivity} class
     */
    public ErrorConsumer(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable);

        // This is the same cleanup as a rejected validation: the user and card are dropped only
        // when clearUser is set.
        if (activity.clearUser) {
            activity.repComponent.setUser(null);
            activity.repComponent.removeCard();
        }

        // Confirmation is re-enabled before the retry message is shown.
        activity.confirmButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        ResponseUtils.handleErrorMessageWithRetry(activity, throwable, new RetryAction(1, activity));
    }
}
