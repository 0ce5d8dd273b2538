/*
 * Reads the Wi-Fi MAC and the IMEI through the SDK context, so SdkRuntime.init must have run
 * first. Each getter maps a null value from the system to "".
 */
package com.mitara.sdk.core.main;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The device's Wi-Fi MAC and IMEI, "" where the system gives none or refuses.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getMac() {
        try {
            WifiManager wifi = (WifiManager) SdkRuntime.getContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) SdkRuntime.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
