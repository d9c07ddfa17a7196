/*
 * Static key-value store over two SharedPreferences files. set and get use the file that clear()
 * wipes; setNoClear and getNoClear use a file that clear() never touches. init must run before any
 * other call, because both fields start null. put picks the typed setter from the value's runtime
 * class, and get picks the typed getter from the default's class. A key must therefore be read
 * with a default of the same type it was written with.
 */
package com.core.rsslib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存储（SharedPreferences），取值类型由默认值决定；NoClear 的数据不受 clear() 影响
 */
public class DataManager {
    /**
     * Key name for callers to pass to set/get.
     */
    public static final String TYPE_SMSLOGIN = "smsLogin";

    private static SharedPreferences mPreferences;
    private static SharedPreferences mNoClearPreferences;

    public static void init(Context context) {
        mPreferences = context.getSharedPreferences("data_manager", Context.MODE_PRIVATE);
        mNoClearPreferences = context.getSharedPreferences("data_manager_no_clear", Context.MODE_PRIVATE);
    }

    public static void set(String key, Object value) {
        put(mPreferences, key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(mPreferences, key, defaultValue);
    }

    public static void setNoClear(String key, Object value) {
        put(mNoClearPreferences, key, value);
    }

    public static Object getNoClear(String key, Object defaultValue) {
        return get(mNoClearPreferences, key, defaultValue);
    }

    /**
     * Empties only the clearable file; entries written with setNoClear survive.
     */
    public static void clear() {
        mPreferences.edit().clear().apply();
    }

    private static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, including Double, is stored as its toString() text. A null value
            // stores a null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() writes to disk asynchronously, but reads on the same preferences instance see
        // the change immediately.
        editor.apply();
    }

    private static Object get(SharedPreferences preferences, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // For example, get(key, null) or get(key, "") reads a String; reading a key stored as an
        // int this way throws ClassCastException.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
