/*
 * Plays the second of three Movies videos reached through VideoListWise_Activity, then exercises
 * the player's controls: next and previous, the playlist sheet, share, the speed dialog, the ad
 * counter, swipe gestures, lock and back. setUp grants storage read, sets the static ad holders
 * and fills a DeviceMediaStore fake, and it makes Robolectric's MediaPlayer report every source as
 * one minute long so playback can reach the ready state. Robolectric only records activity starts,
 * so each player is built from the recorded intent, and each step is followed by settle() so
 * queued work has run.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.DeviceMediaStore;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Activities.VideoListWise_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.VideoList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player.PreferenceUtil;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player.VideoPlayerActivity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the player plays the tapped video of the list, and its controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private DeviceMediaStore mediaStore;
    /**
     * The Uri addVideo returned for b, the video that gets tapped; share results are compared
     * against it.
     */
    private Uri second;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the ad holders FirstActivity leaves for the list rows
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        // every item is a one-minute video to Robolectric's MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        mediaStore = DeviceMediaStore.install();
        mediaStore.addVideo("Movies", "a", 100, 1_600_000_000L);
        // Timestamps 100 seconds apart keep the list order a, b, c.
        second = mediaStore.addVideo("Movies", "b", 100, 1_600_000_100L);
        mediaStore.addVideo("Movies", "c", 100, 1_600_000_200L);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(VideoPlayerActivity player) {
        return ((TextView) player.findViewById(R.id.title)).getText().toString();
    }

    /** Movies' list, a tap on its second video, the player that opens. */
    private static VideoPlayerActivity playSecondOfMovies() {
        VideoListWise_Activity folder = Robolectric.buildActivity(VideoListWise_Activity.class,
                new Intent().putExtra("foldername", "Movies")).setup().get();
        settle();
        // row 0 is the ad row
        RecyclerView rows = folder.recyclerView;
        ((VideoList_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(2)).cardView.performClick();
        // The tap at adapter position 2 picks b, since rows 1 to 3 are a, b, c; the recorded
        // intent must target the player before it is built.
        Intent intent = shadowOf(folder).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        settle();
        return player;
    }

    @Test
    public void playsTheTappedVideoThenNextPreviousPlaylistAndShare() {
        VideoPlayerActivity player = playSecondOfMovies();
        assertEquals("b.mp4", title(player));
        // Window 1 of the three-item playlist is b, and READY depends on the one-minute media info
        // set in setUp.
        assertEquals(1, player.player.getCurrentWindowIndex());
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertTrue(player.player.getPlayWhenReady());

        // Next from b goes to c; the two previous taps below step back one item each, landing on
        // a.
        player.findViewById(R.id.exo_next).performClick();
        settle();
        assertEquals("c.mp4", title(player));
        player.findViewById(R.id.exo_prev).performClick();
        player.findViewById(R.id.exo_prev).performClick();
        settle();
        assertEquals("a.mp4", title(player));

        player.findViewById(R.id.playlist).performClick();
        settle();
        // The playlist sheet lists all three videos; tapping item 1 switches to b and dismisses
        // the sheet.
        RecyclerView playlist = player.bottomSheetDialog.findViewById(R.id.r1);
        assertEquals(3, playlist.getAdapter().getItemCount());
        playlist.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("b.mp4", title(player));
        assertFalse(player.bottomSheetDialog.isShowing());

        player.findViewById(R.id.share).performClick();
        // Share goes through a chooser, so the real send intent sits in EXTRA_INTENT, carrying b's
        // store Uri and its file name as text.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(second, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("b.mp4", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSpeedChangeKeepsThePitchAndIsUsedAtTheNextStart() {
        VideoPlayerActivity player = playSecondOfMovies();
        player.findViewById(R.id.pspeed).performClick();
        // One tap on the dialog's sup button must give 1.1X speed while the pitch stays at 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.sup).performClick();
        assertEquals("1.1X", ((TextView) player.findViewById(R.id.pspeed)).getText().toString());
        assertEquals(1.1f, player.player.getPlaybackParameters().speed, 0.001f);
        assertEquals(1f, player.player.getPlaybackParameters().pitch, 0.001f);

        // A new player built from the same intent starts at 1.1X, so the speed is stored and read
        // again at startup rather than kept only in the first activity.
        VideoPlayerActivity again = Robolectric.buildActivity(VideoPlayerActivity.class, player.getIntent()).setup().get();
        assertEquals("1.1X", ((TextView) again.findViewById(R.id.pspeed)).getText().toString());
        assertEquals(1.1f, again.player.getPlaybackParameters().speed, 0.001f);
    }

    @Test
    public void aVideoFromAnotherAppPlaysEvenAfterAListAndIsSharedByItsUri() {
        // A list playback runs and finishes first, and the VIEW intent must still play its own
        // single file rather than that list.
        playSecondOfMovies().finish();
        // The file is never created; the media info provider makes it playable anyway, and it is
        // shared by this file Uri.
        Uri file = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.mp4"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, file)).setup().get();
        settle();
        assertEquals("sent.mp4", title(player));
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        player.findViewById(R.id.share).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void everyFifthTrackChangeTriesAnAdAndWithoutOneStillMovesOn() {
        VideoPlayerActivity player = playSecondOfMovies();
        // Alternating next and previous from b gives c, b, c, b, c: five track changes in all.
        String[] titles = {"c.mp4", "b.mp4", "c.mp4", "b.mp4", "c.mp4"};
        for (int i = 0; i < 5; i++) {
            player.findViewById(i % 2 == 0 ? R.id.exo_next : R.id.exo_prev).performClick();
            settle();
            assertEquals(titles[i], title(player));
        }
        // After the fifth change adCount is back to 0, and the titles above show that each change
        // still happened with no ad loaded.
        assertEquals(0, player.prefs.getInt("adCount", -1));
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        // All events share the down time t; five moves follow 20 ms apart, then the up at t + 120
        // ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Each move covers i/5 of the way; for y going from 0.8h to 0.2h that is 0.68h, 0.56h,
            // 0.44h, 0.32h and 0.2h.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void swipesSetVolumeBrightnessAndPositionAndBackLeavesButNotWhileLocked() {
        VideoPlayerActivity player = playSecondOfMovies();
        View screen = player.playerView;
        AudioManager audio = player.audioManager;
        // The volume starts at 2 so a rise can be measured.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        int w = screen.getWidth(), h = screen.getHeight();
        // The view must have been laid out, otherwise every fractional swipe point collapses to 0.
        assertTrue(w > 0 && h > 0);

        // Lock hides the bottom controls and shows the unlock button.
        player.findViewById(R.id.lock).performClick();
        assertEquals(View.INVISIBLE, player.findViewById(R.id.bottom_control).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.unlock).getVisibility());
        // An upward swipe on the right side while locked must leave the volume at 2, and back must
        // not finish the activity.
        swipe(screen, w * 0.8f, h * 0.8f, w * 0.8f, h * 0.2f);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.onBackPressed();
        assertFalse(player.isFinishing());

        player.findViewById(R.id.unlock).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.bottom_control).getVisibility());
        // The same swipe after unlocking raises the volume above 2.
        swipe(screen, w * 0.8f, h * 0.8f, w * 0.8f, h * 0.2f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);

        // An upward swipe on the left side raises the window brightness above 0.5 and stores it as
        // PreferenceUtil's last brightness.
        swipe(screen, w * 0.2f, h * 0.8f, w * 0.2f, h * 0.2f);
        float brightness = player.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 0.5f);
        assertEquals(brightness, PreferenceUtil.getInstance(player).getLastBrightness(), 0.001f);

        long before = player.player.getCurrentPosition();
        // A horizontal swipe across the middle seeks; settle lets the seek apply before the
        // position is compared.
        swipe(screen, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        settle();
        assertNotEquals(before, player.player.getCurrentPosition());

        // Back while unlocked finishes the activity and leaves the player idle.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }
}
