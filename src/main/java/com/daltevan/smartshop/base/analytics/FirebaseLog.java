/*
 * Sends Firebase Analytics events for login and for opening, closing, aborting and finishing a
 * basket. Every basket event starts from the card, basket id and sapoe parameters built by
 * createBundle, and the finish event adds item and coupon counts. Each event is sent through
 * sendEvent.
 */
package com.daltevan.smartshop.base.analytics;

import static com.daltevan.smartshop.base.analytics.FirebaseAnalyticsConstants.*;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLog {

    public static Bundle createBundle(String userCard, Long basketId, long sapoe) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ANALYTICS_USER_CARD, userCard);
        // putLong unboxes basketId, so callers must pass a non-null id or this throws a
        // NullPointerException.
        bundle.putLong(KEY_ANALYTICS_BASKET_ID, basketId);
        bundle.putLong(KEY_ANALYTICS_SAPOE, sapoe);
        return bundle;
    }

    public static void sendEvent(Activity activity, String key, @Nullable Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // In Firebase Analytics, setting a user property to null removes it, so any user property
        // with the same name as the event is cleared before the event is logged.
        firebaseAnalytics.setUserProperty(key, null);
        firebaseAnalytics.logEvent(key, bundle);
    }

    public static void logAbortBasket(Activity activity, String userCard, Long basketId, long sapoe) {
        sendEvent(activity, KEY_ANALYTICS_ABORT_BASKET, createBundle(userCard, basketId, sapoe));
    }

    public static void logCloseBasket(Activity activity, String userCard, Long basketId, long sapoe) {
        sendEvent(activity, KEY_ANALYTICS_CLOSE_BASKET, createBundle(userCard, basketId, sapoe));
    }

    public static void logFinishShopping(Activity activity, String userCard, long basketId, long sapoe,
            int itemsCount, int couponsCount, boolean additionalItems) {
        Bundle bundle = createBundle(userCard, basketId, sapoe);
        bundle.putInt(KEY_ANALYTICS_ITEMS_COUNT, itemsCount);
        bundle.putInt(KEY_ANALYTICS_COUPONS_COUNT, couponsCount);
        // The flag is sent as the text "true" or "false", not as a number.
        bundle.putString(KEY_ANALYTICS_ADDITIONAL_ITEMS, String.valueOf(additionalItems));
        sendEvent(activity, KEY_ANALYTICS_FINISH_SHOPPING, bundle);
    }

    public static void logLoginUser(Activity activity, String userId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ANALYTICS_USER_ID, userId);
        bundle.putString(KEY_ANALYTICS_USER_NAME, name);
        sendEvent(activity, KEY_ANALYTICS_USER_LOGIN, bundle);
    }

    public static void logOpenBasket(Activity activity, String userCard, long basketId, long sapoe) {
        sendEvent(activity, KEY_ANALYTICS_OPEN_BASKET, createBundle(userCard, basketId, sapoe));
    }
}
