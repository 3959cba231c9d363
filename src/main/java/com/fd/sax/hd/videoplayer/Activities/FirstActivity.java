/*
 * Runs the app's home screen: it binds the menu buttons and fills the screen with native, banner
 * and interstitial ads. It also shows recommended-app rows, checks for in-app updates, and opens
 * the gallery once storage and camera permissions are granted. Most state lives in SharePrefUtils:
 * ad and recommended-app responses cached with a day stamp, counters that decide when an ad shows,
 * and an AD_CHECK_RESUME flag that onResume sets and onPause clears to gate the timed
 * interstitial. The native and banner ads come from static objects on Splash_Screen, so what shows
 * here depends on what those objects have cached. onCreate must bind views, read mediationType and
 * create appUpdateManager before setupStaticAd and onResume use them.
 */
package com.fd.sax.hd.videoplayer.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.SharedPrefrencesApp;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.exit.Utility;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDailogAdapter_New;
import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.fd.sax.hd.videoplayer.exit.RecommandDatabaseModel;
import com.github.evtevia.Notification.Ads.Custom_Ad_Call_Api;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.github.evtevia.Notification.Push.PushUser;
import com.github.evtevia.Notification.Server.Server;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdOpenListener;
import unnamed.FbNativeAdOpenListener;
import unnamed.PlayerDataListener;
import unnamed.FcmTokenListener;
import unnamed.MoreClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.PrivacyClickListener;
import unnamed.DisclaimerClickListener;
import unnamed.AppUpdateResumeListener;
import unnamed.AppUpdateCheckListener;
import unnamed.InstallActionListener;
import unnamed.HomeStartClickListener;

import static com.github.evtevia.Notification.Ads.Constant_ad.*;

/**
 * Home activity built on FCMActivity. Its public static native-ad holders outlive any one
 * instance, so a later instance reuses the objects an earlier one created.
 */
public class FirstActivity extends FCMActivity {
    public static Custom_Admob_Native_Ad full_Native = new Custom_Admob_Native_Ad();
    /**
     * Set by getAD and reused by load_on_click, so getAD must run before any reload through this
     * field. Because it is static, the most recently created instance is the one every
     * FirstActivity sees.
     */
    public static Custom_Admob_Native_Ad_Get_Ad_Big custom_admob_native_ad_get_ad_SMALL;
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG;
    public static Custom_Fb_Native_Ad full_Native_FB = new Custom_Fb_Native_Ad();
    /**
     * Formats and parses every stored day stamp, for both the ad data and the recommended data. It
     * works at day resolution, and built without an explicit Locale its month abbreviations follow
     * the device's default locale.
     */
    public SimpleDateFormat dateForamt = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Working copy of the COUNT preference during onRequestPermissionsResult; the preference, not
     * this field, carries the count between calls.
     */
    public int permissionCount;
    /**
     * Working copy of the AD_BACK_COUNT preference, reread from preferences at the start of every
     * onBackPressed.
     */
    public int backCount;
    public String api_key;
    public String adDate, mediationType;
    public TextView disclaimerText;
    /**
     * Filled by setData from the RecomendedApps array and cleared at the start of each call, so it
     * holds only the latest response.
     */
    public ArrayList<RecommandDatabaseModel> demoAppsList = new ArrayList<>();
    public Custom_Full_Ad_Timer custom_admob_full_ad_timer;
    // Timer Ad
    public int timer_delay;
    /**
     * Null until timer_ad runs; onDestroy and timer_ad remove any pending timer_runnable from it.
     */
    public Handler timer_handler;
    public Runnable timer_runnable;
    /**
     * Interstitial taken from MyApplication in onCreate; tried first on the back-press and
     * permission-grant ad paths.
     */
    public Custom_Full_Ad fullAd;
    public LinearLayout staticAdInner, recommendedLayout, tradingLayout, adContainer, bannerContainer;
    public ProgressBar progressBar;
    // New Update Apps
    public RecomendedAppsDailogAdapter_New adapter;
    /**
     * Fallback shown on the back-press and permission paths when fullAd has nothing loaded.
     */
    public AppOpenManager appOpenManager;
    public RecyclerView newUpdateAppsView, tradingAppsView;
    public Dialog loading_dialog;
    public ImageView startButton, moreButton, rateButton, shareButton, privacyButton, headerImage;
    public AppUpdateManager appUpdateManager;
    /**
     * Request code compared in onActivityResult to pick out update-flow results.
     */
    public int downloadRequestCode = 100;
    /**
     * Set true in onCreate and then cleared when the GOOGLE_NATIVE preference is empty, so it ends
     * true only when that preference holds text.
     */
    public boolean googleNativeEnabled = false;

