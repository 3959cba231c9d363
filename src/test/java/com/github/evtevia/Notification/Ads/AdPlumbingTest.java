/*
 * Tests the ad layer the screens use: Custom_Ad_Call_Api fetching the day's ad settings into
 * shared preferences, the native and banner loaders when no ad is filled, the two app-open
 * managers showing over a given activity, and three interstitial wrappers when showing fails.
 * Tests that start LocalServer point Server.BASE_URL_PROPERTY at it, and the @After method stops
 * it and clears the property after each test. Answers reach the app through Volley on the main
 * looper, so pumpUntil idles that looper between short sleeps. Fake AppOpenAd and InterstitialAd
 * subclasses are put into the managers' ad fields to record or fail the show call.
 */
package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager_Splash;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.github.evtevia.Notification.Server.Server;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad plumbing every screen rests on: the settings fetched from the app's server for the day
 * (J1 and FirstActivity.CallADAPI), and the no-fill path that sends the screens to their no-ad
 * branches.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {

    /**
     * A bare set-up activity that serves as context and host screen; JUnit builds a new test
     * instance, and so a new activity, for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void stopServer() {
        // Runs after every test, whether or not that test started the server.
        LocalServer.stop();
        System.clearProperty(Server.BASE_URL_PROPERTY);
    }

    /** Runs the main looper, where Volley hands over its answer, until done holds. */
    private static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds with a 20 ms sleep each, so a missing answer fails after about five
        // seconds plus idle time.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the server");
    }

    @Test
    public void settingsAreStoredForTheDay_andAFailedFetchKeepsThem() throws Exception {
        // Old values are seeded first, so the assertions below can only pass if the fetch
        // overwrote them.
        SharePrefUtils.putString(Constant_ad.MEDIATION, "1");
        SharePrefUtils.putString(Constant_ad.OPEN_AD, "stale-unit");
        // Port 0 lets LocalServer pick a free port, and the port it returns goes into the base URL
        // the app reads.
        System.setProperty(Server.BASE_URL_PROPERTY, "http://127.0.0.1:" + LocalServer.start(0));

        Custom_Ad_Call_Api.loadDataService(activity);
        // A non-empty AD_DATA marks the server's answer as stored, after which every setting below
        // can be checked.
        pumpUntil(() -> !SharePrefUtils.getString(Constant_ad.AD_DATA, "").isEmpty());

        // The server's values replace the seeded ones: mediation becomes 0, the open-ad unit
        // becomes empty, and AD_COUNT becomes 2.
        assertEquals("0", SharePrefUtils.getString(Constant_ad.MEDIATION, ""));
        assertEquals("", SharePrefUtils.getString(Constant_ad.OPEN_AD, "?"));
        assertEquals(2, SharePrefUtils.getInt(Constant_ad.AD_COUNT, 0));
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // The fetch day is stored in dd-MMM-yyyy form, which is the day the next start compares
        // against.
        assertEquals(today, SharePrefUtils.getString(Constant_ad.AD_DATE, ""));

        // The server is gone: the stored settings stay and the day is not renewed, so the next
        // start asks again.
        SharePrefUtils.putString(Constant_ad.AD_DATE, "01-Jan-2020");
        LocalServer.stop();
        Custom_Ad_Call_Api.loadDataService(activity);
        // A log line under the Custom_Ad_Call_Api tag is the sign that the failure path has run,
        // since that path stores nothing the test could poll for.
        pumpUntil(() -> !ShadowLog.getLogsForTag("Custom_Ad_Call_Api").isEmpty());
        // Neither the old day nor the old settings change when the fetch fails.
        assertEquals("01-Jan-2020", SharePrefUtils.getString(Constant_ad.AD_DATE, ""));
        assertEquals("0", SharePrefUtils.getString(Constant_ad.MEDIATION, ""));
    }

    @Test
    public void withoutFillTheListenerHearsOfTheFailureLaterAndNoAdIsCached() {
        // One-element arrays let the anonymous listener change the counts, which a captured local
        // int could not.
        final int[] failed = {0};
        final int[] loaded = {0};
        LinearLayout container = new LinearLayout(activity);
        Custom_Admob_Native_Ad nativeAd = new Custom_Admob_Native_Ad();
        // The load is started before the listener is set, as the callers do, and unit "11" is
        // passed as they pass it.
        nativeAd.loadNativeAd(activity, container, "11");
        nativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }

            @Override
            public void onAdFailedToLoad() {
                failed[0]++;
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
        // The callers set their listener after the load call, so the outcome must come later.
        assertEquals(0, failed[0]);
        // Only once the looper runs is the failure delivered, to the listener that by then is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed[0]);
        assertEquals(0, loaded[0]);
        // After a failed load, CheckAdCache returns null and a load from the cache adds no view to
        // the container.
        assertNull(nativeAd.CheckAdCache());
        nativeAd.loadNativeAdFromCache(activity, container, "11");
        assertEquals(0, container.getChildCount());

        Custom_Banner_Ad banner = new Custom_Banner_Ad();
        banner.reload_admob_banner_Ad(activity, container);
        banner.reload_admob_adpative_banner_Ad(activity, container);
        banner.reload_fb_banner_Ad(activity, container);
        // The banner loaders answer through the looper as well, so it is idled before their caches
        // and the container are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.CheckAdCache());
        assertNull(banner.Adaptive_CheckAdCache());
        assertEquals(0, container.getChildCount());
    }

    /** An app-open ad that notes the activity it is shown over. */
    static class SeenAppOpenAd extends AppOpenAd {
        /**
         * Set by show, so a test can tell over which activity the ad was shown.
         */
        Activity shownOver;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shownOver = activity;
        }
    }

    @Test
    public void appOpenAdsAreShownOverALiveScreen() {
        Splash_Screen.isSplashLoading = true;
        SharePrefUtils.putString(Constant_ad.OPEN_AD, "unit");

        // The splash variant shows over the screen it was made with.
        AppOpenManager_Splash splash = new AppOpenManager_Splash(activity);
        SeenAppOpenAd splashAd = new SeenAppOpenAd();
        splash.appOpenAd = splashAd;
        // Set to the current time, as a freshly loaded ad would have it.
        splash.loadTime = System.currentTimeMillis();
        // Called directly rather than through a lifecycle event; the fake records the activity the
        // manager passes to show.
        splash.onStart();
        assertEquals(activity, splashAd.shownOver);

        // An older screen destroyed after the new one resumed leaves the new one current.
        AppOpenManager manager = MyApplication.appOpenManager;
        // current is set up after older, so it is the last screen to resume, and older is
        // destroyed only afterwards.
        ActivityController<Activity> older = Robolectric.buildActivity(Activity.class).setup();
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        older.pause().stop().destroy();
        SeenAppOpenAd ad = new SeenAppOpenAd();
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();
        // The assertion below requires the ad to be shown over current, the screen passed here.
        manager.show_admob_full_Ad(current, "");
        assertEquals(current, ad.shownOver);
    }

    /** An interstitial that cannot be shown, as when its screen is not in front. */
    static class UnshowableAd extends InterstitialAd {
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Kept so that show can report its failure through the callback the wrapper installed.
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The failure is reported while show is still running, as the platform does for a
            // screen that is not in front.
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "not in front", AdError.DOMAIN));
        }
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndReloaded() {
        // The application's shared instance, the one the screens use.
        Custom_Full_Ad fullAd = MyApplication.fullAd;
        fullAd.interstitialAd = new UnshowableAd();
        // full_admethod is called after the fake is set, so the wrapper's callback reaches the
        // fake; show below depends on that callback being set.
        fullAd.full_admethod();
        fullAd.show_admob_full_Ad(activity, "");
        // After the failed show the wrapper reports no loaded ad, and readyToLoad is false.
        assertFalse(fullAd.isLoaded());
        assertFalse(fullAd.readyToLoad);

        Custom_Full_Ad_Timer timerAd = MyApplication.fullAdTimer;
        timerAd.interstitialAd = new UnshowableAd();
        timerAd.full_admethod();
        timerAd.show_admob_full_Ad(activity);
        // The timer variant drops its ad by setting the field to null.
        assertNull(timerAd.interstitialAd);

        // A new instance built here, unlike the two shared ones above, gets the same failing fake.
        Custom_Admob_Full_Ad playerAd = new Custom_Admob_Full_Ad();
        playerAd.interstitialAd = new UnshowableAd();
        playerAd.full_admethod();
        playerAd.show_admob_full_Ad(activity);
        assertFalse(playerAd.isLoaded());
    }
}
