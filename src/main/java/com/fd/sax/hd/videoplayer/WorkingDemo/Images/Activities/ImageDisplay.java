/*
 * Shows the images of one folder in a three-column grid read from MediaStore, or all images when
 * no "folderName" extra is given. Tapping a picture opens pictureBrowserFragment over the grid.
 * Back presses made while that fragment is visible are counted in SharePrefUtils, and every
 * configured number of them shows a full-screen ad. Around the grid it runs a banner, a native ad,
 * and a static promo card that stays until the native ad loads. setupStaticAd depends on mediation
 * and static_ad being set first in onCreate, and it runs again on each resume.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.MarginDecoration;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.PicHolder;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.itemClickListener;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureBrowserFragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureFacer;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.picture_Adapter;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;


public class ImageDisplay extends AppCompatActivity  implements itemClickListener {
    public ArrayList<pictureFacer> images;
    public RecyclerView recyclerView;
    public String folderName;
    public ProgressBar loader;
    public TextView folderNameText;
    /**
     * Null until the first tap. onBackPressed only counts presses toward an ad while this fragment
     * exists and is visible.
     */
    public pictureBrowserFragment browserFragment;

    //ads integration
    public LinearLayout nativeAdContainer;
    /**
     * Read once in onCreate. In setupStaticAd and loadNativeAd, "0" picks the AdMob native ad and
     * any other value the Facebook one.
     */
    public String mediation;

    //static ad integration
    public RelativeLayout static_ad;

    public AppOpenManager appOpenManager;
    public Custom_Full_Ad fullAd;
    public LinearLayout bannerContainer;
    /**
     * Working copy of AD_BACK_COUNT; the preference holds the real count, so it survives this
     * activity being recreated.
     */
    public int backCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        folderNameText=findViewById(R.id.foldername);
        //splash ad integration
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;

        //New Ad integration
        mediation =  SharePrefUtils.getString(Constant_ad.MEDIATION, "0");

        nativeAdContainer = findViewById(R.id.hscrollContainer);
        TextView loadingText = findViewById(R.id.text_load);
        static_ad=findViewById(R.id.rl_static_ad);

        //banner ad init
        bannerContainer = findViewById(R.id.bannerAd);
        // Shows the cached banner of the configured type, or requests a new one when the cache is
        // empty; onResume repeats this on every return.
        if(SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE,"0").equals("0"))
        {
            if(Splash_Screen.custom_banner_ad.CheckAdCache() !=null)
            {
               Splash_Screen.custom_banner_ad.loadNativeAdFromCache(ImageDisplay.this, bannerContainer);
            }
            else
            {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(ImageDisplay.this, bannerContainer);
            }
        }
        else
        {
            if(Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() !=null)
            {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(ImageDisplay.this, bannerContainer);
            }
            else
            {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(ImageDisplay.this, bannerContainer);
            }
        }

        //static ad init
        setupStaticAd();

        // A missing extra leaves folderName null. The screen is then titled "Images" and the query
        // returns all images.
        folderName=getIntent().getStringExtra("folderName");
        if (folderName==null)
        {
            folderNameText.setText("Images");
        }
        else
            {
                folderNameText.setText(folderName);
            }
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        images = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(this));
        recyclerView.hasFixedSize();
        loader = findViewById(R.id.loader);
        // images was just created empty, so this always runs. The query is synchronous, so the
        // loader is shown and hidden within this same call.
        if (images.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            images = getAllImagesByFolder(folderName);
            recyclerView.setAdapter(new picture_Adapter(images, this, this));
            loader.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the static promo card from the stored title, body and image names, falling back to
     * string resources for the text. Images load from a fixed base URL plus the stored file name.
     * It then shows a cached native ad in nativeAdContainer, with a listener that hides the card
     * once an ad loads.
     */
    public final void setupStaticAd() {
        ImageView iconView = findViewById(R.id.ad_static_app_icon);
        ImageView mediaView = findViewById(R.id.ad_static_media);
        TextView titleView = findViewById(R.id.ad_static_headline);
        TextView descView = findViewById(R.id.ad_static_body);
        LinearLayout staticAdInner=findViewById(R.id.ll_static_ad_inner);

        titleView.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE,getString(R.string.ad_static_name)));
        descView.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY,getString(R.string.ad_static_disc)));

        Glide.with(ImageDisplay.this)
                    .load("https://api2.media.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                    .into(iconView);

        Glide.with(ImageDisplay.this)
                    .load("https://api2.media.example/our_ads_images/" +SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                    .into(mediaView);

        // The inner card is hidden only when the path is empty, whether that is the stored path or
        // the AD_STATIC_URL default used when none is stored. The outer card stays clickable.
        if(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")){
            staticAdInner.setVisibility(View.GONE);
        }


        static_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read again at click time. If no app can open it, the exception is
                // caught and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        //Creating Instance Of Native Ad And Pre-Load it!
        if (mediation.equals("0")){
            // Mediation "0" shows the cached AdMob native ad and anything else the Facebook one.
            // The listener registered next reloads the ad or hides the static card on ad events.
            Splash_Screen.full_Native.loadNativeAdFromCache(ImageDisplay.this, nativeAdContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new MyAdViewAdListener());
        }else {
            Splash_Screen.full_Native_FB.loadNativeAdCache(ImageDisplay.this, nativeAdContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new MyFacebookViewAdListener());
        }

    }

    /**
     * Queries DATA, DISPLAY_NAME and SIZE for all external images, or only for rows whose DATA
     * contains path anywhere. For example, path "Camera" matches "/DCIM/Camera/a.jpg" and also
     * "/DCIM/Camera2/b.jpg". No sort order is passed, so the provider's default order applies
     * before the reversal below.
     */
    public ArrayList<pictureFacer> getAllImagesByFolder(String path) {
        ArrayList<pictureFacer> images = new ArrayList<>();
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        Cursor cursor;
        if (path == null) {
            cursor = this.getContentResolver().query(allImagesUri, projection, null, null, null);
        } else {
            cursor = this.getContentResolver().query(allImagesUri, projection, MediaStore.Images.Media.DATA + " like ? ", new String[]{"%" + path + "%"}, null);
        }
        try {
            // Any failure is caught below. A null cursor, or an empty result where reading the
            // first row throws, yields an empty list. A failure partway through returns the rows
            // read so far, unreversed.
            cursor.moveToFirst();
            do {
                pictureFacer pic = new pictureFacer();
                pic.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                pic.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                pic.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                images.add(pic);
            } while (cursor.moveToNext());
            cursor.close();
            ArrayList<pictureFacer> newestFirst = new ArrayList<>();
            // Reverses the provider order, so rows [a, b, c] become [c, b, a].
            for (int i = images.size() - 1; i > -1; i--) {
                newestFirst.add(images.get(i));
            }
            images = newestFirst;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }


    @Override
    public void onPicClicked(PicHolder holder,  int position, ArrayList<pictureFacer> imagesArray) {
        // The fragment gets the full list and the tapped position. The shared element name is the
        // position plus "picture", for example "4picture" for position 4. The browser's matching
        // view must carry the same transition name for the animation to link the two. Adding to
        // the back stack lets back remove the browser and return to the grid.
        browserFragment = pictureBrowserFragment.newInstance(imagesArray, position,this);
        browserFragment.setEnterTransition(new Fade());
        browserFragment.setExitTransition(new Fade());
        getSupportFragmentManager().beginTransaction()
                .addSharedElement(holder.picture, position + "picture")
                .add(R.id.displayContainer, browserFragment)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void onPicClicked(String folderName, String path) {


    }
    /**
     * Presses are counted only while the browser fragment is visible; any other press just goes
     * back. The fragment is popped before any ad is shown.
     */
    @Override
    public void onBackPressed() {
        if (browserFragment != null) {
            if (browserFragment.isVisible()) {
                backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
                // A stored count of 0 turns the ad off, since it is never incremented from there.
                // Otherwise, with AD_BACK_TOTAL_COUNT 3, say, counts 1 and 2 increment, and the
                // press that finds 3 resets the count to 1 and tries an ad, so every third press
                // shows one. With both defaults at 1, every press does.
                if (backCount == 0) {
                    super.onBackPressed();
                } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                    backCount = 1;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, 1);
                    super.onBackPressed();
                    // Fallback order is the full ad, then the app-open ad. If neither is loaded,
                    // the CommonFunction dialog opens only when none of the static ad-loaded flags
                    // is set.
                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(ImageDisplay.this, "");
                    } else if (appOpenManager.isLoaded()) {
                        appOpenManager.show_admob_full_Ad(ImageDisplay.this, "");
                    } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp
                            || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad
                            || CommonFunction.isQurekaAdLoad) {

                    } else {
                        CommonFunction commonFunction = new CommonFunction(ImageDisplay.this, "");
                        commonFunction.Qureka_Lite_dailog();
                    }
                } else {
                    backCount++;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Keeps the static card as a fallback: it is hidden once a native ad loads. Opening the ad
     * triggers loadNativeAd to fetch a replacement.
     */
    private class MyAdViewAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {

        @Override
        public void onAdOpened() {
            loadNativeAd(ImageDisplay.this);
        }

        @Override
        public void onAdFailedToLoad() {

        }

        @Override
        public void onAdLoaded() {
            static_ad.setVisibility(View.GONE);
        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdClosed() {

        }
    }

    /**
     * Same behavior as MyAdViewAdListener, applied to the Facebook native ad.
     */
    private class MyFacebookViewAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

        @Override
        public void onAdOpened() {
            loadNativeAd(ImageDisplay.this);
        }

        @Override
        public void onAdFailedToLoad() {

        }

        @Override
        public void onAdLoaded() {
             static_ad.setVisibility(View.GONE);
        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdClosed() {

        }
    }
    /**
     * Fetches a fresh native ad into nativeAdContainer instead of using the cache, choosing the
     * network by mediation exactly as setupStaticAd does. It then registers a new listener of the
     * matching type, so the next ad opening repeats this cycle.
     */
    public static void loadNativeAd(ImageDisplay display) {
        if (display.mediation.equals("0")){
            Splash_Screen.full_Native.loadNativeAd(display, display.nativeAdContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(display.new MyAdViewAdListener());
        }else {
            Splash_Screen.full_Native_FB.loadNativeAd(display, display.nativeAdContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(display.new MyFacebookViewAdListener());
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the static card and native ad on every return, which also re-registers the ad
        // listener.
        setupStaticAd();

        // AD_CHECK_RESUME is "1" while this activity is resumed and is set back to "0" in onPause.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"1");

        //banner ad
        if(SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE,"0").equals("0"))
        {
            if(Splash_Screen.custom_banner_ad.CheckAdCache() !=null)
            {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(ImageDisplay.this, bannerContainer);
            }
            else
            {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(ImageDisplay.this, bannerContainer);
            }
        }
        else
        {
            if(Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() !=null)
            {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(ImageDisplay.this, bannerContainer);
            }
            else
            {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(ImageDisplay.this, bannerContainer);
            }
        }


    }
    @Override
    public void onPause() {
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"0");
        super.onPause();
    }

}