    public RelativeLayout coordinatorLayout, staticAdView;

    /**
     * Registered in checkForUpdate. A finished download prompts the user to install, an installed
     * update detaches the listener, and any other status is only logged.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showInstallSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    // Once the update is installed no further states need handling, so the
                    // listener is removed and the manager no longer holds a reference into this
                    // activity.
                    appUpdateManager.unregisterListener(installStateListener);
                }
            } else {
                Log.e("error", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    /**
     * Returns false at the first permission not granted, and true otherwise. A null context or
     * null array skips the check and returns true, as does an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Decides whether to refresh ad settings through Custom_Ad_Call_Api. With AD_CALL at its
     * default "0", it loads only when the saved date or ad list is empty or the saved date is
     * before today. Any other AD_CALL value loads on every call.
     */
    public void CallADAPI() {
        adDate = SharePrefUtils.getString(AD_DATE, "");
        String adList = SharePrefUtils.getString(AD_DATA, "");
        if (SharePrefUtils.getString(AD_CALL, "0").equals("0")) {
            if (adDate.equals("") || adList.equals("")) {
                Custom_Ad_Call_Api.loadDataService(this);
            } else {
                if (isDateBeforeToday(adDate)) {
                    Custom_Ad_Call_Api.loadDataService(this);
                }
            }
        } else {
            Custom_Ad_Call_Api.loadDataService(this);
        }
    }

    /**
     * Returns true only when storage read, storage write and camera are all granted. Otherwise, on
     * API 23 and above it asks for them with request code 2, which onRequestPermissionsResult
     * handles, and returns false so the caller waits for that result.
     */
    public boolean Permission_check(Activity activity) {

        final String[] PERMISSIONS = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        if (!hasPermissions(activity, PERMISSIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(PERMISSIONS, 2);
            }
            return false;
        }

        return true;
    }

