/*
 * Declares fixed ad-key strings for Facebook and AdMob placements as public static constants that
 * other code reads by class name.
 */
package com.github.evtevia.Notification.Ads;

/**
 * Every field is a compile-time constant String, so Java copies its value into each class that
 * reads it, and changing a value means recompiling those readers too.
 */
public class Custom_Ad_Key {
    //Facebook_Ads
    public static final String KEY_FACEBOOK_BANNER = "YOUR_PLACEMENT_ID";
    /**
     * All Facebook keys hold the same literal, so code cannot tell them apart by value.
     */
    public static final String KEY_FACEBOOK_NATIVE_BANNER = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_NATIVE2 = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_NATIVE_FULL = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL1 = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL2 = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_DIALOG = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL = "YOUR_PLACEMENT_ID";


    //Admob_Ads
    public static final String KEY_ADMOB_FULL = "";
    public static final String KEY_ADMOB_FULL2 = "";
    public static final String KEY_ADMOB_FULL3 = "";
    public static final String KEY_ADMOB_BANNER = "";
    public static final String KEY_ADMOB_NATIVE = "";
    public static final String KEY_ADMOB_NATIVE_BANNER = "";
    public static final String KEY_ADMOB_SPLASH = "";
    public static final String KEY_AO_AD = "";
    public static final String KEY_ADMOB_ID = "";
}
