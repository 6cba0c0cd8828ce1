/*
 * Reads and writes string values in one private SharedPreferences file, which every call reaches
 * through getPrefs from the application instance.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldelin.peipei.BaseApplication;

public class PreferenceUtils {

    private static SharedPreferences getPrefs() {
        // Yields null when there is no application instance.
        return BaseApplication.getInstance() != null ? BaseApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE) : null;
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void putString2(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString2 already sees the new value.
        getPrefs().edit().putString(key, value).apply();
    }
}
