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
        ConnectCardFragment connectCardFragment = this.fragment;
        int flag = ConnectCardFragment.CONNECT_DEFAULT_FLAG;
        // Delegates to the activity's back handling, so this button acts like system back;
        // requireActivity throws if the fragment is detached.
        connectCardFragment.requireActivity().onBackPressed();
    }
}
