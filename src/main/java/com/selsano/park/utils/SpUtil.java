/*
 * Static getters and setters over the app's single private preferences file. They reach the file
 * through EcheApp.getInstance(), which must already be set.
 */
package com.selsano.park.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsano.park.EcheApp;

/**
 * The app's saved settings (token, user info, flags), in one SharedPreferences file.
 */
public class SpUtil {

    private static final String NAME = "park_sp";

    private static SharedPreferences sp() {
        // Looked up on every call; Android hands back the same cached instance for the same name.
        return EcheApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // this sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
