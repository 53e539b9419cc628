/*
 * Settings screen that sets up a toolbar with back navigation and embeds ServerPreferenceFragment
 * in its settings_container. The enable and hide flags it was given are copied into a new argument
 * bundle for that child fragment.
 */
package com.daltevan.smartshop.base.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.utils.ToolbarUtils;

import app.listeners.BackButtonListener;

public class ServerSettingFragment extends BaseFragment {

    /**
     * These keys are read by ServerPreferenceFragment from the bundle built in onCrated, so both
     * classes must use the same strings.
     */
    public static final String EXTRA_ENABLE_SERVER_SETTINGS = "enable.server.settings";
    public static final String EXTRA_HIDE_SERVER_SETTINGS = "hide.server.settings";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_server_settings, container, false);

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,  getString(R.string.settings_text), true, true);

        // Navigation clicks go to BackButtonListener instead of the activity's default up
        // handling.
        toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
        toolbar.setTitleTextAppearance(getContext(), R.style.SmartShopTheme_Toolbar);

        return root;
    }

    @Override
    public void onCrated() {
        // With no arguments at all, the child is told to enable and not to hide the
        // server settings. When arguments are present, a missing hide flag means false.
        boolean enableServerSettings = true;
        boolean hideServerSettings = false;
        // When the fragment is not attached to an activity, no preference fragment is added.
        if(getActivity() != null) {
            if(getArguments() != null) {
                enableServerSettings = getArguments().getBoolean(EXTRA_ENABLE_SERVER_SETTINGS, true);
                hideServerSettings = getArguments().getBoolean(EXTRA_HIDE_SERVER_SETTINGS, false);
            }
            // The transaction goes through the activity's fragment manager rather than this
            // fragment's child manager.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            ServerPreferenceFragment fragment = new ServerPreferenceFragment();
            Bundle settings = new Bundle();
            settings.putBoolean(EXTRA_ENABLE_SERVER_SETTINGS, enableServerSettings);
            settings.putBoolean(EXTRA_HIDE_SERVER_SETTINGS, hideServerSettings);
            fragment.setArguments(settings);
            // replace swaps out any preference fragment already in the container, so running this
            // again does not stack copies. commit runs the change later, not at once.
            transaction.replace(R.id.settings_container, fragment).commit();
        }
    }
}
