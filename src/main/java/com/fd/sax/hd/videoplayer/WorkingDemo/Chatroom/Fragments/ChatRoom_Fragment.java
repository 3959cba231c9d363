/*
 * Shows the chat-room entry screen, where two buttons either open ChatRoomList_Activity or, on
 * every AD_COUNT-th tap, show a full-screen ad instead. Both buttons share one tap counter kept in
 * preferences. setupViews fills a static promo card from stored preferences and puts a native ad
 * into scrollContainer, using the shared ad instances held on Splash_Screen. mediationType picks
 * which ad implementation is used. setupViews runs from onCreateView and again on every onResume.
 * Its listeners hide the header and the static card once the native ad loads, and opening that ad
 * calls reloadNativeAd, whose listener shows them again.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.ChatRoomList_Activity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;


public class ChatRoom_Fragment extends Fragment {
    /**
     * Set in onCreateView. It is checked before appOpenManager when a tap lands on the ad turn.
     */
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;

    public static final int initialIndex = 0;


    public View rootView;
    public Custom_Admob_Native_Ad full_Native;
    public Custom_Fb_Native_Ad full_Native_FB;
    /**
     * Working copy of the preference value Constant_ad.COUNT. It is read at the start of each tap
     * and written back after it is incremented or reset.
     */
    public int callCount;
    /**
     * "0" selects the Custom_Admob_Native_Ad path and any other value selects Custom_Fb_Native_Ad.
     * It is assigned only in setupViews, so reloadNativeAd needs setupViews to have run first.
     */
    public String mediationType;

    public ImageView headerImage;
    public RelativeLayout staticAdLayout;
    public LinearLayout scrollContainer;

    public ChatRoom_Fragment() {
    }

    /**
     * Both parameters are ignored and no arguments bundle is attached.
     */
    public static ChatRoom_Fragment newInstance(String param1, String param2) {
        ChatRoom_Fragment fragment = new ChatRoom_Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chat_room_, container, false);

        // Both ad helpers must be assigned before the click handlers run, because the handlers
        // call them without null checks.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        setupViews();


        // Counter example with the default AD_COUNT of 2: a stored COUNT of 1 differs from 2, so
        // COUNT becomes 2 and the list opens with type "0". On the next tap COUNT equals 2, so it
        // resets to 1 and an ad is shown instead of the list.
        rootView.findViewById(R.id.img_live_call).setOnClickListener(v -> {
            callCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
            // Runs 500 ms later and re-enables the button. Together with the setClickable(false)
            // that follows, taps within that half second are ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.img_live_call).setClickable(true);

                }
            }, 500);
            rootView.findViewById(R.id.img_live_call).setClickable(false);
            if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) != SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                callCount++;
                SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                Intent intent = new Intent(getActivity(), ChatRoomList_Activity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            } else {
                callCount = 1;
                SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                // Fallback order is the loaded fullAd, then the loaded appOpenManager ad. If none
                // is loaded and any of the listed static flags is set, nothing more happens.
                // Otherwise the CommonFunction dialog is shown.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(getActivity(), "chatroom_fragment_0");
                } else
                if (appOpenManager.isLoaded()) {
                    appOpenManager.show_admob_full_Ad(getActivity(), "chatroom_fragment_0");
                } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                        || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                } else {
                    new CommonFunction(getActivity(), "chatroom_fragment_0").Qureka_Lite_dailog();
                }
            }
        });
        // Uses the same COUNT preference as the live-call button, so taps on either button advance
        // one shared interval. The list opens with type "1" here.
        rootView.findViewById(R.id.img_random_call).setOnClickListener(v -> {

            callCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
            if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) != SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                callCount++;
                SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                Intent intent = new Intent(getActivity(), ChatRoomList_Activity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                callCount = 1;
                SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                // Unlike the live-call button, the 500 ms click lock is applied only when the tap
                // falls on the ad branch.
                new Handler().postDelayed(() -> rootView.findViewById(R.id.img_random_call).setClickable(true), 500);
                rootView.findViewById(R.id.img_random_call).setClickable(false);

                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(getActivity(), "chatroom_fragment_1");
                } else
                if (appOpenManager.isLoaded()) {
                    appOpenManager.show_admob_full_Ad(getActivity(), "chatroom_fragment_1");
                } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                        || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                } else {
                    new CommonFunction(getActivity(), "chatroom_fragment_1").Qureka_Lite_dailog();
                }
            }
        });


