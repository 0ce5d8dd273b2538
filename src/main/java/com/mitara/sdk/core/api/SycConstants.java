/*
 * The cipher iv for request bodies, and the Android release string.
 */
package com.mitara.sdk.core.api;

import android.os.Build;

public class SycConstants {
    public static final String ENCRYPT_IV = "mt7Sdk2qIv9xLw4e";
    public static final String OS_VER = Build.VERSION.RELEASE;
}
