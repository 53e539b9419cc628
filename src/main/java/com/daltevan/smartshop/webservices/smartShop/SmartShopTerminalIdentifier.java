/*
 * Provides a per-install terminal identifier. getIdentifier returns the cached value if there is
 * one, else the value stored in private shared preferences. Failing both, it generates a random
 * UUID, saves it and caches it.
 */
package com.daltevan.smartshop.webservices.smartShop;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SmartShopTerminalIdentifier {
    private String identifier;
    private final Context context;

    private static final String PREFERENCES_NAME = "terminal_identifier";
    private static final String PREFERENCES_KEY = "device_id";

    public SmartShopTerminalIdentifier(Context context) {
        this.context = context;
    }

    private String getSavedIdentifier() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCES_KEY, null);
    }

    private void saveIdentifier(String uuid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCES_KEY, uuid);
        // apply writes asynchronously, but the value is already cached in the field, so later
        // calls in this process do not wait on the write.
        editor.apply();
    }

    public String getIdentifier() {
        if (identifier != null) {
            return identifier;
        }

        // A value stored by an earlier run is reused, so the identifier stays the same across
        // restarts while the preferences are kept.
        identifier = getSavedIdentifier();
        if (identifier != null) {
            return identifier;
        }

        String uuid = generateIdentifier();
        saveIdentifier(uuid);
        return identifier = uuid;
    }

    private String generateIdentifier() {
        return UUID.randomUUID().toString();
    }
}
