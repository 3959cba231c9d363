/*
 * Sets up the app process: the locale and multidex at attach, then preferences, Firebase and the
 * Mobile Ads SDK. After that it creates one instance of each ad helper and keeps it in a static
 * field. The getters return those static instances, so all callers share the same helpers.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;

public class MyApplication extends MultiDexApplication {
    public static Custom_Full_Ad fullAd;
    public static Custom_Full_Ad_Timer fullAdTimer;
    public static AppOpenManager appOpenManager;
    public static Tadpaq_class tadpaq;

    /**
     * Ignores its argument and sets nothing. The system creates the application through the
     * no-argument constructor.
     */
    public MyApplication(Activity activity) {

    }

    public MyApplication() {

    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context goes through LocaleHelper.onAttach with "en" before the superclass
        // stores it.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
        MultiDex.install(this);
    }



    /**
     * Returns the static instance, which is null before onCreate runs.
     */
    public AppOpenManager getmanager() {
        return appOpenManager;
    }
    public  Custom_Full_Ad getmanagerFullAd() {
        return fullAd;
    }
    public  Custom_Full_Ad_Timer getmanagerFullAdTimer() {
        return fullAdTimer;
    }

    public Tadpaq_class getmanagerTadpaq_class() {
        return tadpaq;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the helpers are built, because the Custom_Full_Ad_Timer constructor
        // reads its settings through SharePrefUtils.
        SharePrefUtils.init(getApplicationContext());


        FirebaseApp.initializeApp(this);
        // Initialization finishes asynchronously with an empty callback. The helpers below are
        // created without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(MyApplication.this);
        fullAd = new Custom_Full_Ad(MyApplication.this);
        fullAdTimer = new Custom_Full_Ad_Timer(MyApplication.this);
        tadpaq = new Tadpaq_class(MyApplication.this);

    }

}
