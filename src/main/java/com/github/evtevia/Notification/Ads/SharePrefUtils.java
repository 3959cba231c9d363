package com.github.evtevia.Notification.Ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's ad settings and pacing counters, kept in one SharedPreferences file under the
 * Constant_ad keys. MyApplication.onCreate calls init before anything reads them.
 */
public class SharePrefUtils {

    public static final String PREF_NAME = "ad_settings";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
