/*
 * Shows the recommended-apps list and caches the server's JSON in shared preferences, together
 * with the day it was fetched. onCreate reuses the cached JSON when both cache entries exist and
 * the stored day is not earlier than today. Otherwise it calls fetchRecommendedApps, which POSTs
 * to the recommended endpoint through Volley, stores the body and today's date on success, and
 * passes the parsed object to setData. setData saves the reported app version, builds models from
 * the RecomendedApps array, shows those of type "1", and may open the update dialog. onCreate
 * binds progressBar and recyclerView before either path runs, because both paths use them.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fd.sax.hd.videoplayer.R;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.github.evtevia.Notification.Push.FCMActivity;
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

public class RecommandedAppsActivity extends FCMActivity {

    /**
     * Bound in onCreate; setData replaces its adapter each time it runs.
     */
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public RecomendedAppsDailogAdapter_New adapter;
    public ProgressBar progressBar;

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isConnectivityAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * setData appends every parsed app here before filtering by type; nothing in this class clears
     * it.
     */
    public ArrayList<RecommandDatabaseModel> recommandedApps = new ArrayList<>();
    /**
     * Shared by getCurrentDate and the cache check in onCreate, so the stored date string and the
     * one it is compared with are formatted and parsed with the same pattern and default locale.
     */
    public SimpleDateFormat day;

    {

        day = new SimpleDateFormat("dd-MMM-yyyy");
    }
    /**
     * Formats the current moment with day, which drops the time of day. The same string is stored
     * as the cache date and parsed again in onCreate.
     */
    public final String getCurrentDate() {

        Calendar calendar = Calendar.getInstance();

        System.out.println("Current time => " + calendar.getTime());


        return day.format(calendar.getTime());
    }

    /**
     * Does nothing when Utility reports no connection: the progress bar is not shown and no list
     * is set.
     */
    public final void fetchRecommendedApps() {

        if (Utility.isConnectivityAvailable(this)) {

            progressBar.setVisibility(View.VISIBLE);


            // A new queue is built on each call. The request runs off the main thread, and Volley
            // delivers its listeners back on the main thread, where the views are touched.
            RequestQueue queue = Volley.newRequestQueue(this);
            // POST to the server's recommended path; the body arrives as a String and is parsed as
            // JSON in onResponse.
            StringRequest sr = new StringRequest(Request.Method.POST, Server.getAbsoluteUrl("/recommended"), new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {

                        // Parsed before anything is stored, so a non-JSON body throws here and
                        // skips caching and setData; the catch then hides the progress bar.
                        final JSONObject jsonObject = new JSONObject(response);

                        progressBar.setVisibility(View.GONE);
                        // The raw body, not the parsed object, is cached so that onCreate can
                        // rebuild a JSONObject from it on a later launch. The date stored next
                        // makes that cache count as today's.
                        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, response);
                        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, getCurrentDate());

                        setData(jsonObject);


                    } catch (JSONException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Blanking the stored date makes onCreate's both-non-empty check fail on the
                    // next launch, so it fetches again instead of showing the older cached JSON.
                    SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, "");

                    progressBar.setVisibility(View.GONE);
                }
            }) {

                @Override
                public Map<String, String> getParams() {

                    // Sent as form fields of the POST: the app code and a fixed Android id string.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(PushUser.APP_CODE, PushUser.APP_CODE_VALUE);
                    params.put(PushUser.APP_ANDROID_ID, "1234");

                    return params;
                }

            };


            // Empties the queue's response cache before the request is queued.
            queue.getCache().clear();
            queue.add(sr);

        }

    }

    /**
     * Builds a titleless, cancelable dialog from the upgrade layout. OK opens this app's store
     * page through a market URI, and Remind Later only dismisses it.
     */
    public final void showUpdateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.upgrade_version_dailog_activity);

        TextView txtOK = dialog.findViewById(R.id.txtOK);
        TextView txtReminLater = dialog.findViewById(R.id.txtREMINDLATER);

        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try {
                    // When no app handles market URIs, ActivityNotFoundException is caught and the
                    // dialog still closes.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        txtReminLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The layout is applied after show() so the window spans the screen width while its height
        // wraps the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        setContentView(R.layout.recomended_apps_activity_exit);
        final LinearLayout mainLayout = findViewById(R.id.linearMain_RecomendedActivity);

        ViewGroup.LayoutParams params1 = mainLayout.getLayoutParams();
        mainLayout.setLayoutParams(params1);

        progressBar = findViewById(R.id.progress_HistoryLoader);

        Window window = getWindow();
        // The status bar is tinted only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);


        // The cache is considered only when both the cached JSON and its date are non-empty;
        // otherwise the else branch fetches.
        String oldJson = SharePrefUtils.getString(Constant_ad.RECOMMANDED_DATA, "");
        String strDate = SharePrefUtils.getString(Constant_ad.RECOMMANDED_DATE, "");
        if(!strDate.equals("")&&!oldJson.equals(""))
        {
            Date ObjDate = null;
            try {
                ObjDate = day.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If only this parse fails, ObjDate.compareTo(null) throws NullPointerException. The
            // catch below swallows it, so isNextDay stays false and the cached JSON is shown.
            Date CurrentDate = null;
            try {
                CurrentDate = day.parse(getCurrentDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean isNextDay = false;
            try {
                // Both values were parsed from "dd-MMM-yyyy", so the time of day is gone and only
                // whole days are compared. A stored day earlier than today gives a negative result
                // and triggers a refetch. The same day reuses the cached JSON. A stored day that
                // cannot be parsed (say, after a change of language) also triggers a refetch.
                if (ObjDate == null || ObjDate.compareTo(CurrentDate) < 0) {
                    System.out.println("strCurrentDate is Greater than strDate");
                    isNextDay = true;

                } else isNextDay=false;

            } catch (Exception e) {
                e.printStackTrace();
            }
            /* new data */
            if(isNextDay)
            fetchRecommendedApps();
            else
            {
                /* old data */
                JSONObject response= null;
                // If the cached string is not valid JSON, setData is skipped and no adapter is
                // set.
                try {
                    response =new JSONObject(oldJson);
                    setData(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        else {
            fetchRecommendedApps();
        }

    }



    /**
     * The home/up item closes the screen; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }



    /* fills the list and shows the update dialog when a newer version is available */

    public final void setData(JSONObject response) {
        // App_Version is read first, so a response without it throws JSONException into the outer
        // catch before any list is built. In the inner try, each app needs all six string keys. A
        // missing key stops the loop at that item and keeps the apps already added, and the list
        // is still filtered and shown.
        try {

            SharePrefUtils.putString(PushUser.APP_VERSION, response.getString("App_Version"));
            progressBar.setVisibility(View.GONE);

            try {
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject appObject = jsonArray.getJSONObject(i);
                    RecommandDatabaseModel
                            recommandDatabaseModel = new RecommandDatabaseModel();

                    recommandDatabaseModel.setName(appObject.getString("name"));
                    recommandDatabaseModel.setIcon(appObject.getString("icon"));
                    recommandDatabaseModel.setIcon2(appObject.getString("icon2"));
                    recommandDatabaseModel.setIcon3(appObject.getString("icon3"));
                    recommandDatabaseModel.setLink(appObject.getString("link"));
                    recommandDatabaseModel.setType(appObject.getString("type"));


                    recommandedApps.add(recommandDatabaseModel);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only apps whose type is exactly "1" reach the adapter. For example, entries of types
            // "1", "2", "1" give a list of two.
            ArrayList<RecommandDatabaseModel> datalist = new ArrayList<>();
            for (int i=0;i<recommandedApps.size();i++)
            {
                if(recommandedApps.get(i).getType().equals("1"))
                {
                    datalist.add(recommandedApps.get(i));
                }
            }

            // A new adapter replaces any earlier one on each call.
            adapter = new RecomendedAppsDailogAdapter_New(RecommandedAppsActivity.this,datalist,5,"1");
            recyclerView.setAdapter(adapter);

            // Compares the stored version as a double against 1.1. For example, "1.2" shows the
            // dialog, while "1.1" or "1.05" do not. A non-numeric value throws
            // NumberFormatException, caught below: the list stays and no dialog shows.
            if(!SharePrefUtils.getString(PushUser.APP_VERSION,PushUser.APP_VERSION_VALUE+"").isEmpty()
                    && Double.parseDouble(SharePrefUtils.getString(PushUser.APP_VERSION,PushUser.APP_VERSION_VALUE+""))>Double.parseDouble("1.1"))
            {
                showUpdateDialog();
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
