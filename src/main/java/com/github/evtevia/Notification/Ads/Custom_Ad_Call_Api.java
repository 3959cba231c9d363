package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.github.evtevia.Notification.Server.Server;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fetches the ad settings from the app's server and stores each one under its Constant_ad key,
 * together with the raw answer (AD_DATA) and today's date (AD_DATE, in FirstActivity's
 * dd-MMM-yyyy pattern), so FirstActivity fetches again only on a later day.
 */
public class Custom_Ad_Call_Api {

    public static final String PATH = "/adsdata";

    static final String[] STRING_KEYS = {
            Constant_ad.MEDIATION, Constant_ad.GOOGLE_FULL_AD, Constant_ad.GOOGLE_FULL_AD_BACK,
            Constant_ad.GOOGLE_FULL_AD_COUNT, Constant_ad.GOOGLE_FULL_AD_SPLASH, Constant_ad.GOOGLE_NATIVE,
            Constant_ad.GOOGLE_BANNER, Constant_ad.OPEN_AD, Constant_ad.FB_BANNER, Constant_ad.AD_BANNER_TYPE,
            Constant_ad.AD_BUTTON_ANIM, Constant_ad.AD_QUREKA, Constant_ad.AD_CALL,
            Constant_ad.AD_STATIC_AD_TITLE, Constant_ad.AD_STATIC_AD_BODY, Constant_ad.AD_STATIC_AD_ICON,
            Constant_ad.AD_STATIC_AD_BANNER_ICON, Constant_ad.AD_STATIC_AD_PATH};

    static final String[] INT_KEYS = {
            Constant_ad.AD_COUNT, Constant_ad.AD_BACK_TOTAL_COUNT, Constant_ad.MINUTE,
            Constant_ad.VIDEO_COUNT, Constant_ad.VIDEO_SOUND};

    public static void loadDataService(Activity activity) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.GET, Server.getAbsoluteUrl(PATH), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    storeSettings(new JSONObject(response));
                    SharePrefUtils.putString(Constant_ad.AD_DATA, response);
                    SharePrefUtils.putString(Constant_ad.AD_DATE, new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()));
                } catch (JSONException e) {
                    // Not stored: the next start fetches again.
                    Log.e("Custom_Ad_Call_Api", "bad ad settings", e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The settings stored before stay in force; AD_DATE is not renewed.
                Log.e("Custom_Ad_Call_Api", "ad settings not fetched", error);
            }
        });
        queue.add(request);
    }

    /**
     * Stores the settings the answer holds; keys it lacks keep their stored value. The native-ad
     * time window, when given, is turned into AD_NATIVE_TIME_BETWEEN.
     */
    static void storeSettings(JSONObject settings) throws JSONException {
        for (String key : STRING_KEYS) {
            if (settings.has(key)) {
                SharePrefUtils.putString(key, settings.getString(key));
            }
        }
        for (String key : INT_KEYS) {
            if (settings.has(key)) {
                SharePrefUtils.putInt(key, settings.getInt(key));
            }
        }
        if (settings.has(Constant_ad.AD_START_TIME) && settings.has(Constant_ad.AD_END_TIME)) {
            CommonFunction.checkBetweenTime(settings.getString(Constant_ad.AD_START_TIME), settings.getString(Constant_ad.AD_END_TIME));
        }
    }
}
