/*
 * Click handler that passes the click to the host activity's back handling for the given
 * authorization fragment.
 */
package listeners;

import android.view.View;

import com.daltevan.smartshop.connectcard.fragments.AuthorizationFragment;

public final class AuthorizationBackClickListener implements View.OnClickListener {

    public final AuthorizationFragment fragment;

    public AuthorizationBackClickListener(AuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().onBackPressed();
    }
}
