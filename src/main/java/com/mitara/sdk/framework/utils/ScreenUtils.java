/*
 * Reads the display's width and height in pixels from the SDK context's resources, as they are at
 * the time of the call.
 */
package com.mitara.sdk.framework.utils;

import com.mitara.sdk.core.main.SdkRuntime;

public class ScreenUtils {

    public static int getScreenWidth() {
        return SdkRuntime.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return SdkRuntime.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
