/*
 * Gives the same preference get and set methods as SharedPreferencesApp over a separate private
 * file, "BirthDay Cake Photo Frame". Values written through one class are not seen by the other.
 * The string fields are key names, and the two static final constants can be used without an
 * instance. Each setter commits at once through one editor created in the constructor.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrencesApp {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Context context;
    public String Permission = "permission";
    /**
     * CHECK_AD and Check_ID hold the same key string, so both name the same stored entry.
     */
    public String CHECK_AD = "check_ad";

    public static String Privacy = "ABC";
    public String AppVersion = "App_Version";
    /**
     * The key string begins with a space. Reads and writes must use this field, not a typed
     * literal.
     */
    public String Rate_Us=" Rate_Us";
    public String FINISH_ACTIVITY = "finish_activity";
    public String Auth = "Auth";
    public String rec_current_date = "rec_current_date";
    public String rec_show_data = "rec_show_data";
    public String url = "url";
    public String title = "title";

    public SharedPrefrencesApp(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(
                "BirthDay Cake Photo Frame", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean getBooleanPreferences(String key, boolean defValue) {

        return preferences.getBoolean(key, defValue);
    }

    /**
     * Returns defValue when the key is absent, so callers choose what a missing value means.
     */
    public String getPreferences(String key, String defValue) {

        return preferences.getString(key, defValue);
    }

    /**
     * commit blocks until the write is done, so calling this on the main thread delays it.
     */
    public void setPreferences(String mykey, String myvalue) {

        editor.putString(mykey, myvalue);
        editor.commit();

    }

    public void setBooleanPreferences(String mykey, boolean myvalue) {

        editor.putBoolean(mykey, myvalue);
        editor.commit();

    }

    /**
     * The value "english" is the key name used with these methods, not a stored language.
     */
    public  String LANGUAGE = "english";
    public  String Activity="activity";
    public  String CHECK_FIRST_TIME_LAN = "check_first_time_lan";

    public  String Check_ID = "check_ad";

    public String CITYNAME = "cityname";
    public String STATENAME = "statename";
    public String CITYID = "cityid";

    /**
     * Static and final, unlike the other key fields, so they can be read without building an
     * instance.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
