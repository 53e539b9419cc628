/*
 * Shows the shopping settings from R.xml.preferences. Each time a screen is set, it strips the
 * reserved icon space from top-level preferences and from every direct child of each category. The
 * category keyed key_category_finis_shopping gets the same treatment only when
 * VersionConfiguration.isDebuggable() is true, and is hidden otherwise.
 */
package com.daltevan.smartshop.shopping.fragments.settings;

import android.os.Bundle;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.shopping.R;

public class ShoppingPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        // The screen is handed to the superclass before any change, so a null screen is still
        // passed on before the method returns.
        super.setPreferenceScreen(preferenceScreen);

        if (preferenceScreen == null) {
            return;
        }

        int pc = preferenceScreen.getPreferenceCount();

        // Only direct children of a category are changed; a group nested inside a category keeps
        // icon space for its own children.
        for (int counter = 0; counter < pc; counter++) {
            if (preferenceScreen.getPreference(counter) instanceof PreferenceCategory) {
                PreferenceCategory preferenceCategory = ((PreferenceCategory) preferenceScreen.getPreference(counter));
                String preferenceCategoryKey = preferenceCategory.getKey();

                if (preferenceCategoryKey.equals(getString(R.string.key_category_finis_shopping))) {
                    if (VersionConfiguration.isDebuggable()) {
                        preferenceCategory.setIconSpaceReserved(false);

                        for (int j = 0, pcCount = preferenceCategory.getPreferenceCount(); j < pcCount; j++) {
                            preferenceCategory.getPreference(j).setIconSpaceReserved(false);
                        }
                    } else {
                        // Hiding the whole category removes all its preferences from view without
                        // touching them one by one.
                        preferenceCategory.setVisible(false);
                    }
                } else {
                    preferenceCategory.setIconSpaceReserved(false);

                    for (int j = 0, pcCount = preferenceCategory.getPreferenceCount(); j < pcCount; j++) {
                        preferenceCategory.getPreference(j).setIconSpaceReserved(false);
                    }
                }

            } else {
                preferenceScreen.getPreference(counter).setIconSpaceReserved(false);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
