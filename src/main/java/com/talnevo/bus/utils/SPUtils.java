/*
 * Stores and reads single values in the private share_data preferences file. The typed
 * SharedPreferences call is chosen from the runtime class of the value or the default. Every call
 * looks the file up through BaseApplication's context, so it works only after the Application has
 * been created.
 */
package com.talnevo.bus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnevo.bus.base.BaseApplication;

/**
 * Reads and writes the app's SharedPreferences; the type of a value is that of the default.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, including null, is stored as its String.valueOf text, so a null
            // value becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, and a get right afterwards already sees the new
        // value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = preferences();
        Object value;
        // Reading a key with a default of a different type from the one it was written with makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A String or null default lands here. A default of any other type fails this cast.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }
}
