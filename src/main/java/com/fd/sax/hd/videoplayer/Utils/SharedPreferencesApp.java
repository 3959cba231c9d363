/*
 * Wraps the private preferences file "AadharCard" with string and boolean getters and setters. The
 * public string fields hold the key names that callers pass in. Each setter commits at once
 * through one shared editor, and the result of commit is dropped.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesApp {

    public String Auth = "Auth";

    /**
     * Uses the same "check_ad" key string as CHECK_AD and Check_ID in SharedPrefrencesApp, though
     * that class reads a different file.
     */
    public String Check_ID = "check_ad";

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Context context;

    public static String Privacy = "ABC";

    public SharedPreferencesApp(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(
                "AadharCard", Context.MODE_PRIVATE);
        // One editor is created per instance and reused for every write, so each setter writes
        // only its own value and then commits.
        editor = preferences.edit();
    }


    public String FINISH_ACTIVITY = "finish_activity";
    public String AppVersion = "app_version";
    public String Disclaimer = "disclaimer";
    public String url = "url";
    public String title = "title";
    public String current_date = "current_date";
    public String show_data = "data";
    public String rec_current_date = "rec_current_date";
    public String rec_show_data = "rec_show_data";

    /**
     * Returns defValue when the key is missing. SharedPreferences throws ClassCastException if the
     * key holds a non-boolean value.
     */
    public boolean getBooleanPreferences(String key, boolean defValue) {

        return preferences.getBoolean(key, defValue);
    }

    public String getPreferences(String key, String defValue) {

        return preferences.getString(key, defValue);
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    public void setPreferences(String mykey, String myvalue) {

        editor.putString(mykey, myvalue);
        editor.commit();

    }

    public void setBooleanPreferences(String mykey, boolean myvalue) {

        editor.putBoolean(mykey, myvalue);
        editor.commit();

    }

}
