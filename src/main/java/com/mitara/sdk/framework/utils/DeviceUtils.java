/*
 * Reads the device model and maker straight from android.os.Build.
 */
package com.mitara.sdk.framework.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
