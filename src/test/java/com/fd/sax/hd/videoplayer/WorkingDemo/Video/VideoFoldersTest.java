/*
 * Checks the Videos tab's folder list, the per-folder video list and the ad rows of both adapters
 * under Robolectric, against a DeviceMediaStore fake that setUp fills with two Movies videos and
 * one Camera video. Screens are reached either through the gallery, finding the Videos page among
 * the home fragment's child fragments, or by building VideoListWise_Activity from an intent
 * carrying the "foldername" extra. Each screen build is followed by settle(), so queued loading
 * and UI work has run before anything is asserted. The static helpers ad and adHost are shared
 * with AllVideoFragmentTest.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;

import com.fd.sax.hd.videoplayer.DeviceMediaStore;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.GalleryActivityTest;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Activities.VideoListWise_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.VideoFolder_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.VideoList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments.VideoFolderList_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoFolder_Model;

import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the Videos tab lists the media store's video folders; a folder lists its videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoFoldersTest {
    /**
     * Filled in setUp for every test; the cursor test installs a second store of its own and
     * asserts against that one.
     */
    private DeviceMediaStore mediaStore;

    @Before
    public void setUp() throws Exception {
        mediaStore = DeviceMediaStore.install();
        // 2020-09-13 and 2023-11-14, both about noon UTC: the same day in every time zone
        mediaStore.addVideo("Movies", "old", 1_536_000, 1_600_000_000L);
        // "new" is the later of the two Movies videos, which the thumbnail check in the first test
        // relies on.
        mediaStore.addVideo("Movies", "new", 2_048, 1_700_000_000L);
        // A single Camera video gives the second folder a count of 1.
        mediaStore.addVideo("Camera", "clip", 10, 1_650_000_000L);
    }

    private static void settle() {
        // Runs whatever the main looper has due within one second of simulated time; the tests
        // call it after each build or tap that loads data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The Videos page the tab shows. */
    private static VideoFolderList_Fragments videosTab(Gallery_Activity gallery) {
        // Searches the pages by type rather than by position, so the lookup doesn't depend on
        // pager order; the AssertionError fails the test when the page isn't attached.
        for (Fragment page : gallery.homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof VideoFolderList_Fragments) return (VideoFolderList_Fragments) page;
        }
        throw new AssertionError("no Videos page");
    }

    private static VideoListWise_Activity open(Intent intent) {
        // Checks the target before building, so a wrong destination fails as a class-name
        // comparison rather than as a cast or null error later.
        assertEquals(VideoListWise_Activity.class.getName(), intent.getComponent().getClassName());
        VideoListWise_Activity folder = Robolectric.buildActivity(VideoListWise_Activity.class, intent).setup().get();
        settle();
        return folder;
    }

    @Test
    public void foldersShowTheirVideoCountAndOpenTheFolderList() {
        Gallery_Activity gallery = GalleryActivityTest.openGallery();
        VideoFolderList_Fragments videos = videosTab(gallery);
        RecyclerView folders = videos.recyclerView;
        // the big ad row, then one row per bucket
        assertEquals(3, folders.getAdapter().getItemCount());
        // Position 0 is the big ad row, so the folders sit at 1 and 2 with Movies first.
        VideoFolder_Adapter.MyViewHolder movies = (VideoFolder_Adapter.MyViewHolder) folders.findViewHolderForAdapterPosition(1);
        VideoFolder_Adapter.MyViewHolder camera = (VideoFolder_Adapter.MyViewHolder) folders.findViewHolderForAdapterPosition(2);
        assertEquals("Movies", movies.titleView.getText().toString());
        // Counts follow the store: Movies holds old and new, Camera holds only clip.
        assertEquals("2", movies.totalVideoView.getText().toString());
        assertEquals("Camera", camera.titleView.getText().toString());
        assertEquals("1", camera.totalVideoView.getText().toString());
        // the thumbnail is the newest video's
        assertTrue(((VideoFolder_Model) VideoFolderList_Fragments.videoArrayList.get(1)).getVideoUri().getPath().endsWith("/Movies/new.mp4"));

        // Start counted one step, so this tap is the ad step: with no ad loaded the app's own
        // offer shows, and closing it opens the folder
        movies.cardView.performClick();
        // No activity has started yet: the tap showed the offer dialog instead of opening the
        // folder.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // Closing that latest dialog is what starts the folder screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        VideoListWise_Activity folder = open(shadowOf(gallery).getNextStartedActivity());
        assertEquals("Movies", ((android.widget.TextView) folder.findViewById(R.id.txt_headertitle)).getText().toString());
        RecyclerView rows = folder.recyclerView;
        // Three rows: the ad row plus Movies' two videos, with Camera's clip left out; old, the
        // earlier timestamp, comes first.
        assertEquals(3, rows.getAdapter().getItemCount());
        VideoList_Adapter.MyViewHolder old = (VideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(1);
        VideoList_Adapter.MyViewHolder newer = (VideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals("old.mp4", old.nameText.getText().toString());
        // Worked size: 1_536_000 / 1024 = 1500 KB, and 1500 / 1024 ≈ 1.4648, expected as "1.46
        // MB"; 2_048 bytes is exactly 2 KB, expected with no decimals.
        assertEquals("1.46 MB", old.sizeText.getText().toString());
        // Dates are expected as day-month-year with dashes; the midday timestamps keep the day
        // from shifting with the machine's time zone.
        assertEquals("13-09-2020", old.dateText.getText().toString());
        assertEquals("new.mp4", newer.nameText.getText().toString());
        assertEquals("2 KB", newer.sizeText.getText().toString());
        assertEquals("14-11-2023", newer.dateText.getText().toString());
    }

    @Test
    public void aGrantGivenOnTheGalleryFillsTheVideosTab() {
        // the ad holders FirstActivity leaves for the list rows
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        // Built without a grant, so the gallery asks for storage read permission and the Videos
        // page has no RecyclerView yet.
        Gallery_Activity gallery = Robolectric.buildActivity(Gallery_Activity.class).setup().get();
        settle();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(videosTab(gallery).recyclerView);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // After granting in the shadow application, the result callback is called by hand with the
        // Videos fragment's request code, the path a real grant dialog would take.
        gallery.onRequestPermissionsResult(VideoFolderList_Fragments.PERMISSION_READ,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // The same page now holds the ad row plus the two folders.
        assertEquals(3, videosTab(gallery).recyclerView.getAdapter().getItemCount());
    }

    private static VideoListWise_Activity openFolder(String name) {
        // The intent carries only the foldername extra and is built on the application context.
        return open(new Intent(RuntimeEnvironment.getApplication(), VideoListWise_Activity.class).putExtra("foldername", name));
    }

    @Test
    public void aFolderListsOnlyItsOwnVideosAndTheListsCloseTheirCursors() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This test ignores setUp's store and installs one where some paths only partly match
        // "Movies".
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        DeviceMediaStore store = DeviceMediaStore.install();
        store.addVideo("Movies", "old", 1_536_000, 1_600_000_000L);
        store.addVideo("Movies", "new", 2_048, 1_700_000_000L);
        // paths that hold "Movies" but are other folders
        store.addVideo("Movies/Trailers", "trailer", 10, 1_650_000_000L);
        // "Old Movies" contains "Movies" as a substring and "Movies/Trailers" starts with it; both
        // must stay out of the Movies list.
        store.addVideo("Old Movies", "reel", 10, 1_650_000_000L);

        // Hosted directly on a bare activity, so its load queries the newly installed store.
        VideoFolderList_Fragments folders = new VideoFolderList_Fragments();
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, folders).commitNow();
        settle();
        // Four rows: the ad row plus Movies, Movies/Trailers and Old Movies as three separate
        // folders.
        assertEquals(4, folders.recyclerView.getAdapter().getItemCount());
        // the ad row and Movies' own two videos
        assertEquals(3, openFolder("Movies").recyclerView.getAdapter().getItemCount());
        // The folder fragment and the folder screen together opened five cursors; the loop then
        // checks that each one was closed.
        assertEquals(5, store.cursors.size());
        for (Cursor cursor : store.cursors) assertTrue(cursor.isClosed());
    }

    @Test
    public void anAdLoadedBeforeTheFolderIsListedIsNoCrash() {
        // No settle follows setup, so the list hasn't been built and videoAdapter is still null
        // when the ad callback fires.
        VideoListWise_Activity folder = Robolectric.buildActivity(VideoListWise_Activity.class,
                new Intent().putExtra("foldername", "Movies")).setup().get();
        assertNull(folder.videoAdapter);
        // The test passes if firing the activity's static BIG holder's onAdLoaded with no adapter
        // returns normally.
        VideoListWise_Activity.custom_admob_native_ad_get_ad_BIG.listener.onAdLoaded();
    }

    /** A loaded native ad with this headline. */
    static NativeAd ad(String headline) {
        // Only the headline carries a value; body is empty, call to action and icon are null, and
        // destroy does nothing.
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return ""; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
            public void destroy() { }
        };
    }

    /** A screen where the ad rows' taps open nothing: the app's own offer has no address stored. */
    static Activity adHost() {
        // Same crossed pairing as the tests: the SMALL slot holds the Big holder class.
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        SharePrefUtils.putString(Constant_ad.AD_STATIC_AD_PATH, "");
        // checkActivities(true) makes Robolectric throw from startActivity when no activity
        // resolves the intent, so a tap that tries to launch something fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Ad rows, first the later slot (16), then the first (11): an offer tap, a native ad loading, a 16 row shown again. */
    @Test
    public void folderAdRowsTakeAnOfferTapAnAdLoadAndKeepTheirOwnAd() {
        Activity host = adHost();
        FrameLayout parent = new FrameLayout(host);
        // The folder adapter takes only the mixed list: a null at 0 and a Big_Ad_Model at 1.
        VideoFolder_Adapter folders = new VideoFolder_Adapter(host, new ArrayList<>(Arrays.asList(null, new Big_Ad_Model())));
        // The casts require WITHOUT_NATIVE_AD to give the 16 row and BIG_NATIVE_AD the 11 row.
        VideoFolder_Adapter.NativeAd16ViewHolder row16 = (VideoFolder_Adapter.NativeAd16ViewHolder) folders.onCreateViewHolder(parent, VideoFolder_Adapter.WITHOUT_NATIVE_AD);
        VideoFolder_Adapter.NativeAd11ViewHolder row11 = (VideoFolder_Adapter.NativeAd11ViewHolder) folders.onCreateViewHolder(parent, VideoFolder_Adapter.BIG_NATIVE_AD);
        folders.onBindViewHolder(row16, 0);
        folders.onBindViewHolder(row11, 1);
        // Offer taps on both rows happen before any ad is loaded; with adHost's settings they must
        // neither throw nor start anything.
        row16.staticLayout.performClick();
        row11.staticLayout.performClick();
        // The loader call followed by its listener's onAdLoaded stands in for a network ad
        // arriving.
        folders.load_native_ad_from_big();
        folders.admobNativeAd.listener.onAdLoaded();

        // The ads are set only now, with headlines that tell the BIG and SMALL holders apart.
        FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd = ad("big");
        FirstActivity.custom_admob_native_ad_get_ad_SMALL.nativeAd = ad("small");
        folders.onBindViewHolder(row16, 0);
        folders.onBindViewHolder(row11, 1);
        // Attaching the 16 row must bind the BIG holder's ad, visible in the headline and in the
        // NativeAdView's private nativeAd field.
        folders.onViewAttachedToWindow(row16);
        assertEquals("big", row16.headlineView.getText().toString());
        assertSame(FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd, ReflectionHelpers.getField(row16.nativeAdView, "nativeAd"));
    }

    @Test
    public void aFolderListsAdRowsTakeAnOfferTapAnAdLoadAndKeepTheirOwnAd() {
        Activity host = adHost();
        FrameLayout parent = new FrameLayout(host);
        // Same sequence for the per-folder list adapter, whose rows are Admob16 and Admob11 and
        // whose loader field is loadNativeAd.
        VideoList_Adapter videos = new VideoList_Adapter(host, new ArrayList<>(), new ArrayList<>(Arrays.asList(null, new Big_Ad_Model())));
        VideoList_Adapter.Admob16ViewHolder row16 = (VideoList_Adapter.Admob16ViewHolder) videos.onCreateViewHolder(parent, VideoList_Adapter.WITHOUT_NATIVE_AD);
        VideoList_Adapter.Admob11ViewHolder row11 = (VideoList_Adapter.Admob11ViewHolder) videos.onCreateViewHolder(parent, VideoList_Adapter.BIG_NATIVE_AD);
        videos.onBindViewHolder(row16, 0);
        videos.onBindViewHolder(row11, 1);
        row16.staticClickLayout.performClick();
        row11.staticClickLayout.performClick();
        videos.load_native_ad_from_big();
        videos.loadNativeAd.listener.onAdLoaded();

        FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd = ad("big");
        FirstActivity.custom_admob_native_ad_get_ad_SMALL.nativeAd = ad("small");
        videos.onBindViewHolder(row16, 0);
        videos.onBindViewHolder(row11, 1);
        videos.onViewAttachedToWindow(row16);
        assertEquals("big", row16.adHeadline.getText().toString());
        assertSame(FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd, ReflectionHelpers.getField(row16.adView, "nativeAd"));
    }
}
