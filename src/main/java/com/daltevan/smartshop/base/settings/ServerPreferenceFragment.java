/*
 * Shows the server settings screen loaded from the server_preferences XML and adjusts it using
 * flags that ServerSettingFragment passes in as arguments. The change listener is registered in
 * onResume and removed in onPause, so preference changes are handled only while the fragment is
 * resumed. A change of environment or region makes the SmartShop component switch its common
 * service URL, and a region change also updates the region flag icon. setPreferenceScreen, which
 * setPreferencesFromResource uses to install the loaded screen, removes icon space and disables or
 * hides the server options according to the flags.
 */
package com.daltevan.smartshop.base.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.components.BaseComponentManager;

public class ServerPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.server_preferences, rootKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes that arrive while the fragment has no context are ignored.
        if (getContext() != null) {
            BaseComponentManager componentManager = BaseComponentManager.getInstance();
            if (key.equals(getContext().getString(R.string.key_environment))) {
                componentManager.getSmartShopComponent().changeCommonServiceUrl();
            } else if (key.equals(getContext().getString(R.string.key_region))) {
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                if (preferenceScreen != null) {
                    for (int i = 0; i < preferenceScreen.getPreferenceCount(); i++) {
                        if (preferenceScreen.getPreference(i) instanceof PreferenceCategory) {
                            PreferenceCategory mCategory = (PreferenceCategory) preferenceScreen.getPreference(i);

                            for (int j = 0; j < mCategory.getPreferenceCount(); j++) {
                                // The region preference is found by its key inside each category,
                                // since it sits one level below the screen.
                                if (mCategory.getPreference(j).getKey().equals(getString(R.string.key_region))) {
                                    ListPreference listPreference = (ListPreference) mCategory.getPreference(j);
                                    String country = BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode();
                                    // Country code "SI" shows the Slovenian flag, "RS" the Serbian
                                    // one, and any other code, such as "HR", the Croatian one.
                                    listPreference.setIcon(country.equals("SI") ? R.drawable.ic_slovenia : country.equals("RS") ? R.drawable.ic_serbia : R.drawable.ic_croatia);
                                }
                            }
                        }
                    }
                }
                // The URL is switched after the icon update, and only when the changed key is the
                // region key.
                componentManager.getSmartShopComponent().changeCommonServiceUrl();
            }
        }
    }

    @Override
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        super.setPreferenceScreen(preferenceScreen);

        PreferenceScreen mScreen = preferenceScreen;

        if (mScreen != null) {
            for (int i = 0; i < mScreen.getPreferenceCount(); i++) {
                if (mScreen.getPreference(i) instanceof PreferenceCategory) {
                    PreferenceCategory mCategory = (PreferenceCategory) mScreen.getPreference(i);
                    mCategory.setIconSpaceReserved(false);

                    for (int j = 0; j < mCategory.getPreferenceCount(); j++) {
                        String key = mCategory.getPreference(j).getKey();
                        if(getArguments() != null) {
                            // When only some flags are present in the arguments, the missing ones
                            // default to enabled and not hidden, the same defaults
                            // ServerSettingFragment uses.
                            boolean enableServerSettings = getArguments().getBoolean(ServerSettingFragment.EXTRA_ENABLE_SERVER_SETTINGS, true);
                            boolean hideServerSettings = getArguments().getBoolean(ServerSettingFragment.EXTRA_HIDE_SERVER_SETTINGS, false);
                            // Environment and region stay visible but cannot be edited.
                            if(!enableServerSettings && (key.equals(getString(R.string.key_environment)) || key.equals(getString(R.string.key_region)))) {
                                mCategory.getPreference(j).setEnabled(false);
                            }
                            if(hideServerSettings && (key.equals(getString(R.string.key_environment)) || key.equals(getString(R.string.key_use_sape_from_qr)))) {
                                // The whole category that holds the environment or QR option is
                                // hidden, not just that single preference.
                                mCategory.setVisible(false);
                            }
                        }
                        // The flag icon is set when the screen loads, so it matches the stored
                        // country before any change happens.
                        if (key.equals(getString(R.string.key_region))) {
                            ListPreference listPreference = (ListPreference) mCategory.getPreference(j);
                            String country = BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode();
                            listPreference.setIcon(country.equals("SI") ? R.drawable.ic_slovenia : country.equals("RS") ? R.drawable.ic_serbia : R.drawable.ic_croatia);
                        }
                        mCategory.getPreference(j).setIconSpaceReserved(false);
                    }
                } else {
                    // Preferences outside a category only lose their icon space, and the flags do
                    // not affect them.
                    mScreen.getPreference(i).setIconSpaceReserved(false);
                }
            }
        }
    }
}
