package app.listeners;

import android.view.View;

import com.daltevan.smartshop.base.views.TermsActivity;

/**
 * This class is used to listen clicks on the back button
 * of the {@link TermsActivity} screen.
 */
public final class BackClickListener implements View.OnClickListener {

    /**
     * The reference to the {@link TermsActivity} class.
     */
    public final TermsActivity activity;

    /**
     * Class constructor.
     *
     * @param activity The {@link TermsActivity} class
     */
    public BackClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This goes through onBackPressed, so the on-screen back button behaves exactly like the
        // system back key.
        activity.onBackPressed();
    }
}