return rootView;
    }

    /**
     * Re-reads every preference and re-finds every view each time it is called. It also starts a
     * native ad load or cache display and replaces that ad's listener, so each resume begins a new
     * ad request.
     */
    public final void setupViews() {
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        staticAdLayout = rootView.findViewById(R.id.rl_static_ad);
        headerImage = rootView.findViewById(R.id.img_header);
        scrollContainer = rootView.findViewById(R.id.hscrollContainer2);
        ImageView ic_app = rootView.findViewById(R.id.ad_static_app_icon);
        ImageView bannerImage = rootView.findViewById(R.id.ad_static_media);
        TextView banner_title = rootView.findViewById(R.id.ad_static_headline);
        TextView titleDisc = rootView.findViewById(R.id.ad_static_body);
        LinearLayout layoutStaticAd = rootView.findViewById(R.id.ll_static_ad_inner);
        // Title and body fall back to the string resources when the preferences hold no value.
        banner_title.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        titleDisc.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Image URL is a fixed base path joined with the stored file name. The stored name
        // defaults to empty when absent.
        Glide.with(this).load("https://api2.appserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(ic_app);
        Glide.with(this).load("https://api2.appserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(bannerImage);
        // Only the inner static layout is hidden when the stored path is empty, and rl_static_ad
        // keeps its tap listener. When no path is stored, the default AD_STATIC_URL is compared
        // instead.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            layoutStaticAd.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.rl_static_ad).setOnClickListener(view -> {
            try {
                // Opens the stored path with ACTION_VIEW. If no app can handle it, the exception
                // is caught and only logged, so the tap has no visible effect.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });


        if (mediationType.equals("0")) {
            // A null CheckAdCache means nothing is cached, so a fresh load is requested. Otherwise
            // the cached ad is rendered.
            if (Splash_Screen.full_Native.CheckAdCache()==null) {
                Splash_Screen.full_Native.loadNativeAd(getActivity(), scrollContainer, "11");
                // Registered after the load call. onAdLoaded hides the header image and the static
                // card so the native ad takes their place.
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad triggers a fresh load through reloadNativeAd, which also
                        // swaps in a listener with the opposite visibility behaviour.
                        reloadNativeAd(ChatRoom_Fragment.this);

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
            } else {
                Splash_Screen.full_Native.loadNativeAdFromCache(getActivity(), scrollContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(ChatRoom_Fragment.this);

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
            }
        } else {
            // Same cache-or-load structure as the other branch, using
            // Splash_Screen.full_Native_FB.
            if (Splash_Screen.full_Native_FB.CheckAdCache()==null) {
                Splash_Screen.full_Native_FB.loadNativeAd(getActivity(), scrollContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(ChatRoom_Fragment.this);

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
            } else {
                Splash_Screen.full_Native_FB.loadNativeAdCache(getActivity(), scrollContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(ChatRoom_Fragment.this);

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView and onResume both run, so setupViews executes twice and
        // two native ad requests start.
        setupViews();

    }

    /**
     * Always requests a new ad, without the cache check setupViews makes. Its listeners make the
     * header image and static card visible on both success and failure, reversing what the
     * setupViews listeners do. It reads fragment.mediationType, so that field must already be set.
     */
    public static void reloadNativeAd(ChatRoom_Fragment fragment) {
        if (fragment.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(fragment.getActivity(), fragment.scrollContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    fragment.headerImage.setVisibility(View.VISIBLE);
                    fragment.staticAdLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad() {
                    fragment.headerImage.setVisibility(View.VISIBLE);
                    fragment.staticAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {


                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } else {
            // Same reload through Splash_Screen.full_Native_FB, with the same visibility handling
            // as the other branch.
            Splash_Screen.full_Native_FB.loadNativeAd(fragment.getActivity(), fragment.scrollContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    fragment.headerImage.setVisibility(View.VISIBLE);
                    fragment.staticAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad() {
                    fragment.headerImage.setVisibility(View.VISIBLE);
                    fragment.staticAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }
    }
}
