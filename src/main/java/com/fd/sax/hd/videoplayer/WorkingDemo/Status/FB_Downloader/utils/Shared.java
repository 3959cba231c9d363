/*
 * Process-wide singleton with static slots for three grid entries, each a package name, title and
 * drawable. It also offers typed reads and writes on a private preferences file named after the
 * app_name string. Every method opens that file on first use, so no setup call is needed. Reads
 * return the given default for absent keys, and each save writes one key and commits
 * synchronously.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.fd.sax.hd.videoplayer.R;

public class Shared {
    public static String gridPackage1;
    public static String gridPackage2;
    public static String gridPackage3;
    public static String title1;
    public static String title2;
    public static String title3;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public static Drawable drawableG1;
    public static Drawable drawableG2;
    public static Drawable drawableG3;
    /**
     * Created eagerly when the class loads; getInstance returns whatever this public field holds,
     * so reassigning it changes the object every caller gets.
     */
    public static Shared instance = new Shared();

    public static Shared getInstance() {
        return instance;
    }

    public Boolean getBooleanValueFromPreference(String key, Boolean defaultValue, Context context) {
        // The file is opened with the first caller's Context and reused afterwards; later Context
        // arguments are ignored.
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        // defaultValue is unboxed here, so passing null throws NullPointerException; a key stored
        // with another type throws ClassCastException.
        return this.preferences.getBoolean(key, defaultValue);
    }

    public int getIntValueFromPreference(String key, int defaultValue, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        return this.preferences.getInt(key, defaultValue);
    }

    public String getStringValueFromPreference(String key, String defaultValue, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        // Returns defaultValue, which may be null, when the key is absent.
        return this.preferences.getString(key, defaultValue);
    }

    public void saveBooleanToPreferences(String key, Boolean value, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        // Each save puts a fresh editor into the shared field, replacing the one from the previous
        // save.
        this.editor = this.preferences.edit();
        // value is unboxed, so a null Boolean throws NullPointerException.
        this.editor.putBoolean(key, value);
        // commit writes to disk on the calling thread before returning; its boolean result is
        // ignored.
        this.editor.commit();
    }

    public void saveIntToPreferences(String key, int value, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        this.editor = this.preferences.edit();
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void saveStringToPreferences(String key, String value, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        this.editor = this.preferences.edit();
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
