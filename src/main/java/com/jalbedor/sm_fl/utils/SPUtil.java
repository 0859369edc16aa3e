/*
 * Saves and reads loose values in the private sm_fl preferences file, choosing the typed setter or
 * getter by runtime type with a string fallback.
 */
package com.jalbedor.sm_fl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The welfare page's stored values (coin total ...) in one SharedPreferences file. The type of
 * the value, or of the default when reading, picks how it is stored.
 */
public class SPUtil {
    private static final String FILE_NAME = "sm_fl";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Anything other than Long, Integer, Boolean or Float, null included, is stored as its
        // String.valueOf text, so null becomes "null".
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Long) {
            // The default must have the type the value was stored with; a key stored as an int and
            // read with a Long default makes SharedPreferences throw ClassCastException.
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // E.g. a Double 1.5 is stored as "1.5" and read back, with a Double default, as that
        // String.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
