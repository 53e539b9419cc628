/*
 * Shared keys and status values for the shopping screens: extra keys, cart history statuses, and
 * the additional-items flag. In that flag YES is 0 and NO is 1, the reverse of a usual boolean
 * encoding.
 */
package com.daltevan.smartshop.base.utils;

public class ShoppingConstants {

    public static final String ADDITIONAL_ITEMS_KEY = "ADDITIONAL_ITEMS_KEY";
    public static final int ADDITIONAL_ITEMS_NO = 1;
    public static final int ADDITIONAL_ITEMS_YES = 0;

    public static final String HISTORY_STATUS_EMPTY_CART = "EMPTY_CART";
    public static final String HISTORY_STATUS_CART_ON_CASHIER = "CART_ON_CASHIER";
    public static final String HISTORY_STATUS_CART_WITH_ITEMS = "CART_WITH_ITEMS";

    public static final String KEY_LIVE = "key.live";
    public static final String KEY_SHOPPED_ELEMENT = "key.shopped.element";
}
