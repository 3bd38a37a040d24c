/*
 * Static helpers that read and write single values in one private preferences file, which is
 * opened again on each call through the app-wide context. Writes use apply, so the in-memory copy
 * changes at once and the disk write happens in the background.
 */
package com.almero.humiditrak.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.almero.humiditrak.app.AppContext;

/**
 * Small key/value store in the app's shared preferences.
 */
public class SpCache {

    private static final String PREFERENCES_NAME = "sp_cache";

    public SpCache(Context context) {
    }

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Removing a key that is not there does nothing; later reads of that key return their default.
     */
    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
