/*
 * Screen with WhatsApp and Facebook buttons and an ad area. A static house ad takes its title,
 * body, images and link from SharePrefUtils strings, with images loaded by Glide. A native ad is
 * requested from the shared Splash_Screen.full_Native loader into adContainer, and the static ad
 * is hidden once that ad loads. initViews runs in onCreateView and again on every onResume,
 * rebinding the ad views and registering a fresh listener each time. Opening the native ad
 * triggers loadNativeAd, which requests a new ad and swaps in a FragmentAdListener. onDestroyView
 * detaches whichever listener this fragment last set.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import unnamed.FacebookClickListener;
import unnamed.FragmentAdListener;
import unnamed.WhatsAppClickListener;

public class Status_Fragments extends Fragment {
    public RelativeLayout staticAdLayout;
    public LinearLayout adContainer;
    public View rootView;
    public Custom_Full_Ad fullAd;
    public static final int DEFAULT_VALUE = 0;
    public AppOpenManager appOpenManager;

    public ImageView whatsappImage, fbImage;
    public int counter;
    // The listener this fragment last set on the shared native loader.
    public Custom_Admob_Native_Ad.MyAdViewAdListener nativeAdListener;

    /**
     * Stores both strings in the arguments Bundle under param1 and param2; the framework keeps
     * arguments across fragment recreation.
     */
    public static Status_Fragments newInstance(String param1, String param2) {
        Status_Fragments fragment = new Status_Fragments();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_status__fragments, container, false);
        fullAd = new MyApplication().getmanagerFullAd();
        this.appOpenManager = MyApplication.appOpenManager;
        this.whatsappImage = this.rootView.findViewById(R.id.img_whatsapp);
        this.fbImage = this.rootView.findViewById(R.id.img_fb);
        // Build.VERSION_CODES.R is API 30 (Android 11); from that version on the WhatsApp button
        // is hidden, though its click listener is still attached below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.whatsappImage.setVisibility(View.GONE);
        }
        this.whatsappImage.setOnClickListener(new WhatsAppClickListener(this));
        this.fbImage.setOnClickListener(new FacebookClickListener(this));
        // Must run after rootView is inflated, because every view in initViews is found through
        // it.
        initViews();
        return this.rootView;
    }

    public final void initViews() {
        adContainer = rootView.findViewById(R.id.hscrollContainer2);
        staticAdLayout = rootView.findViewById(R.id.rl_static_ad);
        ImageView iconView = rootView.findViewById(R.id.ad_static_app_icon);
        ImageView mediaView = rootView.findViewById(R.id.ad_static_media);
        TextView headlineView = rootView.findViewById(R.id.ad_static_headline);
        TextView bodyView = rootView.findViewById(R.id.ad_static_body);
        LinearLayout innerLayout = rootView.findViewById(R.id.ll_static_ad_inner);

        // Shows the stored title and body when present, otherwise the ad_static_name and
        // ad_static_disc string resources.
        headlineView.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        bodyView.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        // The image URL is the fixed host, then /our_ads_images/, then the stored file name. Glide
        // loads it asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load("https://api2.ads.example" + "/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(iconView);
        Glide.with(this).load("https://api2.ads.example" + "/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(mediaView);
        // The stored link, or AD_STATIC_URL when none is stored, is tested here; an empty link
        // hides the inner block.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            innerLayout.setVisibility(View.GONE);
        }
        // A tap opens the stored link with ACTION_VIEW. When no app can handle it,
        // ActivityNotFoundException is caught and only its stack trace is printed.
        staticAdLayout
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH,
                                            Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Fills adContainer from the shared loader. The listener is registered right after and
        // kept in nativeAdListener, so onDestroyView can recognise it by reference.
        Splash_Screen.full_Native.loadNativeAdFromCache(getActivity(), adContainer, "11");
        Splash_Screen.full_Native.setMyNativeAdListener(nativeAdListener = new Custom_Admob_Native_Ad.MyAdViewAdListener() {
            @Override
            public void onAdOpened() {
                // Opening the ad requests a fresh one into the same container and swaps in a new
                // listener.
                loadNativeAd(Status_Fragments.this);
            }

            @Override
            public void onAdLoaded() {
                // Once a native ad arrives, the static house ad is hidden.
                staticAdLayout.setVisibility(View.GONE);
            }

            // A failed load hides nothing, so the static ad stays visible as the fallback.
            @Override
            public void onAdFailedToLoad() {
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
     * Uses loadNativeAd rather than the cache variant. It stores the new FragmentAdListener back
     * in the fragment's nativeAdListener, so the reference check in onDestroyView still matches
     * it.
     */
    public static void loadNativeAd(Status_Fragments fragment) {
        Splash_Screen.full_Native.loadNativeAd(fragment.getActivity(),
                fragment.adContainer, "11");
        Splash_Screen.full_Native.setMyNativeAdListener(fragment.nativeAdListener = new FragmentAdListener(fragment));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats all of initViews: texts, Glide loads, click handler, a native ad
        // request and a new listener. Because the first resume follows onCreateView, initViews
        // runs twice when the screen first opens.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared loader outlives this view: a listener of this fragment still on it is dropped.
        if (Splash_Screen.full_Native.listener == nativeAdListener) {
            // The check is by reference, so a listener that another fragment set later stays on
            // the loader; only this fragment's own listener is cleared.
            Splash_Screen.full_Native.setMyNativeAdListener(null);
        }
    }
}
