/*
 * Installs a Toolbar as an activity's support action bar and sets its title and up-button flags.
 * The shorter overloads resolve a string resource and set both flags to true.
 * setPaddingForStatusBar pushes the toolbar's content below the status bar.
 */
package com.daltevan.smartshop.base.utils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ToolbarUtils {

    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, int title) {
        initToolbar(activity, toolbar, activity.getString(title));
    }

    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
        initToolbar(activity, toolbar, title, true, true);
    }

    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, @Nullable String title, boolean hasHomeAsButton,
                                   boolean title_front) {
        // The toolbar is installed before getSupportActionBar is read, so the flags below apply to
        // it. With a null toolbar, the activity title is left unchanged.
        activity.setSupportActionBar(toolbar);
        if (toolbar != null) {
            activity.setTitle(title);
        }

        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            // title_front controls whether the title is shown. hasHomeAsButton drives all three
            // home/up settings together.
            ab.setDisplayShowTitleEnabled(title_front);
            ab.setDisplayHomeAsUpEnabled(hasHomeAsButton);
            ab.setDisplayShowHomeEnabled(hasHomeAsButton);
            ab.setHomeButtonEnabled(hasHomeAsButton);
        }
    }

    public static void setPaddingForStatusBar(Toolbar toolbar, Context context) {
        // Replaces all existing padding: only the top is set, to the status bar height, and the
        // other sides become 0.
        toolbar.setPadding(0, DimensionsUtility.getStatusBarHeight(context), 0, 0);
    }
}
