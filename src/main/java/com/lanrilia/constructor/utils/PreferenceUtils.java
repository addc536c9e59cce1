/*
 * Every accessor opens the same private preferences file, so a value written by one caller is read
 * by all others. Writes use apply, which updates the in-memory copy at once and saves to disk in
 * the background. A missing key returns the caller's default.
 */
package com.lanrilia.constructor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (token, user name, consent flag, tab position, device id)
 * in one SharedPreferences file.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when a key stored with another type is read, so
     * each key must keep one type.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
