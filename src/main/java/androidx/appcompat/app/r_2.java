package androidx.appcompat.app;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Locale helper for API 24 and above.
 */
@RequiresApi(24)
public final class r_2 {

    private r_2() {
    }

    /**
     * The first (preferred) locale of the list.
     */
    public static Locale d(LocaleList localeList) {
        return localeList.get(0);
    }
}
