/*
 * Reads and writes one private SharedPreferences file named NAME. The Java type of the default
 * value, or of the value being stored, picks the typed getter or putter. A key must therefore be
 * read with a default of the same type it was written with.
 */
package zyc.com.comodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级SharedPreferences, 值的类型按默认值或存入值保持
 */
public class SpUtils {

    private static final String NAME = "app";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object getByApp(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // A mismatched default throws ClassCastException from SharedPreferences, e.g. an Integer
        // default for a key stored as a String.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, including null, falls through to getString; a default that is not
        // null and not a String fails the cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static void putByApp(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types such as Double, and null, are stored as their String.valueOf text, so
            // null becomes the four-letter string null.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; the new value is visible in memory to later
        // reads at once.
        editor.apply();
    }

    public static void removeByApp(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
