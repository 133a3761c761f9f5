/*
 * Holds one SharedPreferences instance in a static field shared by the whole process and offers
 * typed writes to it. setPreferences must be called first. Until then getPreferences returns null
 * and every put method does nothing.
 */
package ru.pelrarix.caseopenner.utils;

import android.content.SharedPreferences;
import android.os.Build;

public class Prefs {

    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void putInt(final String key, final int value) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            // On API 9 and up, apply() queues an asynchronous write. commit() then runs on every
            // API level, writes synchronously, and its result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }
            editor.commit();
        }
    }

    public static void putFloat(final String key, final float value) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }
            editor.commit();
        }
    }

    public static void putString(final String key, final String value) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }
            editor.commit();
        }
    }

    public static void putBoolean(final String key, final boolean value) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }
            editor.commit();
        }
    }

    /**
     * Replaces the shared instance, so later reads and writes go to the new one.
     */
    public static void setPreferences(SharedPreferences preferences) {
        Prefs.preferences = preferences;
    }
}
