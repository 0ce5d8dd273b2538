/*
 * Gives the installed version name for a package, or "" when the package isn't installed or has no
 * version name; SdkRuntime.init must have run.
 */
package com.mitara.sdk.framework.utils;

import android.content.pm.PackageManager;

import com.mitara.sdk.core.main.SdkRuntime;

public class AppUtils {

    public static String getAppVersionName(String packageName) {
        try {
            String name = SdkRuntime.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
