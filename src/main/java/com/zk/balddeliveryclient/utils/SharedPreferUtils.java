/*
 * A lazily created singleton whose methods each open the same private preferences file through the
 * application context, so callers may pass any context without it being kept. get and put are
 * shorthands for getString and putString with "" as the default.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (token, shop id, flags), in one SharedPreferences file.
 */
public class SharedPreferUtils {
    private static final String FILE_NAME = "balddelivery";
    private static SharedPreferUtils instance;

    /**
     * synchronized so two threads calling first at once still get one instance; the object holds
     * no state, so this only avoids duplicates.
     */
    public static synchronized SharedPreferUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferUtils();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
