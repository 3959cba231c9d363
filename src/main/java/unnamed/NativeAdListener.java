package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FileManagerActivity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * FileManagerActivity's native ad in slot "16": a loaded ad replaces the static house ad, and
 * opening it loads a fresh one into the same container.
 */
public class NativeAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final FileManagerActivity activity;

    public NativeAdListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        Splash_Screen.full_Native.loadNativeAd(activity, activity.hscrollContainer, "16");
    }

    @Override
    public void onAdLoaded() {
        activity.staticAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