    /**
     * mediationType "0" uses the Admob native ad, anything else the FB one. Reads
     * activity.adContainer, so setupStaticAd must have run first. The new listener reloads again
     * on the next open.
     */
    public static void loadMediationNativeAd(FirstActivity activity) {
        if (activity.mediationType.equals("0")) {
            // Loads into Splash_Screen's static full_Native and full_Native_FB, not this class's
            // own same-named fields, so the ad shown is the shared one.
            Splash_Screen.full_Native.loadNativeAd(activity, activity.adContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new NativeAdOpenListener(activity));
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.adContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new FbNativeAdOpenListener(activity));
        }


    }

    /**
     * Called from onResume. When Splash_Screen's Admob native ad has a cached ad, it renders it
     * into adContainer and attaches a listener that loads a fresh mediation ad after the user
     * opens this one. It checks only the Admob object, whatever mediationType says.
     */
    public void adCachenative() {
        if (Splash_Screen.full_Native.CheckAdCache() != null) {

            Splash_Screen.full_Native.loadNativeAdFromCache(FirstActivity.this, adContainer, "11");

            // Unlike setupStaticAd, the header and static ad are hidden right after rendering from
            // cache instead of waiting for onAdLoaded.
            headerImage.setVisibility(View.GONE);
            staticAdView.setVisibility(View.GONE);
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {


                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    loadMediationNativeAd(FirstActivity.this);
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });

        }

    }

    /**
     * Formats the current time with dateForamt, so the result carries only day, month and year. It
     * also prints the full time to standard output.
     */
    public final String getCurrentDateString() {

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        return dateForamt.format(c.getTime());
    }

    /**
     * Runs only when Utility reports connectivity; with no connection nothing is fetched and the
     * progress bar stays as it is. Each call builds its own Volley RequestQueue and POSTs the app
     * code and a fixed Android id to the recommended endpoint, then hands a parsed response to
     * setData.
     */
    public final void fetchRecommendedApps() {

        if (Utility.isConnectivityAvailable(FirstActivity.this)) {

            progressBar.setVisibility(View.VISIBLE);

            RequestQueue requestQueue = Volley.newRequestQueue(FirstActivity.this);
            String url = "/recommended";
            StringRequest request = new StringRequest(Request.Method.POST, Server.getAbsoluteUrl(url), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        progressBar.setVisibility(View.GONE);
                        // The raw response and today's stamp are stored before setData, so a later
                        // onCreate on the same day reuses them without a network call.
                        SharePrefUtils.putString(RECOMMANDED_DATA, response);
                        SharePrefUtils.putString(RECOMMANDED_DATE, getCurrentDateString());
                        setData(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // An empty date makes the next onCreate fetch again, so a failed request is
                    // retried on the next launch.
                    SharePrefUtils.putString(RECOMMANDED_DATE, "");
                    progressBar.setVisibility(View.GONE);

                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put(PushUser.APP_CODE, PushUser.APP_CODE_VALUE);
                    params.put(PushUser.APP_ANDROID_ID, "1234");
                    return params;
                }
            };
            // Clearing the queue's cache before adding the request means the response cannot come
            // from a cached copy.
            requestQueue.getCache().clear();
            requestQueue.add(request);

        }

    }

    // Provide support for in-app update and notify the user
    public void checkForUpdate() {

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(installStateListener);
        // Requests the update info and hands it to the update check listener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateCheckListener(this));

    }

    /**
     * Parses the stored stamp and today's formatted stamp with the same pattern, so both fall at
     * midnight and a stamp from today compares equal, returning false. Only a strictly earlier day
     * returns true.
     */
    public final boolean isDateBeforeToday(String mDate) {
        Date strDate = null, currDate = null;
        try {
            strDate = dateForamt.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            currDate = dateForamt.parse(getCurrentDateString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // If either parse failed, its Date stays null and compareTo throws. The catch below
            // swallows that, and the method returns false.
            if (strDate.compareTo(currDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds the static-ad views and adContainer, fills the static ad from preferences, then loads
     * one of four native-ad variants into adContainer. It reads staticAdInner and mediationType,
     * so onCreate must set both first, and loadMediationNativeAd and adCachenative rely on the
     * adContainer it binds.
     */
    public final void setupStaticAd() {

        staticAdView = findViewById(R.id.rl_static_ad);
        headerImage = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);

        ImageView app_icon = findViewById(R.id.ad_static_app_icon);
        ImageView media_icon = findViewById(R.id.ad_static_media);
        TextView headline = findViewById(R.id.ad_static_headline);
        TextView body = findViewById(R.id.ad_static_body);

        // Text comes from the stored static-ad preferences and falls back to string resources when
        // they are unset.
        headline.setText(SharePrefUtils.getString(AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        body.setText(SharePrefUtils.getString(AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        Glide.with(FirstActivity.this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(AD_STATIC_AD_ICON, "")).into(app_icon);
        Glide.with(FirstActivity.this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(AD_STATIC_AD_BANNER_ICON, "")).into(media_icon);

        // Same check as in onCreate: with no target path the inner static ad block is hidden.
        if (SharePrefUtils.getString(AD_STATIC_AD_PATH, AD_STATIC_URL).equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }


        // Opens the stored static-ad path with ACTION_VIEW, falling back to AD_STATIC_URL. If no
        // app handles it, the exception is caught and the tap does nothing.
        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(AD_STATIC_AD_PATH, AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // Mediation "0" takes the Custom_Admob_Native_Ad object and any other value takes the
        // Custom_Fb_Native_Ad object, each as a fresh load or a cache render. Every branch's
        // listener hides the header and static ad once a native ad loads, and starts a new load
        // after the user opens it.
        if (mediationType.equals("0")) {


            // No cached ad, so a fresh request is made; the static ad stays visible until
            // onAdLoaded fires.
            if (Splash_Screen.full_Native.CheckAdCache() == null) {
                Splash_Screen.full_Native.loadNativeAd(FirstActivity.this, adContainer, "11");

                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {

                        headerImage.setVisibility(View.GONE);
                        staticAdView.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadMediationNativeAd(FirstActivity.this);

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

            } else {

                // A cached ad is rendered directly, but the views are still hidden only from
                // onAdLoaded, unlike adCachenative.
                Splash_Screen.full_Native.loadNativeAdFromCache(FirstActivity.this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {

                        headerImage.setVisibility(View.GONE);
                        staticAdView.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadMediationNativeAd(FirstActivity.this);

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });


            }

        } else {

            // Same flow for the Custom_Fb_Native_Ad object, which takes the "21" tag where the
            // Admob object takes "11".
            if (Splash_Screen.full_Native_FB.CheckAdCache() == null) {
                Splash_Screen.full_Native_FB.loadNativeAd(FirstActivity.this, adContainer, "21");

                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {

                        headerImage.setVisibility(View.GONE);
                        staticAdView.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadMediationNativeAd(FirstActivity.this);

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

            } else {

                // This object's cache render method is loadNativeAdCache, not
                // loadNativeAdFromCache as on the Admob object.
                Splash_Screen.full_Native_FB.loadNativeAdCache(FirstActivity.this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {

                        headerImage.setVisibility(View.GONE);
                        staticAdView.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadMediationNativeAd(FirstActivity.this);

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });


            }
        }

    }

    /**
     * Anchored to coordinatorLayout, which onCreate binds. LENGTH_INDEFINITE keeps the prompt up
     * until the user acts or it is dismissed, and the Install action goes to
     * InstallActionListener.
     */
    public final void showInstallSnackbar() {

        Snackbar snackbar = Snackbar.make(coordinatorLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new InstallActionListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.install_color));
        snackbar.show();

    }

    /**
     * With a network, it starts Firebase's instance-id task from an AsyncTask and passes the
     * result to FcmTokenListener. Without one, it only shows a toast, and onCreate tries again on
     * the next launch while the API key is still empty.
     */
    public final void fetchInstanceId() {


        if (isNetworkAvailable(getApplicationContext())) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new FcmTokenListener(this));
                    return null;
                }
            }.execute();
        } else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }


    public void getAD() {
        // Creates a new instance on every call and stores it in the static field that
        // load_on_click later reuses.
        custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();

        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(FirstActivity.this);
        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad_Big.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                // The overload returns null; this listener does nothing with the loaded NativeAd.
                return null;
            }


            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                // After the user opens the ad, a new one is requested through load_on_click, so
                // the slot refills after each open.
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }


        });
    }


    public void getAD1() {
        // Same pattern as getAD for the other native-ad class; load_on_click1 reuses the static
        // field set here.
        custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();

        custom_admob_native_ad_get_ad_BIG.loadNativeAd(FirstActivity.this);
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd ad) {
                return null;
            }


            @Override
            public void onAdFailedToLoad() {


            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });
    }

    // Splash Full Ad

    public Custom_Admob_Full_Ad_Splash splashAd;

    /**
     * Builds a new splash interstitial, keeps it in splashAd and attaches its listener before
     * reload_admob_full_Ad starts loading, so the listener is in place for any callback that load
     * triggers.
     */
    public void load_admob_full_ad_splash() {
        Custom_Admob_Full_Ad_Splash fullAdSplash = new Custom_Admob_Full_Ad_Splash();
        splashAd = fullAdSplash;
        fullAdSplash.setMyNativeAdListener(new Custom_Admob_Full_Ad_Splash.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("TAG", "Interstitial ad Loaded.");

            }

            @Override
            public void onAdFailedToLoad() {
                Log.e("TAG", "Interstitial ad Failed.");
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("TAG", "Interstitial ad Left.");
            }

            @Override
            public void onAdClosed() {
                Log.e("TAG", "Interstitial ad Close.");

                // The next splash interstitial starts loading before the recommended-apps screen
                // opens, so a fresh one is being prepared when the user comes back.
                load_admob_full_ad_splash();


                    Intent i = new Intent(FirstActivity.this, RecomendedAppsDialog.class);
                    startActivity(i);

            }
        });

        fullAdSplash.reload_admob_full_Ad(FirstActivity.this);
    }

    /**
     * Attaches the callbacks for the timed interstitial. It needs custom_admob_full_ad_timer,
     * which onCreate assigns just before calling it.
     */
    public void load_full_ad() {

        custom_admob_full_ad_timer.setMyNativeAdListener(new Custom_Full_Ad_Timer.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                Toast.makeText(FirstActivity.this, "onAdLoaded", Toast.LENGTH_LONG).show();
                Log.e("#DEBUG", "onAdLoaded");
            }

            @Override
            public void onAdShowing() {

            }

            @Override
            public void onAdFailedToLoad() {
                Log.e("#DEBUG", "onAdFailedToLoad");
                Toast.makeText(FirstActivity.this, "onAdFailedToLoad", Toast.LENGTH_LONG).show();
                // A failed load schedules the next attempt with the same timer_handler,
                // timer_runnable and timer_delay that timer_ad set up.
                timer_handler.postDelayed(timer_runnable, timer_delay);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                Log.e("#DEBUG", "onAdClosed");
                Toast.makeText(FirstActivity.this, "onAdClosed", Toast.LENGTH_LONG).show();
                // Closing the ad reschedules the timer, so timed ads keep coming at timer_delay
                // intervals while the screen is in use.
                timer_handler.postDelayed(timer_runnable, timer_delay);
            }
        });
    }

    // Reloads the native ad after it was opened
    public void load_on_click() {
        // Reloads into the instance getAD created, and sets a listener whose onAdOpened calls this
        // method again, so every open triggers another load.
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(FirstActivity.this);

        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad_Big.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }


            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }


        });
    }

    public void load_on_click1() {

        // Mirror of load_on_click for the instance getAD1 created; each open of this ad triggers
        // another load through this method.
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(FirstActivity.this);
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd ad) {
                return null;
            }


            @Override
            public void onAdFailedToLoad() {


            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });

    }

    /**
     * Assigned in onCreate; login needs it set.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * Points at the "player7" node. onStart sets it and attaches playerListener, and onStop
     * detaches it.
     */
    public DatabaseReference playerRef;
    public PlayerDataListener playerListener;

    /**
     * Signs in anonymously. On success it attaches a new PlayerDataListener to the "player7" node;
     * on failure it only shows a toast.
     */
    public void login() {

        firebaseAuth.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            firebaseAuth.getCurrentUser();

                            playerRef = FirebaseDatabase.getInstance().getReference("player7");
                            playerRef.addValueEventListener(new PlayerDataListener(FirstActivity.this));
                        } else {
                            // If sign in fails, display a message to the user.
                            Toast.makeText(FirstActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying downloadRequestCode are examined; a non-OK result is logged and
        // nothing else changes.
        if (requestCode == downloadRequestCode) {
            if (resultCode != Activity.RESULT_OK) { // If the update is canceled or fails
                Log.e("code", "onActivityResult: app download failed");
            }
        }
    }


    @Override
    public void onBackPressed() {

        // Back presses step through a cycle kept in preferences. A stored count of 0 closes the
        // screen, a count equal to AD_BACK_TOTAL_COUNT shows an ad and restarts at 1, and anything
        // else advances the count and opens the recommended-apps screen. With a total of 3 and a
        // count of 1, the first two presses open recommendations (count 2, then 3) and the third
        // shows an ad and resets to 1. With both at their default of 1, every press takes the ad
        // path.
        backCount = SharePrefUtils.getInt(AD_BACK_COUNT, 1);

        if (backCount == 0) {

            finish();

        } else if (SharePrefUtils.getInt(AD_BACK_COUNT, 1) == SharePrefUtils.getInt(AD_BACK_TOTAL_COUNT, 1)) {

            backCount = 1;
            SharePrefUtils.putInt(AD_BACK_COUNT, 1);
            // Tries fullAd first, then the app-open ad, and only then the CommonFunction dialog.
            if (fullAd.isLoaded()) {
                fullAd.show_admob_full_Ad(FirstActivity.this, "first_back");
            } else if (appOpenManager.isLoaded()) {

                appOpenManager.show_admob_full_Ad(FirstActivity.this, "first_back");
            } else {
                // If any of these static ad-loaded flags is set, this press does nothing;
                // otherwise CommonFunction's dialog is shown under the "first_back" tag.
                if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {

                } else {
                    CommonFunction commonFunction = new CommonFunction(FirstActivity.this, "first_back");
                    commonFunction.Qureka_Lite_dailog();
                }
            }
        } else {

            // The count is saved right away, so the cycle position survives the activity being
            // recreated.
            backCount++;
            SharePrefUtils.putInt(AD_BACK_COUNT, backCount);
            Intent i = new Intent(this, RecomendedAppsDialog.class);
            startActivity(i);

        }


    }

    /**
     * Order matters here: mediationType and staticAdInner are set before setupStaticAd reads them,
     * load_full_ad needs custom_admob_full_ad_timer, and checkForUpdate creates appUpdateManager
     * before onResume uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen_);
        SharedPreferences sharedPreferences = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPrefrencesApp sharedPrefrencesApp = new SharedPrefrencesApp(FirstActivity.this);
        mediationType = SharePrefUtils.getString(MEDIATION, "0");
        // Both ad managers come from getters on a MyApplication instance, while appOpenManager is
        // read from its static field.
        fullAd = new MyApplication().getmanagerFullAd();
        custom_admob_full_ad_timer = new MyApplication().getmanagerFullAdTimer();
        appOpenManager = MyApplication.appOpenManager;
        load_full_ad();
        // The interstitial is reloaded only when nothing is loaded, so an ad already waiting is
        // kept.
        if (!fullAd.isLoaded()) {
            fullAd.reload_admob_full_Ad(FirstActivity.this);
        }
        firebaseAuth = FirebaseAuth.getInstance();

        googleNativeEnabled = true;
        progressBar = findViewById(R.id.progress_HistoryLoader);
        moreButton = findViewById(R.id.img_more);
        startButton = findViewById(R.id.img_start);
        rateButton = findViewById(R.id.img_rate);
        shareButton = findViewById(R.id.img_share);
        privacyButton = findViewById(R.id.img_privacy);
        disclaimerText = findViewById(R.id.text_disclaimer);
        staticAdInner = findViewById(R.id.ll_static_ad_inner);

        // New update app list
        tradingLayout = findViewById(R.id.recycler_view_linear1);
        recommendedLayout = findViewById(R.id.recycler_view_linear2);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        newUpdateAppsView = findViewById(R.id.recycler_view_new_update_app);
        tradingAppsView = findViewById(R.id.recycler_view_trading_app);

        newUpdateAppsView.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        tradingAppsView.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));

        if (SharePrefUtils.getString(GOOGLE_NATIVE, "").equals("")) {
            googleNativeEnabled = false;
        }

        // Same static-path check that setupStaticAd repeats.
        if (SharePrefUtils.getString(AD_STATIC_AD_PATH, AD_STATIC_URL).equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }

        // The native ad area is set up, and both native-ad objects used by the reload chains are
        // created, before the button listeners are attached.
        setupStaticAd();
        getAD();
        getAD1();

        startButton.setOnClickListener(new HomeStartClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        privacyButton.setOnClickListener(new PrivacyClickListener(this));
        disclaimerText.setOnClickListener(new DisclaimerClickListener(this));

        // Must stay in onCreate because onResume calls appUpdateManager without a null check.
        checkForUpdate();
        bannerContainer = findViewById(R.id.bannerAd);

        // Mediation "0" uses the Admob banner, standard or adaptive by AD_BANNER_TYPE, rendered
        // from cache when one exists and loaded fresh otherwise. Any other mediation value always
        // loads the FB-style banner fresh.
        if (mediationType.equals("0")) {

            if (SharePrefUtils.getString(AD_BANNER_TYPE, "0").equals("0")) {

                if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.loadNativeAdFromCache(FirstActivity.this, bannerContainer);
                } else {
                    Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(FirstActivity.this, bannerContainer);
                }


            } else {
                if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(FirstActivity.this, bannerContainer);
                } else {
                    Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(FirstActivity.this, bannerContainer);
                }

            }
        } else {
            Splash_Screen.custom_banner_ad.reload_fb_banner_Ad(FirstActivity.this, bannerContainer);
        }

        // The API key is read from the separate "GCM" preferences file, not from SharePrefUtils.
        api_key = sharedPreferences.getString(PushUser.API_KEY, "");

        if (api_key.equals("")) {

            // Fetching instance ID to generate API key
            fetchInstanceId();

        }

        // Recommended App Data saved//
        String recom_data = SharePrefUtils.getString(RECOMMANDED_DATA, "");
        String update_date = SharePrefUtils.getString(RECOMMANDED_DATE, "");

        // Cached recommended data is reused only when both the data and its day stamp exist and
        // the stamp is today. A missing value or an earlier day triggers a network fetch.
        if (update_date.equals("") || recom_data.equals("")) {
            fetchRecommendedApps();
        } else {
            if (isDateBeforeToday(update_date)) {
                fetchRecommendedApps();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(recom_data);
                    setData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public void onDestroy() {

        // Removing the pending runnable keeps the timer from firing against a destroyed activity.
        if (timer_handler != null) {
            timer_handler.removeCallbacks(timer_runnable);
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Clearing the flag makes timer_runnable defer instead of showing an ad while this screen
        // is not in the foreground.
        SharePrefUtils.putString(AD_CHECK_RESUME, "0");
        super.onPause();
    }

    //  Check if permission granted or not


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 2 is the one Permission_check requests with. The three results are checked in the
        // same order as its PERMISSIONS array.
        if (requestCode == 2) {


            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                permissionCount = SharePrefUtils.getInt(COUNT, 1);
                // Grants count up in COUNT until they reach AD_COUNT. With COUNT at 1 and AD_COUNT
                // at the default 2, the first grant raises COUNT to 2 and opens the gallery. The
                // second grant matches, resets COUNT to 1 and shows fullAd or the app-open ad,
                // opening the gallery directly only when neither is loaded.
                if (SharePrefUtils.getInt(COUNT, 1) == SharePrefUtils.getInt(AD_COUNT, 2)) {
                    permissionCount = 1;
                    SharePrefUtils.putInt(COUNT, 1);
                    if (fullAd.isLoaded()) {

                        fullAd.show_admob_full_Ad(FirstActivity.this, "first_activity");
                    } else if (appOpenManager.isLoaded()) {

                        appOpenManager.show_admob_full_Ad(FirstActivity.this, "first_activity");
                    } else {


                        Intent i = new Intent(FirstActivity.this, Gallery_Activity.class);
                        startActivity(i);

                    }
                } else {


                    permissionCount++;
                    SharePrefUtils.putInt(COUNT, permissionCount);
                    Intent i = new Intent(FirstActivity.this, Gallery_Activity.class);
                    startActivity(i);


                }

            } else {

                // Any denial only shows a toast, and the stored count is left unchanged.
                Toast.makeText(FirstActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void onResume() {
        // On each resume it re-renders a cached native ad, marks the screen as in front for the
        // timer, rechecks the update state, and re-renders a cached banner.
        super.onResume();
        adCachenative();
        SharePrefUtils.putString(AD_CHECK_RESUME, "1");
        // Checks the update state again on resume.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResumeListener(this));

        // Here banners are only re-rendered from cache, never reloaded, and mediationType is not
        // consulted.
        if (SharePrefUtils.getString(AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {

                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(FirstActivity.this, bannerContainer);

            }

        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(FirstActivity.this, bannerContainer);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-attaches the player data listener each time the activity starts; onStop detaches it.
        playerRef = FirebaseDatabase.getInstance().getReference("player7");
        playerListener = new PlayerDataListener(this);
        playerRef.addValueEventListener(playerListener);
    }

    @Override
    public void onStop() {
        // Detaches the listener that onStart attached, so node updates stop while the screen is
        // not visible.
        playerRef.removeEventListener(playerListener);
        super.onStop();
    }


    public void timer_ad(int time_ad, int banner_ad) {

        // Converts minutes into milliseconds spread over banner_ad slots. For example, timer_ad(5,
        // 2) gives 60,000 × 5 / 2 = 150,000 ms, an attempt every 150 seconds. The product stays
        // within int range only while time_ad is at most 35,791.
        timer_delay = ((60_000 * time_ad) / banner_ad);

        // A time_ad of 0 cancels any pending run and starts nothing. A non-zero value cancels the
        // old runnable before posting a new one, so only one timer is ever pending.
        if (time_ad == 0) {


            if (timer_handler != null) {
                timer_handler.removeCallbacks(timer_runnable);
            }

        } else {
            if (timer_handler != null) {
                timer_handler.removeCallbacks(timer_runnable);
            }

            timer_handler = new Handler();

            // define the code block to be executed
            timer_runnable = new Runnable() {
                @Override
                public void run() {

                    // The flag is "1" only between onResume and onPause. While the screen is
                    // paused, the runnable reposts itself with the same delay instead of showing
                    // an ad.
                    if (SharePrefUtils.getString(AD_CHECK_RESUME, "1").equals("1")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The ad is skipped when CommonFunction's ad-loaded flag is set.
                                // VIDEO_PLAY is set true before showing, or false when nothing is
                                // loaded, and the next run is then scheduled by load_full_ad's
                                // callbacks.
                                if (custom_admob_full_ad_timer.isLoaded()) {
                                    if (!CommonFunction.isQurekaAdLoad) {

                                        VIDEO_PLAY = true;
                                        custom_admob_full_ad_timer.show_admob_full_Ad(FirstActivity.this);

                                    }
                                } else {
                                    VIDEO_PLAY = false;
                                }

                            }
                        });

                    } else {
                        timer_handler.postDelayed(timer_runnable, timer_delay);
                    }

                }

            };

            // start the initial runnable task by posting through the handler
            timer_handler.postDelayed(timer_runnable, timer_delay);
        }


    }

    // Rrecommended data set//
    public final void setData(JSONObject jsonObject) {


        try {
            // Rebuilds the recommended rows from a server response or cached JSON. A missing
            // App_Version throws to the outer catch before any row changes, so the previous rows
            // stay on screen.
            demoAppsList.clear();
            String app_version = "";

            app_version = jsonObject.getString("App_Version");
            SharePrefUtils.putString(PushUser.APP_VERSION, app_version);
            progressBar.setVisibility(View.GONE);
            JSONArray jsonArray = null;

            // Entries are parsed in order, and a missing key stops the loop. Entries read before
            // the bad one are kept and the rest are dropped, while the rows below are still
            // rebuilt.
            try {

                jsonArray = jsonObject.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    RecommandDatabaseModel demoAppModal = new RecommandDatabaseModel();
                    demoAppModal.setName(jsonObject1.getString("name"));
                    demoAppModal.setIcon(jsonObject1.getString("icon"));
                    demoAppModal.setIcon2(jsonObject1.getString("icon2"));
                    demoAppModal.setIcon3(jsonObject1.getString("icon3"));
                    demoAppModal.setLink(jsonObject1.getString("link"));
                    demoAppModal.setType(jsonObject1.getString("type"));
                    demoAppsList.add(demoAppModal);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommandDatabaseModel> newUpdatelist = new ArrayList<>();
            ArrayList<RecommandDatabaseModel> tradingList = new ArrayList<>();

            // Type "1" goes to the new-update row, type "3" to the trending row, and any other
            // type is dropped. For types "1", "3", "2", "1", the new-update row gets two apps, the
            // trending row one, and one app is discarded.
            for (int i = 0; i < demoAppsList.size(); i++) {
                if (demoAppsList.get(i).getType().equals("1")) {
                    newUpdatelist.add(demoAppsList.get(i));
                }else if (demoAppsList.get(i).getType().equals("3")) {
                    tradingList.add(demoAppsList.get(i));
                }
            }

            if (newUpdatelist.isEmpty()) {
                // With no type "1" apps the whole row is hidden, not shown empty.
                recommendedLayout.setVisibility(View.GONE);
            } else {
                recommendedLayout.setVisibility(View.VISIBLE);
                adapter = new RecomendedAppsDailogAdapter_New(this, newUpdatelist, 10,"1");
                newUpdateAppsView.setAdapter(adapter);
            }

            // The trending row likewise shows only when type "3" apps arrive.
            if (tradingList.isEmpty()) {
                tradingLayout.setVisibility(View.GONE);
            } else {
                tradingLayout.setVisibility(View.VISIBLE);
                tradingAppsView.setAdapter(new RecomendedAppsDailogAdapter_New(this, tradingList, 10, "1"));
            }

            if (!SharePrefUtils.getString(PushUser.APP_VERSION, "" + PushUser.APP_VERSION_VALUE).isEmpty()) {
                double newVersion = Double.parseDouble(SharePrefUtils.getString(PushUser.APP_VERSION, "" + PushUser.APP_VERSION_VALUE));
                double oldVersion = Double.parseDouble("1.1");
            }

        } catch (JSONException | NumberFormatException e) {

            // A JSON error or a non-numeric stored version clears the saved day stamp, so the next
            // onCreate fetches fresh data instead of reusing this response.
            SharePrefUtils.putString(RECOMMANDED_DATE, "");
            e.printStackTrace();

        }
    }

}
