/*
 * String keys for Firebase Analytics: event names for opening, closing, aborting and finishing a
 * basket and for logging in, plus the parameter names FirebaseLog puts into event bundles.
 */
package com.daltevan.smartshop.base.analytics;

public class FirebaseAnalyticsConstants {

    /**
     * In FirebaseLog.logLoginUser, user_name is a bundle parameter and user_login is the event
     * name.
     */
    public static final String KEY_ANALYTICS_USER_NAME = "user_name";
    public static final String KEY_ANALYTICS_USER_LOGIN = "user_login";

    /*Firebase constants*/
    public static final String KEY_ANALYTICS_OPEN_BASKET = "open_basket";
    public static final String KEY_ANALYTICS_CLOSE_BASKET = "close_basket";
    public static final String KEY_ANALYTICS_FINISH_SHOPPING = "finish_shopping";
    public static final String KEY_ANALYTICS_ABORT_BASKET = "abort_basket";
    public static final String KEY_ANALYTICS_SUCCESSFUL = "successful";
    /**
     * Bundle parameter keys. basket_id, user_card and sapoe go into every basket event through
     * FirebaseLog.createBundle.
     */
    public static final String KEY_ANALYTICS_USER_ID = "user_id";
    public static final String KEY_ANALYTICS_USER_CARD = "user_card";
    public static final String KEY_ANALYTICS_BASKET_ID = "basket_id";
    public static final String KEY_ANALYTICS_SAPOE = "sapoe";
    public static final String KEY_ANALYTICS_ITEMS_COUNT = "basket_item_count";
    public static final String KEY_ANALYTICS_COUPONS_COUNT = "basket_coupon_count";
    public static final String KEY_ANALYTICS_ADDITIONAL_ITEMS = "additional_items";
    public static final String KEY_ANALYTICS_SUCCESSFULLY_CLOSED_BASKET = "successfully_closed.basket";
}
