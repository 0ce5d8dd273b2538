/*
 * Gives the current network operator's name, or "" when the system has no telephony service; it
 * needs SdkRuntime's context.
 */
package com.mitara.sdk.framework.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mitara.sdk.core.main.SdkRuntime;

public class NetworkUtils {

    public static String getNetworkOperatorName() {
        TelephonyManager telephony = (TelephonyManager) SdkRuntime.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }
}
