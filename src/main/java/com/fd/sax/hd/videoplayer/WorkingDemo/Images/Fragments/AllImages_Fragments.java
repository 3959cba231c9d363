/*
 * Lists every image in the device's external MediaStore images collection in a three-column grid,
 * newest first. Tapping a picture overlays a pictureBrowserFragment with a shared-element fade.
 * The fragment also fills a banner slot and a native ad slot through the static ad objects held on
 * Splash_Screen. AD_BANNER_TYPE chooses the banner variant, and MEDIATION chooses between the
 * Custom_Admob_Native_Ad and Custom_Fb_Native_Ad paths. A house ad built from stored strings stays
 * visible until a native ad reports loaded. onCreateView must assign root and the containers
 * before setupAds runs, and onResume repeats both the ad and the banner setup.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.MarginDecoration;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.PicHolder;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.itemClickListener;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureBrowserFragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureFacer;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.picture_Adapter;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;

public class AllImages_Fragments extends Fragment implements itemClickListener {

    /**
     * Opens the full-screen browser on the clicked picture. The shared-element name is the
     * position plus "picture" (position 4 gives "4picture") and must match the name the grid's
     * holder uses. addToBackStack lets Back remove the overlay and return to the grid.
     */
    @Override
    public void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> imgList) {
        browserFragment = pictureBrowserFragment.newInstance(imgList, position, getContext());
        browserFragment.setEnterTransition(new Fade());
        browserFragment.setExitTransition(new Fade());

        getActivity().getSupportFragmentManager().beginTransaction()
                .addSharedElement(holder.picture, String.valueOf(position) + "picture")
                .add(R.id.displayContainer, browserFragment).addToBackStack(null)
                .commit();

    }



    @Override
    public void onPicClicked(String folderName, String path) {

    }


    public RecyclerView recyclerView;
    public ProgressBar loader;
    public ArrayList<pictureFacer> pictures;
    public View root;
    public Custom_Admob_Native_Ad full_Native = new Custom_Admob_Native_Ad();

    public Custom_Fb_Native_Ad full_Native_FB = new Custom_Fb_Native_Ad();
    /**
     * House ad layout; every native-ad listener in this class hides it as soon as a network ad
     * reports onAdLoaded.
     */
    public RelativeLayout staticAdLayout;

    /**
     * adContainer is where native ads are drawn, and bannerContainer is where the banner is drawn;
     * both are found in onCreateView before any ad call uses them.
     */
    public LinearLayout adContainer,bannerContainer;
    /**
     * "0" selects the Splash_Screen.full_Native path with tag "16"; any other value selects
     * Splash_Screen.full_Native_FB with tag "21".
     */
    public String mediation;
    public pictureBrowserFragment browserFragment;

    public AllImages_Fragments() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_all_images__fragments, container, false);
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        adContainer = root.findViewById(R.id.hscrollContainer);
        TextView loadingText = root.findViewById(R.id.text_load);
        staticAdLayout = root.findViewById(R.id.rl_static_ad);
        bannerContainer = root.findViewById(R.id.bannerAd);

        // AD_BANNER_TYPE "0" (also the default) uses the standard banner and any other value the
        // adaptive one. Each variant draws from its cache when one exists and otherwise reloads.
        // onResume repeats this block.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE,"0").equals("0")){

            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), bannerContainer);
            }else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(getActivity(), bannerContainer);

            }

        }else {

            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), bannerContainer);
            }else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), bannerContainer);

            }

        }

        // Must come after root, adContainer and staticAdLayout are assigned, because setupAds and
        // its listeners use them.
        setupAds();



        pictures = new ArrayList<>();
        recyclerView = root.findViewById(R.id.recycler_view);
        // Three columns per row; MarginDecoration adds the spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.addItemDecoration(new MarginDecoration(getContext()));
        recyclerView.hasFixedSize();
        loader = root.findViewById(R.id.loader);

        // pictures was just created empty, so this branch runs on every onCreateView. The
        // MediaStore query therefore runs synchronously on the calling thread before the adapter
        // is attached.
        if (pictures.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            pictures = getAllImagesByFolder();
            recyclerView.setAdapter(new picture_Adapter(pictures, getActivity(),this));
            loader.setVisibility(View.GONE);
        }


        return root;
    }


    /**
     * Queries file path, display name and size for all external images, with no selection and a
     * null sort order, so rows come in the provider's default order. Each row is copied into a
     * pictureFacer, and the list is then reversed, so rows A, B, C come back as C, B, A.
     */
    public ArrayList<pictureFacer> getAllImagesByFolder() {
        ArrayList<pictureFacer> images = new ArrayList<>();
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        Cursor cursor = getActivity().getContentResolver().query(allImagesUri, projection, null, null, null);
        try {
            // With zero rows moveToFirst returns false, and the first getString throws, which the
            // catch turns into an empty list. A null cursor also ends in the catch with an empty
            // list. A failure partway through leaves the rows read so far in their original order.
            cursor.moveToFirst();
            do {
                pictureFacer pic = new pictureFacer();
                pic.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                pic.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                // SIZE is read as a string, so callers get the byte count as text.
                pic.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                images.add(pic);
            } while (cursor.moveToNext());
            cursor.close();
            // Newest images first
            ArrayList<pictureFacer> newestFirst = new ArrayList<>();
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


    /**
     * Builds the house ad from stored title, body, icon and banner names, falling back to string
     * resources for the text. It then attaches the network native ad chosen by mediation. The
     * native load goes fresh when the object's cache check returns null and comes from the cache
     * otherwise.
     */
    private void setupAds() {
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        staticAdLayout = root.findViewById(R.id.rl_static_ad);
        ImageView staticAdIcon = root.findViewById(R.id.ad_static_app_icon);
        ImageView staticAdBanner = root.findViewById(R.id.ad_static_media);
        TextView staticAdHeadline = root.findViewById(R.id.ad_static_headline);
        TextView staticAdBody = root.findViewById(R.id.ad_static_body);
        LinearLayout staticAdInner = root.findViewById(R.id.ll_static_ad_inner);
        staticAdHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        staticAdBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        Glide.with(this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(staticAdIcon);
        Glide.with(this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(staticAdBanner);
        String staticAdPath = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
        // An empty stored target path hides the inner part of the house ad. The outer layout stays
        // visible and clickable.
        if (staticAdPath.equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }
        // The target is reread at click time and opened with ACTION_VIEW. If no app can handle it,
        // ActivityNotFoundException is caught and the tap does nothing.
        root.findViewById(R.id.rl_static_ad).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Both networks use the same listener pattern: a loaded ad hides the house ad, and an
        // opened ad triggers loadAdByMediation to request the next one.
        if (mediation.equals("0")) {
            if (Splash_Screen.full_Native.CheckAdCache() == null) {
                Splash_Screen.full_Native.loadNativeAd(getActivity(), adContainer, "16");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        staticAdLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadAdByMediation();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

            } else {
                Splash_Screen.full_Native.loadNativeAdFromCache(getActivity(), adContainer, "16");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadAdByMediation();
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
            if (Splash_Screen.full_Native_FB.CheckAdCache() == null) {
                Splash_Screen.full_Native_FB.loadNativeAd(getActivity(), adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadAdByMediation();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

            } else {
                // The Fb path's cached draw is named loadNativeAdCache, unlike
                // loadNativeAdFromCache on the AdMob path.
                Splash_Screen.full_Native_FB.loadNativeAdCache(getActivity(), adContainer, "21");

                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadAdByMediation();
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
     * Runs after the user opens a native ad, using the mediation value stored by setupAds. Path
     * "0" redraws from the full_Native cache, and the other path starts a fresh full_Native_FB
     * load. These listeners leave onAdOpened empty, so each opened ad chains only this one
     * request.
     */
    private void loadAdByMediation() {
        if (mediation.equals("0")) {
            Splash_Screen.full_Native.loadNativeAdFromCache(getActivity(), adContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(getActivity(), adContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {

                    staticAdLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {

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
     * onResume also follows onCreateView on first display, so on that first showing the native ad
     * and banner setup each run twice.
     */
    @Override
    public void onResume() {
        super.onResume();

        setupAds();

        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE,"0").equals("0")){

            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), bannerContainer);
            }else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(getActivity(), bannerContainer);

            }

        }else {

            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), bannerContainer);
            }else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), bannerContainer);

            }

        }

    }
}
