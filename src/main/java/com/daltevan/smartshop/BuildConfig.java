package com.daltevan.smartshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.daltevan.selfscanse.mercator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mercator";
    public static final int VERSION_CODE = 34;
    public static final String VERSION_NAME = "@string/version_number";
}
