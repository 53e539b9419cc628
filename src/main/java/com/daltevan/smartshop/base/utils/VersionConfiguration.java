/*
 * isDebuggable is hard-coded to return false.
 */
package com.daltevan.smartshop.base.utils;

public class VersionConfiguration {

    public static boolean isDebuggable() {
        return false;
    }
}
