/*
 * Shared constants: a user-facing no-internet message, base URLs and paths, key names, paging
 * values and a splash timer.
 */
package com.fd.sax.hd.videoplayer.Utils;

/**
 * Interface fields are implicitly public static final.
 */
public interface Constant {
    String APP_CODE = "YOUR_APP_CODE";
    String NO_INTERNET = "Please check your internet connection and try again.";

    String PRIVACY_POLICY = "https://privacy.example/2021/06/privacy-policy.html";

    String BASE_URL ="https://www.mypetrolprice.com/";
    String URL = "/Fuel-prices-in-Amreli";
    String AD_STATIC_BASE_PATH = "https://api2.appvendor.example/our_ads_images/";

    String STATUS = "status";
    String PATH = "path";
    String URL_CHATROOM = "url_chatroom";


     int LIMIT = 10;
     int OFF_SET = 0;


    int splash_ad_timer = 5;

    String REC_IMG_PATH = "http://www.apps.appvendor.example/uploads/RecommendedApplication/";

}
