package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.views.VersionFragment;
import com.daltevan.smartshop.login.fragments.RegisterFragment;

/**
 * This class is used to listen clicks on the back button
 * from the different fragments.
 */
public final class BackButtonListener implements View.OnClickListener {

    /**
     * The type of the fragment's page: 0 for {@link VersionFragment},
     * any other value for any other fragment, e.g. {@link RegisterFragment}.
     */
    public final int pageType;

    /**
     * The reference to the parent {@link Fragment} class.
     */
    public final Fragment fragment;

    /**
     * Class constructor.
     *
     * @param fragment The parent {@link Fragment} class
     * @param pageType The type of the fragment's page
     */
    public BackButtonListener(Fragment fragment, int pageType) {
        this.pageType = pageType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // pageType decides the cast: 0 expects a VersionFragment (a mismatch throws
        // ClassCastException), and any other value takes any fragment. requireActivity() throws
        // IllegalStateException once the fragment is detached.
        switch (pageType) {
            case 0:
                ((VersionFragment) fragment).requireActivity().onBackPressed();
                break;
            default:
                fragment.requireActivity().onBackPressed();
                break;
        }
    }
}
