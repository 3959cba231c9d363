/*
 * Drives the chat-room screens under Robolectric, from the tab's two buttons through the room
 * lists, the countdown and call-now screens, the paged call screen and the ended-call screen,
 * checking what each shows and which intent it starts next. The helpers follow one pattern: a
 * click records an intent, open checks that intent's target and builds the activity from it, and
 * settle moves the main looper's clock so timers and posted work run. setUp runs before each test
 * and sets up the two cameras, the storage permission, new ad loaders on the FirstActivity statics
 * and a cleared CommonFunction.isQurekaAdLoad. Every ad step is passed with closeHouseAd, which
 * relies on the click just before it having shown the dialog.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CameraPreview;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Calling_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.ChatRoomList_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.DownloadPlayActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Live_CallNow_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Random_CallNow_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters.LiveCall_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters.RandomList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments.ChatRoom_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments.ScreenSlidePageFragment;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 Chat Room. The device has a back camera (id 0) and a front camera (id 1) unless a test says
 * otherwise; the ad stand-ins fill no ad, so every ad step ends in the house-ad dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    @Before
    public void setUp() {
        // Registers camera ids 0 and 1 in ShadowCamera's table; tests that need a different device
        // call clearCameraInfo first and register their own.
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Read-storage is granted up front so the room lists fill when they are created;
        // roomListFillsOnceStorageIsGranted denies it to test the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the home screen's ad loaders, which the room lists read
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        // Each test gets new loader objects, so a nativeAd that one test assigns does not carry
        // into the next.
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        // no house ad is up from an earlier test
        CommonFunction.isQurekaAdLoad = false;
    }

    /**
     * Adds one camera with the given facing under the given id, which the screens then see when
     * they query or open cameras.
     */
    private static void camera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Moves the clock on in small steps, as time passes. */
    private static void settle(int seconds) {
        // Takes seconds * 10 steps of 100 ms, so settle(5) idles 50 times for 5 s in all; work
        // that reschedules itself, such as a countdown tick, sees the clock advance in slices
        // instead of one jump.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails when the preceding click started nothing or started a different screen, then
        // builds the named activity from that same intent, runs it to resumed and idles one
        // second.
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1);
        return activity;
    }

    /** The ad step: no ad fills, the house-ad dialog shows, and its close button carries on. */
    private static void closeHouseAd() {
        // getLatestDialog is the most recently created dialog, so a call with no ad step just
        // before it fails the isShowing check, even when an older dialog is still found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("house ad shown", dialog != null && dialog.isShowing());
        // After close_btn the app carries on to its next screen; the settle(1) that follows lets
        // that start run before callers look for the intent.
        dialog.findViewById(R.id.close_btn).performClick();
        settle(1);
    }

    private static View row(RecyclerView list, int position) {
        // Rows get holders only once the list is measured and laid out; 1080 by 20000 px is tall
        // enough for the positions asked for, and findViewHolderForAdapterPosition returns null
        // for a row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static DownloadPlayActivity.ScreenSlidePageFragment page(DownloadPlayActivity call) {
        // The page on screen is the entry of call.fragments at the pager's current index, so
        // page(call) follows img_next and img_prev.
        return (DownloadPlayActivity.ScreenSlidePageFragment) call.fragments.get(call.viewPager.getCurrentItem());
    }

    @Test
    public void liveAndRandomButtonsOpenTheTenRooms() throws InterruptedException {
        // A bare FragmentActivity hosts the tab, so the tab's buttons start screens from host,
        // where getNextStartedActivity finds them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoom_Fragment tab = new ChatRoom_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        tab.rootView.findViewById(R.id.img_live_call).performClick();
        ChatRoomList_Activity live = open(ChatRoomList_Activity.class, shadowOf(host).getNextStartedActivity());
        // Fifteen adapter items hold the ten rooms and five other rows, so adapter position 10
        // shows Chat Room 7 rather than room 11.
        assertEquals(15, live.recyclerView.getAdapter().getItemCount());
        View room7 = row(live.recyclerView, 10);
        assertEquals("Chat Room 7", text(room7, R.id.txtName));
        int members = Integer.parseInt(text(room7, R.id.txt_3));
        // The member count is only checked against the 5000 to 10000 range, so any value inside
        // that range passes.
        assertTrue(members >= 5000 && members <= 10000);

        // the second tap is the ad step (COUNT reached AD_COUNT): house ad, then the list
        tab.rootView.findViewById(R.id.img_random_call).performClick();
        closeHouseAd();
        ChatRoomList_Activity random = open(ChatRoomList_Activity.class, shadowOf(host).getNextStartedActivity());
        // type "1" is the random list; the live list is the one opened with "0" in
        // liveRoomCountsDownOnceThenCalls.
        assertEquals("1", random.type);
        View room1 = row(random.recyclerView, 1);
        assertEquals("Model", text(room1, R.id.tv_model_name));
        assertEquals("Chat Room 1", text(room1, R.id.txtName));
        // Glide decodes the room's picture on its own threads
        ImageView picture = room1.findViewById(R.id.imgRoom);
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so the
        // decoded picture can be posted to the view.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void liveRoomCountsDownOnceThenCalls() {
        // Built directly with type "0" rather than through the tab, so no tab tap adds to the ad
        // count.
        ChatRoomList_Activity list = open(ChatRoomList_Activity.class, new Intent(RuntimeEnvironment.getApplication(), ChatRoomList_Activity.class).putExtra("type", "0"));
        row(list.recyclerView, 1).performClick();
        // frames come only as the clock is moved on, so the count's animation doesn't run the clock ahead
        ShadowChoreographer.setPaused(true);
        Live_CallNow_Activity live = open(Live_CallNow_Activity.class, shadowOf(list).getNextStartedActivity());
        // The countdown shows 4 as soon as the screen opens.
        assertEquals("4", live.countText.getText().toString());

        // the room tap counted one; the countdown's end is the ad step
        settle(5);
        closeHouseAd();
        // Once the dialog closes, exactly one DownloadPlayActivity start carrying from=live is
        // expected.
        Intent call = shadowOf(live).getNextStartedActivity();
        assertEquals(DownloadPlayActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("live", call.getStringExtra("from"));
        // started in onCreate and again in onResume: still one call
        settle(6);
        // Six more seconds is longer than the four-second count, so a second timer would already
        // have started another call.
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void randomRoomCallNowOpensTheCall() {
        ChatRoomList_Activity list = open(ChatRoomList_Activity.class, new Intent(RuntimeEnvironment.getApplication(), ChatRoomList_Activity.class).putExtra("type", "1"));
        // Adapter position 2 of the random list is a room row whose tap opens
        // Random_CallNow_Activity.
        row(list.recyclerView, 2).performClick();
        Random_CallNow_Activity room = open(Random_CallNow_Activity.class, shadowOf(list).getNextStartedActivity());

        // Call now goes through the ad step first; only after the dialog closes is
        // DownloadPlayActivity started and the room screen finished.
        room.findViewById(R.id.img_callnow).performClick();
        closeHouseAd();
        DownloadPlayActivity call = open(DownloadPlayActivity.class, shadowOf(room).getNextStartedActivity());
        // fromSource holds the "from" extra that the call-now screen put on its intent.
        assertEquals("random", call.fromSource);
        assertTrue(room.isFinishing());
    }

    @Test
    public void callScreenControls() {
        DownloadPlayActivity call = open(DownloadPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class).putExtra("from", "random"));
        // With no native ad, the static ad block shows the ad_static_disc string as its body.
        assertEquals(call.getString(R.string.ad_static_disc), text(call.getWindow().getDecorView(), R.id.ad_static_body));
        DownloadPlayActivity.ScreenSlidePageFragment first = page(call);
        // The page's video URI has to match the video<number>.mp4 pattern; the number is not
        // checked.
        assertTrue(shadowOf(first.videoView).getVideoURIString().matches("http://api2.media-host.example/sax_player/video\\d+.mp4"));
        // Id 1, the front camera from setUp, is the one opened first, and its preview is the
        // CameraPreview child of cameraView.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(first.cameraView.getChildAt(0) instanceof CameraPreview);
        assertTrue(shadowOf(first.camera).isPreviewing());

        MediaPlayer player = new MediaPlayer();
        // Fires the page's stored OnPreparedListener by hand with a new player, so the speaker
        // taps below act on a prepared video.
        shadowOf(first.videoView).getOnPreparedListener().onPrepared(player);
        first.speakerButton.performClick();
        // Each speaker tap flips VIDEO_SOUND: 1 with the silent icon after the first tap, 0 after
        // the second; the getInt default differs each time, so a missing value cannot satisfy
        // either check.
        assertEquals(1, SharePrefUtils.getInt(Constant_ad.VIDEO_SOUND, 0));
        assertEquals(R.drawable.silent, shadowOf(first.speakerButton.getDrawable()).getCreatedFromResId());
        first.speakerButton.performClick();
        assertEquals(0, SharePrefUtils.getInt(Constant_ad.VIDEO_SOUND, 1));

        Camera front = first.camera;
        // A swipe releases the front camera, opens id 0, previews on the newly opened camera
        // object and saves back_camera under CAMERA_VIEW.
        first.swipeButton.performClick();
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(first.camera).isPreviewing());
        assertEquals("back_camera", SharePrefUtils.getString(Constant_ad.CAMERA_VIEW, ""));

        // img_next and img_prev move the pager one page each; settle lets each page change finish
        // before the position is read.
        call.findViewById(R.id.img_next).performClick();
        settle(1);
        assertEquals(1, call.viewPager.getCurrentItem());
        call.findViewById(R.id.img_prev).performClick();
        settle(1);
        assertEquals(0, call.viewPager.getCurrentItem());
        // Ten pages exist while the user is near the start.
        assertEquals(10, call.pagerAdapter.getItemCount());

        // Disconnect goes through the ad step, then opens Calling_Activity and finishes the call
        // screen.
        page(call).disconnectButton.performClick();
        closeHouseAd();
        open(Calling_Activity.class, shadowOf(call).getNextStartedActivity());
        assertTrue(call.isFinishing());
    }

    @Test
    public void callAgainAndCancel() {
        Calling_Activity ended = open(Calling_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Calling_Activity.class));
        // Call again starts a new call with from "random" and finishes the ended-call screen at
        // once, with no ad step in between.
        ended.findViewById(R.id.call_again).performClick();
        Intent again = shadowOf(ended).getNextStartedActivity();
        assertEquals(DownloadPlayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("random", again.getStringExtra("from"));
        assertTrue(ended.isFinishing());

        Calling_Activity second = open(Calling_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Calling_Activity.class));
        // Cancel shows the house ad first; after it closes the screen finishes and nothing new
        // starts.
        second.findViewById(R.id.call_cancel).performClick();
        closeHouseAd();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void pagesAreAddedOnlyNearTheEnd() {
        DownloadPlayActivity call = open(DownloadPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class).putExtra("from", "live"));
        // Pages 1 to 7 leave the count at 10; reaching page 8, two before the end of ten, adds ten
        // more for 20, and earlier pages add none.
        for (int page = 1; page <= 8; page++) {
            call.findViewById(R.id.img_next).performClick();
            settle(1);
            assertEquals(page, call.viewPager.getCurrentItem());
            assertEquals(page < 8 ? 10 : 20, call.pagerAdapter.getItemCount());
        }
    }

    @Test
    public void callPreviewsTheOnlyCameraWhateverItsId() {
        // The device has one camera, id 0, facing front: the call opens id 0 even though it asks
        // for the front camera, and a swipe with nothing to switch to keeps previewing that same
        // camera.
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        DownloadPlayActivity call = open(DownloadPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class).putExtra("from", "live"));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Camera only = page(call).camera;
        page(call).swipeButton.performClick();
        assertTrue(shadowOf(only).isPreviewing());
    }

    @Test
    public void savedBackCameraAndMuteAreUndoneByOneTap() {
        // Saved settings are read when the page starts: CAMERA_VIEW back_camera opens id 0, and
        // VIDEO_SOUND 1 shows the silent icon once the video is prepared.
        SharePrefUtils.putString(Constant_ad.CAMERA_VIEW, "back_camera");
        SharePrefUtils.putInt(Constant_ad.VIDEO_SOUND, 1);
        DownloadPlayActivity call = open(DownloadPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class).putExtra("from", "live"));
        DownloadPlayActivity.ScreenSlidePageFragment first = page(call);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        shadowOf(first.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(R.drawable.silent, shadowOf(first.speakerButton.getDrawable()).getCreatedFromResId());

        // One swipe returns to id 1 and one speaker tap sets VIDEO_SOUND back to 0, so each saved
        // choice is undone by a single tap.
        first.swipeButton.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        first.speakerButton.performClick();
        assertEquals(0, SharePrefUtils.getInt(Constant_ad.VIDEO_SOUND, 1));
    }

    @Test
    public void roomListFillsOnceStorageIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ChatRoomList_Activity> controller = Robolectric.buildActivity(ChatRoomList_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRoomList_Activity.class).putExtra("type", "0")).setup();
        ChatRoomList_Activity list = controller.get();
        settle(1);
        // With storage denied, setup leaves the layout's recycler_view with no adapter.
        assertNull(((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The test calls the permission callback itself with PERMISSION_READ and a granted result;
        // the list must then fill with the same 15 items as before.
        list.onRequestPermissionsResult(ChatRoomList_Activity.PERMISSION_READ,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(1);
        assertEquals(15, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void staticAdWithNothingToOpenItKeepsTheScreen() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // each static ad tap must not crash and must leave the screen open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> type : Arrays.asList(Calling_Activity.class, Live_CallNow_Activity.class,
                Random_CallNow_Activity.class, DownloadPlayActivity.class)) {
            // Every screen gets from=live because DownloadPlayActivity reads that extra; the other
            // three screens are given it too.
            Activity screen = Robolectric.buildActivity(type,
                    new Intent(RuntimeEnvironment.getApplication(), type).putExtra("from", "live")).setup().get();
            screen.findViewById(R.id.rl_static_ad).performClick();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void listAdsLoadedRefreshTheRooms() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCall_Adapter live = new LiveCall_Adapter(host, new ArrayList<>());
        // Each adapter's two loaders are started and their listeners fired with onAdLoaded while
        // no ad exists; the test passes when no callback throws.
        live.load_native_ad_from_();
        live.nativeAd16Loader.listener.onAdLoaded();
        live.load_native_ad_from_big();
        live.nativeAd11Loader.listener.onAdLoaded();
        RandomList_Adapter random = new RandomList_Adapter(host, new ArrayList<>());
        random.load_native_ad_from_();
        random.nativeAdLoader.listener.onAdLoaded();
        random.load_native_ad_from_big();
        random.bigNativeAdLoader.listener.onAdLoaded();
    }

    private static NativeAd ad() {
        // A minimal NativeAd with a fixed headline and body and a null icon and call to action,
        // which the ad rows bind without a real ad.
        return new NativeAd() {
            public String getHeadline() { return "ad"; }
            public String getBody() { return "body"; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
            public void destroy() { }
        };
    }

    @Test
    public void randomListAdRowScrolledBackShowsItsOwnAd() {
        // Position 0 holds a plain Object and position 1 a Big_Ad_Model, giving two ad rows;
        // binding row 1 after row 0 and then attaching row 0 again must still leave the BIG
        // loader's ad on row 0's view.
        NativeAd big = ad();
        FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd = big;
        FirstActivity.custom_admob_native_ad_get_ad_SMALL.nativeAd = ad();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RandomList_Adapter adapter = new RandomList_Adapter(host, new ArrayList<>(Arrays.asList(new Object(), new Big_Ad_Model())));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        RecyclerView.ViewHolder first = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(adapter.createViewHolder(parent, adapter.getItemViewType(1)), 1);

        adapter.onViewAttachedToWindow(first);
        // nativeAd is a private field of the ad view, so it is read by reflection.
        assertSame(big, ReflectionHelpers.getField(((RandomList_Adapter.AdViewHolder) first).nativeAdView, "nativeAd"));
    }

    @Test
    public void callPageDiscardedBeforeItResumedReleasesTheCamera() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Added outside any pager, so only the transaction's max lifecycle decides how far the
        // page gets.
        DownloadPlayActivity.ScreenSlidePageFragment neighbour = new DownloadPlayActivity.ScreenSlidePageFragment();
        // as the pager adds a page that is not on screen
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, neighbour)
                .setMaxLifecycle(neighbour, Lifecycle.State.STARTED).commitNow();
        // The camera is already open at STARTED; removing the page without it ever resuming must
        // still release that camera.
        Camera held = neighbour.camera;
        host.getSupportFragmentManager().beginTransaction().remove(neighbour).commitNow();
        assertTrue(shadowOf(held).isReleased());
    }

    @Test
    public void muteTappedBeforeTheVideoIsReadyHoldsOnceReady() {
        DownloadPlayActivity call = open(DownloadPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPlayActivity.class).putExtra("from", "live"));
        // The speaker is tapped before any player exists; when the listener fires later, the
        // player's volume, first set to 1 so a drop is visible, must be 0.
        page(call).speakerButton.performClick();
        MediaPlayer player = new MediaPlayer();
        player.setVolume(1, 1);
        shadowOf(page(call).videoView).getOnPreparedListener().onPrepared(player);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        // the single page, on a device with a back camera only
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The top-level ScreenSlidePageFragment, not the nested one in DownloadPlayActivity, gets
        // the same check on a device whose only camera is a back camera at id 0.
        ScreenSlidePageFragment single = new ScreenSlidePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, single).commitNow();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        single.speakerButton.performClick();
        MediaPlayer other = new MediaPlayer();
        other.setVolume(1, 1);
        shadowOf(single.videoView).getOnPreparedListener().onPrepared(other);
        assertEquals(0f, shadowOf(other).getLeftVolume(), 0f);
    }
}
