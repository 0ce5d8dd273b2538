package com.mitara.sdk.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitara.sdk.core.main.SdkRuntime;

public class SDKUtils {

    /**
     * The active network's type, such as WIFI or MOBILE; "" when there is none.
     */
    public static String getNetWorkTypeName() {
        ConnectivityManager connectivity = (ConnectivityManager) SdkRuntime.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }
}
