package com.daltevan.smartshop.base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels and reads system dimensions.
 */
public class DimensionsUtility {

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounded to whole pixels.
     */
    public static int dpToPxInt(float dp, Context context) {
        return Math.round(dpToPx(dp, context));
    }

    /**
     * The height of the system status bar, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
