package com.github.evtevia.Notification.Ads;

/**
 * Preference keys of the ad settings (read through SharePrefUtils). The settings fetched by
 * Custom_Ad_Call_Api are stored under the same names as the fields of the server's answer.
 */
public class Constant_ad {

    // Which network serves the ads: "0" AdMob, anything else Facebook.
    public static final String MEDIATION = "MEDIATION";

    // Ad unit ids; an empty id turns that ad off.
    public static final String GOOGLE_FULL_AD = "GOOGLE_FULL_AD";
    public static final String GOOGLE_FULL_AD_BACK = "GOOGLE_FULL_AD_BACK";
    public static final String GOOGLE_FULL_AD_COUNT = "GOOGLE_FULL_AD_COUNT";
    public static final String GOOGLE_FULL_AD_SPLASH = "GOOGLE_FULL_AD_SPLASH";
    public static final String GOOGLE_NATIVE = "GOOGLE_NATIVE";
    public static final String GOOGLE_BANNER = "GOOGLE_BANNER";
    public static final String OPEN_AD = "OPEN_AD";
    public static final String FB_BANNER = "FB_BANNER";

    // "0" standard banner, anything else adaptive.
    public static final String AD_BANNER_TYPE = "AD_BANNER_TYPE";
    public static final String AD_BUTTON_ANIM = "AD_BUTTON_ANIM";
    public static final String AD_QUREKA = "AD_QUREKA";
    // "0": fetch the settings once a day; anything else: on every start.
    public static final String AD_CALL = "AD_CALL";
    // The last fetched settings and the day they were fetched (dd-MMM-yyyy).
    public static final String AD_DATA = "AD_DATA";
    public static final String AD_DATE = "AD_DATE";
    // Window ("HH:mm") in which AD_NATIVE_TIME_BETWEEN is 1, see CommonFunction.checkBetweenTime.
    public static final String AD_START_TIME = "AD_START_TIME";
    public static final String AD_END_TIME = "AD_END_TIME";
    public static final String AD_CHECK_RESUME = "AD_CHECK_RESUME";

    // The app's own static ad, shown where no network ad is.
    public static final String AD_STATIC_AD_TITLE = "AD_STATIC_AD_TITLE";
    public static final String AD_STATIC_AD_BODY = "AD_STATIC_AD_BODY";
    public static final String AD_STATIC_AD_ICON = "AD_STATIC_AD_ICON";
    public static final String AD_STATIC_AD_BANNER_ICON = "AD_STATIC_AD_BANNER_ICON";
    public static final String AD_STATIC_AD_PATH = "AD_STATIC_AD_PATH";
    // The static ad's link when none is stored.
    public static final String AD_STATIC_URL = "https://play.google.com/store/apps/details?id=com.example.placeholder";

    // Int settings and pacing counters.
    public static final String AD_COUNT = "AD_COUNT";
    public static final String COUNT = "COUNT";
    public static final String AD_BACK_COUNT = "AD_BACK_COUNT";
    public static final String AD_BACK_TOTAL_COUNT = "AD_BACK_TOTAL_COUNT";
    public static final String AD_NATIVE_TIME_BETWEEN = "AD_NATIVE_TIME_BETWEEN";
    public static final String MINUTE = "MINUTE";
    public static final String VIDEO_COUNT = "VIDEO_COUNT";
    public static final String VIDEO_SOUND = "VIDEO_SOUND";

    // Recommended apps cache (exit screens).
    public static final String RECOMMANDED_DATA = "RECOMMANDED_DATA";
    public static final String RECOMMANDED_DATE = "RECOMMANDED_DATE";

    public static final String CAMERA_VIEW = "CAMERA_VIEW";

    // Run-time state shared by the ad classes, not stored.
    public static boolean VIDEO_PLAY = false;
    public static boolean isClick = false;
}
