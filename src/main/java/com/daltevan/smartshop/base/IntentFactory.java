/*
 * Adds openPromoActivity to BaseIntentFactory; its body does nothing.
 */
package com.daltevan.smartshop.base;

import android.content.Context;

public class IntentFactory extends BaseIntentFactory {

    public static void openPromoActivity(Context context) {
    }
}
