package com.daltevan.smartshop.base.utils;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Locale helper for API 24 and above.
 */
@RequiresApi(24)
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The first (preferred) locale of the list.
     */
    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
