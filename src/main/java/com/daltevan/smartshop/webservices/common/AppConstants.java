/*
 * Holds the fixed string codes shared by request builders: the app and country codes sent with
 * several requests, plus action codes and a user-status code.
 */
package com.daltevan.smartshop.webservices.common;

public class AppConstants {

    public static final String APP_CODE = "MSKEN";
    public static final String COUNTRY_CODE = "705";
    public static final String ACTION_VIEWED = "0011";
    public static final String ACTION_CLICKED = "0012";
    public static final String ACTION_ADD_TO_CART = "0013";

    public static final String USER_CHECKED_STATUS_OK = "0";

}
