package com.github.evtevia.Notification.Push;

import com.fd.sax.hd.videoplayer.BuildConfig;

/**
 * Field names of the app's server requests (also the keys these values are stored under) and this
 * app's own values.
 */
public class PushUser {
    public static final String API_KEY = "api_key";
    public static final String APP_CODE = "app_code";
    public static final String APP_ANDROID_ID = "android_id";
    public static final String APP_VERSION = "app_version";

    public static final String APP_CODE_VALUE = BuildConfig.APPLICATION_ID;
    /** The version name, compared as a number with the server's App_Version. */
    public static final String APP_VERSION_VALUE = BuildConfig.VERSION_NAME;
}
