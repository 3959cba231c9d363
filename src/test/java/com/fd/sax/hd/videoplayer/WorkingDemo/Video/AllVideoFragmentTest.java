/*
 * Drives the all-videos fragment under Robolectric against a DeviceMediaStore fake, then checks
 * its rows and the player a tap opens. The first test runs the full path in order: grant storage
 * read, set the static ad holders on FirstActivity, add two videos in two folders, attach the
 * fragment to a bare host, then idle the main looper before asserting. The second test builds
 * AllVideoList_Adapter by hand and calls create, bind, click, ad-load and attach on its two ad
 * rows in a fixed sequence.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.DeviceMediaStore;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.AllVideoList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments.AllVideo_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player.VideoPlayerActivity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** J7: the all-videos list shows every video of every folder; a tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class AllVideoFragmentTest {

    @Test
    public void listsEveryVideoAndPlaysTheTappedOne() throws Exception {
        // The grant comes before the fragment is attached; the Videos tab test shows that without
        // it the list stays unbuilt until a permission result arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the ad holders FirstActivity leaves for the list rows
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        // SMALL gets the Big holder class and BIG the plain one, the same crossed pairing used by
        // every test in this package.
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        // addVideo takes the folder, the name without extension, a size in bytes and a timestamp
        // in seconds; the rows later show the name with ".mp4" added.
        DeviceMediaStore mediaStore = DeviceMediaStore.install();
        // 3 * 1024 * 1024 bytes is exactly 3 MiB, which the test expects as "3 MB"; the 512 bytes
        // below are half of 1024 and expected as "0.5 KB".
        mediaStore.addVideo("Movies", "film", 3 * 1024 * 1024, 1_600_000_000L);
        mediaStore.addVideo("Camera", "clip", 512, 1_650_000_000L);

        // A plain FragmentActivity hosts the fragment, so no pager or tab screen takes part.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllVideo_Fragment allVideos = new AllVideo_Fragment();
        // a pager may mark the page visible before it is placed
        allVideos.setUserVisibleHint(true);
        // commitNow attaches synchronously, so the fragment's views exist before the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, allVideos).commitNow();
        // Lets one second of queued main-looper work run, so the list has been loaded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // and again once its list is loaded: the list stays as it is
        allVideos.setUserVisibleHint(true);

        // Position 0 is the ad row, so film and clip are at 1 and 2; film comes first even though
        // clip has the later timestamp.
        RecyclerView rows = allVideos.recyclerView;
        // the ad row, then both folders' videos
        assertEquals(3, rows.getAdapter().getItemCount());
        AllVideoList_Adapter.MyViewHolder film = (AllVideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(1);
        AllVideoList_Adapter.MyViewHolder clip = (AllVideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals("film.mp4", film.videoName.getText().toString());
        assertEquals("3 MB", film.modifySize.getText().toString());
        assertEquals("clip.mp4", clip.videoName.getText().toString());
        assertEquals("0.5 KB", clip.modifySize.getText().toString());

        // Robolectric records the start instead of launching it, so the player is built below from
        // the recorded intent.
        clip.cardView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.title)).getText().toString());
        // Index 1, not 0, shows the player was given more than the tapped video and started at
        // clip's place in that list.
        assertEquals(1, player.player.getCurrentWindowIndex());
    }

    /** Ad rows, first the later slot (16), then the first (11): an offer tap, a native ad loading, a 16 row shown again. */
    @Test
    public void adRowsTakeAnOfferTapAnAdLoadAndKeepTheirOwnAd() {
        // adHost sets the ad holders and makes unexpected activity starts throw, so the offer taps
        // below must open nothing.
        Activity host = VideoFoldersTest.adHost();
        FrameLayout parent = new FrameLayout(host);
        // The video list is empty and the ad list holds a null at index 0 and a Big_Ad_Model at 1,
        // matching the two bind positions used below.
        AllVideoList_Adapter videos = new AllVideoList_Adapter(host, new ArrayList<>(), new ArrayList<>(Arrays.asList(null, new Big_Ad_Model())));
        // The casts require WITHOUT_NATIVE_AD to yield the 16 row and BIG_NATIVE_AD the 11 row.
        AllVideoList_Adapter.NativeAd16ViewHolder row16 = (AllVideoList_Adapter.NativeAd16ViewHolder) videos.onCreateViewHolder(parent, AllVideoList_Adapter.WITHOUT_NATIVE_AD);
        AllVideoList_Adapter.NativeAd11ViewHolder row11 = (AllVideoList_Adapter.NativeAd11ViewHolder) videos.onCreateViewHolder(parent, AllVideoList_Adapter.BIG_NATIVE_AD);
        videos.onBindViewHolder(row16, 0);
        videos.onBindViewHolder(row11, 1);
        row16.staticClickLayout.performClick();
        row11.staticClickLayout.performClick();
        // Calling the loader and then its listener's onAdLoaded stands in for an ad arriving from
        // the network.
        videos.load_native_ad_from_big();
        videos.admobNativeAd.listener.onAdLoaded();

        // Loaded ads go into the static holders only now, so the rebinds take the loaded-ad path
        // with headlines that tell the two holders apart.
        FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd = VideoFoldersTest.ad("big");
        FirstActivity.custom_admob_native_ad_get_ad_SMALL.nativeAd = VideoFoldersTest.ad("small");
        videos.onBindViewHolder(row16, 0);
        videos.onBindViewHolder(row11, 1);
        // Attaching the 16 row must show the BIG holder's ad, checked both by headline and by the
        // NativeAdView's private nativeAd field, not the SMALL one set just before.
        videos.onViewAttachedToWindow(row16);
        assertEquals("big", row16.adHeadline.getText().toString());
        assertSame(FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd, ReflectionHelpers.getField(row16.adView, "nativeAd"));
    }
}
