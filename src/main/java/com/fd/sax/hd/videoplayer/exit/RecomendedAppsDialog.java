/*
 * Shows an exit screen with recommended apps in a three-column grid, a native ad, and Yes/No
 * buttons handled by separate listener classes. App data comes from a POST to the server's
 * /recommended path. A response that parses as JSON is stored in shared preferences together with
 * the day it was fetched, and later launches reuse it until that day lies in the past. setData
 * turns the JSON into models, hands only type "2" entries to the adapter, and may offer an upgrade
 * dialog. Back presses are counted in shared preferences, so an ad is tried at most once per cycle
 * of AD_BACK_TOTAL_COUNT presses.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.github.evtevia.Notification.Push.PushUser;
import com.github.evtevia.Notification.Server.Server;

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

import unnamed.CachedFbNativeAdListener;
import unnamed.CachedNativeAdListener;
import unnamed.LoadedFbNativeAdListener;
import unnamed.LoadedNativeAdListener;
import unnamed.NoButtonClickListener;
import unnamed.YesButtonClickListener;

public class RecomendedAppsDialog extends AppCompatActivity {
    /**
     * Holds the last value read from AD_BACK_COUNT in onBackPressed. The stored preference, not
     * this field, carries the count from one screen to the next.
     */
    public int backCount;

    /**
     * Chooses the native ad provider from mediationType: "0" uses full_Native and any other value
     * uses full_Native_FB. The listener is registered right after the load call and receives this
     * dialog for its callbacks.
     */
    public static void loadNativeAd(RecomendedAppsDialog dialog) {
        if (dialog.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(dialog, dialog.nativeAdContainer, "13");
            Splash_Screen.full_Native.setMyNativeAdListener(new LoadedNativeAdListener(dialog));
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(dialog, dialog.nativeAdContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new LoadedFbNativeAdListener(dialog));
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo gives null in
     * that case. Otherwise it reports whether that network is connected or connecting.
     */
    public static boolean isConnectivityAvailable(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public AppOpenManager appOpenManager;
    public RecyclerView recyclerView;
    /**
     * Read once in onCreate with a default of "0". Both native ad paths branch on this value.
     */
    public String mediationType;
    public LinearLayout nativeAdContainer;
    public int spareCount;

    /**
     * Collects every parsed model. setData appends to it and builds the adapter from a filtered
     * copy.
     */
    public ArrayList<RecommandDatabaseModel> recomendedAppArrayList = new ArrayList<>();
    public RecomendedAppsDailogAdapter_New recomendedAppsDailogAdapter_new;
    /**
     * Writes the fetch day and also parses it back, so stored and current dates go through the
     * same pattern and the time of day is dropped. Month names follow the default locale.
     */
    public SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    public TextView txtYes, txtNo;
    public ProgressBar spinner;
    public GridLayoutManager gridLayoutManager;
    public Custom_Full_Ad managerFullAd;
    public Tadpaq_class managerTadpaq;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.layout.recomended_apps_dialog);
        LinearLayout linearLayout = findViewById(R.id.linearMain_RecomendedActivity);

        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        linearLayout.setLayoutParams(lp);
        spinner = findViewById(R.id.progress_HistoryLoader);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
            mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");


        managerFullAd = new MyApplication().getmanagerFullAd();

        managerTadpaq = new MyApplication(this).getmanagerTadpaq_class();
        managerTadpaq.isLoaded();

        appOpenManager = new MyApplication().getmanager();

        txtYes = findViewById(R.id.txtYes);
        txtNo = findViewById(R.id.txtNo);

        txtNo.setOnClickListener(new NoButtonClickListener(this));

        txtYes.setOnClickListener(new YesButtonClickListener(this));

        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        nativeAdContainer = findViewById(R.id.hscrollContainer2);
        TextView textView_load = findViewById(R.id.text_load);
        // At start an ad is shown only if a cached one exists. If the cache is empty nothing is
        // loaded here, and loadNativeAd can be called later through load_Native_ad_on_click.
        if (mediationType.equals("0")) {
            if (Splash_Screen.full_Native.CheckAdCache() != null) {
                Splash_Screen.full_Native.loadNativeAdFromCache(this, nativeAdContainer, "13");
                Splash_Screen.full_Native.setMyNativeAdListener(new CachedNativeAdListener(this));


            }
        } else {
            if (Splash_Screen.full_Native_FB.CheckAdCache() != null) {
                Splash_Screen.full_Native_FB.loadNativeAd(this, nativeAdContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new CachedFbNativeAdListener(this));
            }
        }


        // Both values default to empty. A first launch, or any launch where either key is missing,
        // therefore goes straight to the server.
        String storedJSONValuesofRecommended = SharePrefUtils.getString(Constant_ad.RECOMMANDED_DATA, "");
        String storedDateofRecommended = SharePrefUtils.getString(Constant_ad.RECOMMANDED_DATE, "");

        if (storedDateofRecommended.equals("") || storedJSONValuesofRecommended.equals("")) {

            //Load For first time

            loadRecommendedApps();

        } else {

            // If parsing fails, the date stays null, and the data is fetched again.
            Date strDate = null;
            Date strCurrentDate = null;
            try {
                strDate = formatter.parse(storedDateofRecommended);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                strCurrentDate = formatter.parse(getCurrentDateText());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Example: a date stored on an earlier day parses to a midnight before today's
            // midnight, compareTo returns a negative value, and the list is fetched again. A date
            // from today compares equal, so the cached JSON is used. If today's date fails to
            // parse while the stored one does not, compareTo throws, the catch leaves isNextDay
            // false, and the cache is used.
            boolean isNextDay = false;
            try {
                if (strDate == null || strDate.compareTo(strCurrentDate) < 0) {
                    System.out.println("strCurrentDate is Greater than strDate");

                    isNextDay = true;

                } else {

                    isNextDay = false;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isNextDay) {
                //Load from Server
                loadRecommendedApps();
            } else {
                // A cached string that is not valid JSON is only printed. The grid stays empty,
                // and no new fetch happens until the stored date falls behind today.
                try {
                    JSONObject responseObject = new JSONObject(storedJSONValuesofRecommended);
                    setData(responseObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //Load From Shared Preferences
            }

        }


    }

    /**
     * Instance form of the static loadNativeAd, applied to this activity.
     */
    public void load_Native_ad_on_click() {
        loadNativeAd(this);
    }

    /**
     * AD_BACK_COUNT cycles from 1 up to AD_BACK_TOTAL_COUNT. Example with a total of 3: a stored 1
     * becomes 2 and the screen closes, then 2 becomes 3 and it closes, then at 3 the count resets
     * to 1 and an ad is tried instead, and that branch does not call finish itself. A stored 0
     * simply closes the screen every time.
     */
    @Override
    public void onBackPressed() {
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);

        if (backCount == 0) {
            finish();
        } else {
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, 1);

                // A loaded interstitial is shown first. If none is loaded but any of the listed ad
                // flags is set, the press does nothing. The CommonFunction dialog opens only when
                // every flag is clear.
                if (managerFullAd.isLoaded()) {
                    managerFullAd.show_admob_full_Ad(this, "back");

                } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {

                } else {

                    CommonFunction commonFunction = new CommonFunction(this, "back");
                    commonFunction.Qureka_Lite_dailog();

                }

            } else {
                backCount++;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                finish();
            }

        }
    }

    public static final int DEFAULT_FLAG = 0;


    @Override
    public void onPause() {

        // AD_CHECK_RESUME reads "1" only while this screen sits between onResume and onPause.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");

    }

    /**
     * When Utility reports no connectivity, nothing happens, not even the spinner, and the grid
     * stays empty for this launch.
     */
    public final void loadRecommendedApps() {


        if (Utility.isConnectivityAvailable(RecomendedAppsDialog.this)) {

            spinner.setVisibility(View.VISIBLE);

            // A new request queue is created on every call.
            RequestQueue queue = Volley.newRequestQueue(RecomendedAppsDialog.this);
            StringRequest strRequest = new StringRequest(Request.Method.POST, Server.getAbsoluteUrl("/recommended"), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // Only a response that parses as JSON is cached, together with today's
                        // date. A parse failure hides the spinner and leaves the cache unchanged.
                        spinner.setVisibility(View.GONE);
                        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, response);
                        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, getCurrentDateText());
                        setData(responseObject);

                    } catch (JSONException e) {
                        spinner.setVisibility(View.GONE);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {


                    // A network error only hides the spinner and leaves both the cache and the
                    // grid as they were.
                    spinner.setVisibility(View.GONE);
                }
            }) {

                @Override
                public Map<String, String> getParams() {
                    // These are sent as POST form fields: the app code and a fixed device id
                    // string.
                    Map<String, String> params = new HashMap<>();
                    params.put(PushUser.APP_CODE, PushUser.APP_CODE_VALUE);
                    params.put(PushUser.APP_ANDROID_ID, "1234");
                    return params;
                }


            };
            // The queue's response cache is cleared before the request is added, so the reply is
            // not served from responses stored earlier.
            queue.getCache().clear();
            queue.add(strRequest);
        }

    }

    /**
     * Formats the current moment with the shared pattern. The println only logs it.
     */
    public final String getCurrentDateText() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        return formatter.format(calendar.getTime());

    }

    /**
     * If App_Version is missing, the JSONException ends the method at once and no grid is built. A
     * version that is not a number throws NumberFormatException only after the grid is already
     * set, and both exceptions are caught by the outer catch.
     */
    public final void setData(JSONObject responseObject) {
        try {
            SharePrefUtils.putString(PushUser.APP_VERSION, responseObject.getString("App_Version"));
            spinner.setVisibility(View.GONE);

            // A bad entry stops the loop at that point, but the models added so far are kept and
            // the grid is still built. If RecomendedApps is missing, the grid is built with no
            // items.
            try {

                JSONArray latest = responseObject.getJSONArray("RecomendedApps");

                for (int i = 0; i < latest.length(); i++) {

                    JSONObject packageNameObject = latest.getJSONObject(i);

                    RecommandDatabaseModel recomendedModel = new RecommandDatabaseModel();

                    recomendedModel.setName(packageNameObject.getString("name"));
                    recomendedModel.setIcon(packageNameObject.getString("icon"));
                    recomendedModel.setIcon2(packageNameObject.getString("icon2"));
                    recomendedModel.setIcon3(packageNameObject.getString("icon3"));
                    recomendedModel.setLink(packageNameObject.getString("link"));
                    recomendedModel.setType(packageNameObject.getString("type"));
                    recomendedAppArrayList.add(recomendedModel);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only entries whose type equals "2" reach the adapter.
            ArrayList<RecommandDatabaseModel> databaseArrayList = new ArrayList<>();
            for (int i = 0; i < recomendedAppArrayList.size(); i++) {
                if (recomendedAppArrayList.get(i).getType().equals("2")) {
                    databaseArrayList.add(recomendedAppArrayList.get(i));
                }
            }
            recomendedAppsDailogAdapter_new = new RecomendedAppsDailogAdapter_New(RecomendedAppsDialog.this, databaseArrayList, 7, "1");
            recyclerView.setAdapter(recomendedAppsDailogAdapter_new);


            // Example: a stored version of "1.2" parses to 1.2, which is above 1.1, so the upgrade
            // dialog opens. A value of "1.1" or lower does not open it.
            if (!SharePrefUtils.getString(PushUser.APP_VERSION, "" + PushUser.APP_VERSION_VALUE).isEmpty()) {

                if (Double.parseDouble(SharePrefUtils.getString(PushUser.APP_VERSION, "" + PushUser.APP_VERSION_VALUE)) > Double.parseDouble("1.1")) {

                    showUpgradeDialog();
                }

            }


        } catch (JSONException | NumberFormatException e) {

            e.printStackTrace();

        }
    }

    /**
     * Builds a cancelable dialog without a title. OK opens this app's store page through a market:
     * URI and closes the dialog even when no app can handle that URI. Remind Later only closes the
     * dialog.
     */
    public final void showUpgradeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.upgrade_version_dailog_activity);

        TextView txtOk = dialog.findViewById(R.id.txtOK);
        TextView txtRemindLater = dialog.findViewById(R.id.txtREMINDLATER);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        txtRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

        // Sizing is applied once the dialog is showing: the width matches the screen and the
        // height wraps the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }
}
