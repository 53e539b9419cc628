package observers;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Observes the "key.live" entry of the connect card start destination's saved state, for the
 * navigation host view. No screen of the app writes that entry, so no value ever arrives and
 * there is nothing to act on.
 */
public final class SavedStateObserver implements Observer<Object> {

    public final View navHostView;

    public SavedStateObserver(View navHostView) {
        this.navHostView = navHostView;
    }

    @Override
    public void onChanged(Object value) {
    }
}
