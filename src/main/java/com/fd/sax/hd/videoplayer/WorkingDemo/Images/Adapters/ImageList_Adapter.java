/*
 * Shows a mixed list in a RecyclerView in which the class of each element picks the row:
 * ImageList_Model items become titled thumbnail cards, com.facebook.ads.Ad items get the bordered
 * native-ad layout, and anything else becomes a loading row that a Custom_Admob_Native_Ad fills.
 * getItemViewType maps element class to a view-type code, onCreateViewHolder inflates the matching
 * layout and refreshes the stored mediation flag, and onBindViewHolder fills the holder. Card taps
 * share a persisted tap counter (Constant_ad.COUNT in SharePrefUtils) with any other code that
 * reads it. Every AD_COUNT-th tap tries a full-screen ad before ImageDisplay is opened. All other
 * taps open ImageDisplay directly with the adapter's folder name.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageDisplay;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ImageList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed element list; getItemViewType decides each row's layout from the runtime class of the
     * element at that position.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Single folder name given at construction; every card passes this same value as the
     * "folderName" extra, whichever card was tapped.
     */
    public String folder;
    /**
     * Local copy of the persisted Constant_ad.COUNT value, reread from SharePrefUtils on every
     * card tap before it is compared or incremented.
     */
    public int clickCount;
    public String selectedFolder;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;
    /**
     * Set from SharePrefUtils each time onCreateViewHolder runs; loadMediationAd reads it, and
     * only the value "0" makes it issue a request.
     */
    public String mediation;
    /**
     * One instance shared by every loading row, so each bind of such a row sets a new listener on
     * the same object.
     */
    public Custom_Admob_Native_Ad nativeAd;
    public Tadpaq_class tadpaqAd;
    public Custom_Full_Ad fullAd;

    public ImageList_Adapter(Activity activity, ArrayList<Object> items, String folder) {
        this.activity = activity;
        this.items = items;
        this.folder = folder;
        FirebaseAnalytics.getInstance(activity);
        nativeAd = new Custom_Admob_Native_Ad();
        MyApplication application = new MyApplication();
        fullAd = application.getmanagerFullAd();
        MyApplication myApplication = new MyApplication(activity);
        tadpaqAd = myApplication.getmanagerTadpaq_class();

        tadpaqAd.isLoaded();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: an ImageList_Model gives RECIPE (0), an Ad gives NATIVE_AD (1), and any
        // other object, including a null element (instanceof is false), gives WITHOUT_NATIVE_AD
        // (2).
        Object item = items.get(position);
        if (item instanceof ImageList_Model) {
            return RECIPE;
        } else if (item instanceof Ad) {
            return NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the item now at this position, so the casts below hold only
        // while the list is not changed between view creation and binding.
        int viewType = getItemViewType(position);

        if (viewType == RECIPE) {
            // Bind data to Recipe item
            MyViewHolder recipeViewHolder = (MyViewHolder) holder;
            ImageList_Model model = (ImageList_Model) items.get(position);

            recipeViewHolder.title.setText(model.getimagetitle());

            // Glide shows the thumnail_img drawable until the image at the model's URL has loaded
            // into the card's ImageView.
            Glide.with(activity).load(model.getimageURl()).placeholder(R.drawable.thumnail_img).into(recipeViewHolder.image);

            recipeViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFolder = folder;
                    model.getimageURl();
                    // Worked case with the defaults (COUNT 1, AD_COUNT 2): the first tap finds
                    // 1≠2, stores 2 and opens directly. The second tap finds 2==2, stores 1 and
                    // tries an ad. With AD_COUNT N, the ad attempt comes on every Nth tap. If the
                    // stored count is already above AD_COUNT, equality is never reached and the
                    // count keeps growing.
                    clickCount = SharePrefUtils.getInt(Constant_ad.COUNT,1);

                    if(SharePrefUtils.getInt(Constant_ad.COUNT,1)== SharePrefUtils.getInt(Constant_ad.AD_COUNT,2)){
                         clickCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT,clickCount);
                        // The fullAd object is tried first and tadpaqAd second. When either ad is
                        // shown, this code does not start ImageDisplay itself and hands the
                        // activity, a tag string and the folder name to the ad call. Only when
                        // neither is loaded does it open ImageDisplay here.
                        if (fullAd.isLoaded()){
                            fullAd.show_admob_full_Ad(activity,"imagelist_adapter",selectedFolder);
                        } else if (tadpaqAd.isLoaded()) {
                            tadpaqAd.show_admob_full_Ad(activity,"imagelist_adapter",selectedFolder);
                        }else {
                            Intent intent = new Intent(activity, ImageDisplay.class);
                            intent.putExtra("folderName", selectedFolder);
                            activity.startActivity(intent);
                        }
                    }else{
                        clickCount++;
                        SharePrefUtils.putInt(Constant_ad.COUNT,clickCount);
                        Intent intent = new Intent(activity, ImageDisplay.class);
                        intent.putExtra("folderName", selectedFolder);
                        activity.startActivity(intent);
                    }

                }
            });


        } else if (viewType == WITHOUT_NATIVE_AD) {
            // Placeholder row: a native ad is drawn into adContainer, and the "loading" text stays
            // visible until the listener reports the ad loaded.
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;

            LinearLayout adContainer = loadingHolder.adContainer;
            TextView loadingText = loadingHolder.loadingText;

            // When CheckAdCache returns null, a fresh native load is started. Otherwise the cached
            // ad is drawn. Both branches attach the same listener behaviour.
            if (nativeAd.CheckAdCache()==null) {
                nativeAd.loadNativeAd(activity, adContainer,"16");
                nativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        loadingText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        // When the user opens the ad, loadMediationAd asks for another native ad.
                        loadMediationAd();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

            } else {
                nativeAd.loadNativeAdFromCache(activity, adContainer,"16");

                nativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        loadingText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdOpened() {
                        loadMediationAd();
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


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Refreshed on each holder creation, so the field is set before any bind can reach
        // loadMediationAd through an ad listener.
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION,"0");
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == RECIPE) {

            View view = inflater.inflate(R.layout.item_imageview, parent, false);
            return new MyViewHolder(view);

        } else if (viewType == NATIVE_AD) {
            View view = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
            return new NativeAdViewHolder(view);


        } else if (viewType == WITHOUT_NATIVE_AD) {
            View view = inflater.inflate(R.layout.load_ad, parent, false);
            return new LoadingViewHolder(view);
        }

        // Reached only for a code outside the three constants; getItemViewType never produces such
        // a code.
        return null;
    }

    /**
     * Card row holder; looks up the card, thumbnail and title views of item_imageview once, so
     * binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView image;
        public TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            image = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.text_view_title);


        }
    }

    /**
     * Holder for Ad elements; keeps the root of the bordered native-ad layout in adView.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public View adView;

        public NativeAdViewHolder(View adView) {
            super(adView);
            this.adView = adView;

            TextView nativeAdTitle;
            MediaView nativeAdMedia;
            TextView nativeAdSocialContext;
            TextView nativeAdBody;
            Button nativeAdCallToAction;
            TextView sponsoredLabel;
            LinearLayout adChoicesContainer;

            {
                nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                nativeAdBody = adView.findViewById(R.id.native_ad_body);

            }

        }
    }

    /**
     * Loading-row holder: adContainer receives the native ad view and loadingText is hidden once
     * that ad reports loaded.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public TextView loadingText;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            adContainer =  itemView.findViewById(R.id.hscrollContainer);
            loadingText =  itemView.findViewById(R.id.text_load);
        }
    }
    /**
     * Called from onAdOpened of a loading row. When mediation is "0" it starts a native load with
     * a null container and sets a listener whose callbacks are all empty. For any other mediation
     * value it does nothing.
     */
    private void loadMediationAd(){
        if (mediation.equals("0")){
            nativeAd.loadNativeAd(activity, null,"16");
            nativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {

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

}
