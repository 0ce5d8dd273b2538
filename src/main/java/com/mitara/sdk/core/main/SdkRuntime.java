package com.mitara.sdk.core.main;

import android.content.Context;
import android.util.Log;

public class SdkRuntime {
    public static final Logger logger = new Logger();
    private static Context context;

    /**
     * The game hands the SDK its application context here, before any request.
     */
    public static void init(Context context) {
        SdkRuntime.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static class Logger {
        public void print(String message) {
            Log.d("SdkRuntime", message);
        }
    }
}
