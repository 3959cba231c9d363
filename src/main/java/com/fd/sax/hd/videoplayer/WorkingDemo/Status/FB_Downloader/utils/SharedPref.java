/*
 * Static helpers over the private PREF_PROFILE preferences file, with no state of their own. Each
 * call asks the Context for the file, then either reads one key with a caller-given default or
 * writes one key through a new editor and commits it synchronously. clearlogin wipes every key in
 * the file.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

     public static final String PREF_NAME = "PREF_PROFILE";
     // shared pref mode
     public static final int MODE = Context.MODE_PRIVATE;
     public static final String ISDONE = "ISDONE";
     // Get Preference

     public static SharedPreferences getPreferences(Context context) {
        // The platform caches preferences objects by name, so repeated calls return the same
        // object instead of rereading the file.
        return context.getSharedPreferences(PREF_NAME,
                MODE);
     }

     // Get Editor
     public static SharedPreferences.Editor getEditor(Context context) {
        // Each call returns a new editor, so two setters in a row make two separate commits and
        // two disk writes.
        return getPreferences(context).edit();
     }

     // put string
     public static void setString(Context context, String key, String value) {
        // commit blocks the calling thread until the write finishes, and the setters discard its
        // success result.
        getEditor(context).putString(key, value).commit();
     }

     // get string
     public static String getString(Context context, String key,
    		 String defaultValue) {
        // Returns defaultValue when the key is absent; if the key holds a value of another type,
        // the getter throws ClassCastException, and the same holds for the other getters.
        return getPreferences(context).getString(key, defaultValue);
     }

     // put int
     public static void setInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
     }

     // get int
     public static int getInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
     }

     // put float
     public static void setFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
     }

     // get float
     public static float getFloat(Context context, String key, float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
     }

     public static boolean getBoolean(
                final Context mcontext, final String key,final boolean defaultValue) {
            return getPreferences(mcontext).getBoolean(key, defaultValue);
     }
     public static void setBoolean(
                final Context mcontext, final String key,final boolean value) {
            getEditor(mcontext).putBoolean(key, value).commit();
     }


     public static long getLong(final Context mcontext, final String key,final long defaultValue){
            return getPreferences(mcontext).getLong(key, defaultValue);
     }
     public static void setLong(
                final Context mcontext, final String key,final long  value){
            getEditor(mcontext).putLong(key, value).commit();
     }
     public static void clearlogin(Context context){
            // Removes all keys in PREF_PROFILE, not only login-related ones, so values written by
            // every setter here are lost, ISDONE included.
            getPreferences(context).edit().clear().commit();
     }
}
