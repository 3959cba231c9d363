package com.fd.sax.hd.videoplayer.WorkingDemo.Video;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.DeviceMediaStore;
import com.fd.sax.hd.videoplayer.R;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J7: the all-videos list shows every video of every folder; a tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class AllVideoFragmentTest {

    @Test
    public void listsEveryVideoAndPlaysTheTappedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the ad holders FirstActivity leaves for the list rows
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        DeviceMediaStore mediaStore = DeviceMediaStore.install();
        mediaStore.addVideo("Movies", "film", 3 * 1024 * 1024, 1_600_000_000L);
        mediaStore.addVideo("Camera", "clip", 512, 1_650_000_000L);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllVideo_Fragment allVideos = new AllVideo_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, allVideos).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView rows = allVideos.recyclerView;
        // the ad row, then both folders' videos
        assertEquals(3, rows.getAdapter().getItemCount());
        AllVideoList_Adapter.MyViewHolder film = (AllVideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(1);
        AllVideoList_Adapter.MyViewHolder clip = (AllVideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals("film.mp4", film.videoName.getText().toString());
        assertEquals("3 MB", film.modifySize.getText().toString());
        assertEquals("clip.mp4", clip.videoName.getText().toString());
        assertEquals("0.5 KB", clip.modifySize.getText().toString());

        clip.cardView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals(1, player.player.getCurrentWindowIndex());
    }
}
