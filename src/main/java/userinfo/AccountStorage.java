/*
 * Keeps strings in the sdk_accounts preferences under keys that start with the package name, as
 * the login and bind helpers build them. get returns "" for a missing key. apply updates memory at
 * once and writes to disk later.
 */
package userinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitara.sdk.core.main.SdkRuntime;

/**
 * The accounts kept on this device, in the app's shared preferences.
 */
public class AccountStorage {

    private static SharedPreferences preferences() {
        return SdkRuntime.getContext().getSharedPreferences("sdk_accounts", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences().getString(key, "");
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getPrefix() {
        return SdkRuntime.getContext().getPackageName();
    }
}
