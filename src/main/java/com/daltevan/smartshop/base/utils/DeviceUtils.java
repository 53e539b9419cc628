/*
 * Detects the scanner hardware by comparing Build.MANUFACTURER with DEVICE_DATALOGIC, ignoring
 * case.
 */
package com.daltevan.smartshop.base.utils;

import android.os.Build;

public class DeviceUtils {
    public static final String DEVICE_DATALOGIC = "DATALOGIC";

    public static boolean isDatalogic() {
        return DEVICE_DATALOGIC.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
