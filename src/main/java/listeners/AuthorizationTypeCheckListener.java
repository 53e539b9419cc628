package listeners;

import android.graphics.Rect;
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
        int gone = 8;
        // 8 is View.GONE and 0 View.VISIBLE; once any option is checked the description stays
        // visible.
        if (authorizationSettingFragment.descriptionLayout.getVisibility() == 8) {
            authorizationSettingFragment.descriptionLayout.setVisibility(0);
        }
        // An id matching none of the four buttons keeps the previous description text.
        if (checkedId == authorizationSettingFragment.emailRadioButton.getId()) {
            authorizationSettingFragment.descriptionText.setText(R.string.authorization_type_email_description);
        } else if (checkedId == authorizationSettingFragment.phoneRadioButton.getId()) {
            authorizationSettingFragment.descriptionText.setText(R.string.authorization_type_phone_description);
        } else if (checkedId == authorizationSettingFragment.smsRadioButton.getId()) {
            authorizationSettingFragment.descriptionText.setText(R.string.authorization_type_sms_description);
        } else if (checkedId == authorizationSettingFragment.postRadioButton.getId()) {
            authorizationSettingFragment.descriptionText.setText(R.string.authorization_type_post_description);
        }
        // The phone layout is visible only while the phone option is checked.
        authorizationSettingFragment.phoneLayout.setVisibility(checkedId == authorizationSettingFragment.phoneRadioButton.getId() ? 0 : gone);
        Rect rect = new Rect();
        authorizationSettingFragment.scrollView.getHitRect(rect);
        // Posted to the scroll view's queue so it runs after this callback returns, not inside it.
        authorizationSettingFragment.scrollView.post(new ActionRunnable(4, authorizationSettingFragment));
    }
}
