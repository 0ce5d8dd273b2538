/*
 * Gives one id per install. The first call makes a random UUID and saves it under clientId in the
 * sdk_client preferences, and later calls read it back. synchronized keeps two first calls in this
 * process from making two different ids. SdkRuntime.init must have run before the first call.
 */
package com.mitara.sdk.core.main;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this install, made on first use and kept in the app's preferences.
 */
public class ClientIdManager {
    private static final ClientIdManager INSTANCE = new ClientIdManager();

    public static ClientIdManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getClientId() {
        SharedPreferences preferences = SdkRuntime.getContext().getSharedPreferences("sdk_client", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientId", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString("clientId", clientId).apply();
        }
        return clientId;
    }
}
