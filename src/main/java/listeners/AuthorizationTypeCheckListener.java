/*
 * Reacts to a choice in the authorization method radio group: it reveals the description
 * container, fills it with the text for the chosen method, then queues an ActionRunnable on the
 * scroll view.
 */
package listeners;

import android.graphics.Rect;
import android.view.View;
import android.widget.RadioGroup;

import app.callbacks.ActionRunnable;

import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment;

public final class AuthorizationTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AuthorizationSettingFragment fragment;

    public AuthorizationTypeCheckListener(AuthorizationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AuthorizationSettingFragment authorizationSettingFragment = this.fragment;
        // Once any option is checked the description stays visible.
        if (authorizationSettingFragment.authMethodDescContainer.getVisibility() == View.GONE) {
            authorizationSettingFragment.authMethodDescContainer.setVisibility(View.VISIBLE);
        }
        // The id is compared with the fragment's four radio buttons. Any other id, such as -1 when
        // the group is cleared, leaves the previous description text in place.
        if (checkedId == authorizationSettingFragment.emailRadio.getId()) {
            authorizationSettingFragment.selectionDescription.setText(R.string.authorization_type_email_description);
        } else if (checkedId == authorizationSettingFragment.phoneCallRadio.getId()) {
            authorizationSettingFragment.selectionDescription.setText(R.string.authorization_type_phone_description);
        } else if (checkedId == authorizationSettingFragment.smsRadio.getId()) {
            authorizationSettingFragment.selectionDescription.setText(R.string.authorization_type_sms_description);
        } else if (checkedId == authorizationSettingFragment.postRadio.getId()) {
            authorizationSettingFragment.selectionDescription.setText(R.string.authorization_type_post_description);
        }
        Rect rect = new Rect();
        authorizationSettingFragment.scrollView.getHitRect(rect);
        // View.post queues the runnable on the main thread to run after this callback returns, so
        // it sees the updated visibility and text.
        authorizationSettingFragment.scrollView.post(new ActionRunnable(4, authorizationSettingFragment));
    }
}
