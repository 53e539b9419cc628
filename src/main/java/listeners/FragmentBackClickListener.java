/*
 * Shared back-button click handler for two fragment types chosen by an int code. Both paths call
 * onBackPressed on the fragment's activity.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.connectcard.fragments.CardAlreadyConnectedFragment;
import com.daltevan.smartshop.login.fragments.ChangePasswordFragment;

public final class FragmentBackClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment fragment;

    public FragmentBackClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Type 0 expects a CardAlreadyConnectedFragment and every other value expects a
        // ChangePasswordFragment. A mismatched fragment throws ClassCastException, and
        // requireActivity throws if the fragment is detached.
        switch (type) {
            case 0:
                CardAlreadyConnectedFragment cardAlreadyConnectedFragment = (CardAlreadyConnectedFragment) fragment;
                cardAlreadyConnectedFragment.requireActivity().onBackPressed();
                return;
            default:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) fragment;
                changePasswordFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
