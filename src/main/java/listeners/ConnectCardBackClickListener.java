package listeners;

import android.view.View;

import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;

public final class ConnectCardBackClickListener implements View.OnClickListener {

    public final ConnectCardFragment fragment;

    public ConnectCardBackClickListener(ConnectCardFragment connectCardFragment) {
        this.fragment = connectCardFragment;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to the activity's back handling, so this button acts like system back;
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().onBackPressed();
    }
}
