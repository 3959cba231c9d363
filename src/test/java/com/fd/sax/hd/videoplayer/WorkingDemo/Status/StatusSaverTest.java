/*
 * Robolectric tests for the status viewers and the saved-status screens, working on plain files
 * written to the shadow external storage under "WhatsApp/Media/.Statuses" and "HD Video
 * Player/WhatsApp Status". The file helper writes a 4 by 4 PNG under any name, open checks that an
 * Intent targets the expected activity before building it, and settle idles the main looper for a
 * second so delayed posts run. FdImageDecoder is installed through @Config so that images loaded
 * from content Uris decode. Each test clicks through a screen and checks the files on disk, the
 * adapters' counts or the Intents started.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fd.sax.hd.videoplayer.FileProviderRoots;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.DownLoadedStatusVideoActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentViewStoryActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentWhatsAppsPager_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.WhatsApp_Downloaded.Downloaded_WhatsAppStatus;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.recent_status.DownloadedViewStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 / J12: WhatsApp's status folder and the saved folder are plain files on the shadow external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.FdImageDecoder.class)
public class StatusSaverTest {

    /**
     * Robolectric's legacy graphics decode no picture from a file descriptor, which ImageView.setImageURI
     * uses for a content Uri (the status viewers' pages): read the descriptor as a stream instead.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FdImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the descriptor entry point: the descriptor is read as a stream through a
         * 4096-byte buffer, and the source is passed on unchanged.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
        }
    }

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Runs before every test so that no state kept by FileProviderRoots crosses from one test
        // to the next.
        FileProviderRoots.forget();
    }

    private static File file(String dir, String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs creates the whole folder chain, including the hidden statuses folder, on the
        // shadow storage.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // a picture for the images; a video's bytes are only copied and deleted here
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file holds PNG bytes whatever its extension, so a .mp4 made here is only a named
        // file for copy and delete checks.
        return file;
    }

    private static void settle() {
        // idleFor runs tasks posted with delays up to one second, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if a click started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void j11_statusTabWhatsAppOpensStatusAndSavesIt() throws Exception {
        // A folder with a single status: it must not look empty.
        File status = file("WhatsApp/Media/.Statuses", "s1.jpg");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Status_Fragments statusTab = new Status_Fragments();
        // commitNow attaches the fragment synchronously, so its views exist before they are
        // clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, statusTab).commitNow();

        statusTab.whatsappImage.performClick();
        RecentWhatsAppsPager_Activity pager = open(RecentWhatsAppsPager_Activity.class, shadowOf(host).getNextStartedActivity());
        GridView grid = pager.recentImages.gridView;
        // One file must give one grid item, neither zero nor more.
        assertEquals(1, grid.getAdapter().getCount());

        // Item click with no view, position 0 and id 0, as the grid's listener only needs the
        // position here.
        grid.performItemClick(null, 0, 0);
        RecentViewStoryActivity story = open(RecentViewStoryActivity.class, shadowOf(pager).getNextStartedActivity());
        assertEquals(1, story.viewPager.getAdapter().getCount());
        story.saveButton.performClick();

        File saved = new File(Environment.getExternalStorageDirectory(), "HD Video Player/WhatsApp Status/s1.jpg");
        // The saved copy must be byte for byte the status file, under the same name in the saved
        // folder.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void j12_savedStatusIsShownSharedAndDeleted() throws Exception {
        File saved = file("HD Video Player/WhatsApp Status", "s2.jpg");
        Downloaded_WhatsAppStatus list = open(Downloaded_WhatsAppStatus.class,
                new Intent(RuntimeEnvironment.getApplication(), Downloaded_WhatsAppStatus.class));
        GridView grid = list.imagesFragment.gridView;
        assertEquals(1, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        DownloadedViewStatusActivity viewer = open(DownloadedViewStatusActivity.class, shadowOf(list).getNextStartedActivity());
        // The viewer's current page must map to the tapped saved file.
        assertEquals(saved, viewer.fileList.get(viewer.viewPager.getCurrentItem()));

        viewer.findViewById(R.id.ll_share_img).performClick();
        // The share goes through a chooser; the actual send Intent is carried in EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The image is shared through a content Uri rather than a file Uri.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        viewer.findViewById(R.id.ll_delete_img).performClick();
        assertFalse(saved.exists());
        // Deleting the shown file also closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void statusVideoOpensInThePlayerWhichSharesAndDeletesIt() throws Exception {
        // An image sits beside the video, so the video's index among all files need not match its
        // index among the videos.
        file("WhatsApp/Media/.Statuses", "a.jpg");
        File video = file("WhatsApp/Media/.Statuses", "v.mp4");
        RecentWhatsAppsPager_Activity pager = open(RecentWhatsAppsPager_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentWhatsAppsPager_Activity.class));
        // Page 1 is the videos tab; settle so its grid is filled before clicking.
        pager.viewPager.setCurrentItem(1);
        settle();
        pager.recentVideos.gridView.performItemClick(null, 0, 0);
        RecentViewStoryActivity story = open(RecentViewStoryActivity.class, shadowOf(pager).getNextStartedActivity());
        // filter 1: the tapped index is an index into the videos
        story.viewPager.findViewById(R.id.isVideo).performClick();

        DownLoadedStatusVideoActivity player = open(DownLoadedStatusVideoActivity.class, shadowOf(story).getNextStartedActivity());
        // an app that takes shared videos
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Share");
        shadowOf(player.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter takesVideos = new IntentFilter(Intent.ACTION_SEND);
        takesVideos.addCategory(Intent.CATEGORY_DEFAULT);
        takesVideos.addDataType("video/*");
        shadowOf(player.getPackageManager()).addIntentFilterForActivity(sharer, takesVideos);
        player.shareLayout.performClick();
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be the very Uri the player plays.
        assertEquals(player.videoUri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        player.deleteLayout.performClick();
        // Delete first asks through a dialog; only its delete text removes the file.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtDeleteVideo).performClick();
        assertFalse(video.exists());
    }

    @Test
    public void saveThatFailsIsNotReportedAsSaved() throws Exception {
        file("WhatsApp/Media/.Statuses", "s3.jpg");
        // the copy's target is taken by a folder, so the copy fails
        new File(Environment.getExternalStorageDirectory(), "HD Video Player/WhatsApp Status/s3.jpg").mkdirs();
        RecentViewStoryActivity story = open(RecentViewStoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentViewStoryActivity.class));
        story.saveButton.performClick();
        // A null latest toast means no toast was shown at all, so nothing claims the save worked.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStatusFolderSaveDoesNothing() {
        // With no status files at all, the viewer opens with nothing to show.
        RecentViewStoryActivity story = open(RecentViewStoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentViewStoryActivity.class));
        story.saveButton.performClick();
        // Save with nothing shown must do nothing, not even show a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A tab whose view is made again (detached and attached) lists each file once. */
    @Test
    public void statusGridsMadeAgainListEachFileOnce() throws Exception {
        file("WhatsApp/Media/.Statuses", "r.jpg");
        file("HD Video Player/WhatsApp Status", "d.jpg");
        RecentWhatsAppsPager_Activity recent = open(RecentWhatsAppsPager_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentWhatsAppsPager_Activity.class));
        // After the grid's view is rebuilt, the count must stay 1 rather than grow by listing the
        // same file again.
        remake(recent.getSupportFragmentManager(), recent.recentImages);
        assertEquals(1, recent.recentImages.gridView.getAdapter().getCount());

        Downloaded_WhatsAppStatus saved = open(Downloaded_WhatsAppStatus.class,
                new Intent(RuntimeEnvironment.getApplication(), Downloaded_WhatsAppStatus.class));
        remake(saved.getSupportFragmentManager(), saved.imagesFragment);
        assertEquals(1, saved.imagesFragment.gridView.getAdapter().getCount());
    }

    private static void remake(FragmentManager fm, Fragment tab) {
        // Detaching destroys the fragment's view but keeps the instance; attaching builds the view
        // again, and each commit runs at once.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
    }

    @Test
    public void savedStatusesBackLeavesWhenNoAdCanShow() {
        Downloaded_WhatsAppStatus saved = open(Downloaded_WhatsAppStatus.class,
                new Intent(RuntimeEnvironment.getApplication(), Downloaded_WhatsAppStatus.class));
        // The static ad flag from CommonFunction is set so back takes the no-ad path, and reset in
        // finally because it outlives the test.
        CommonFunction.isQurekaAdLoad = true;
        try {
            saved.onBackPressed();
        } finally {
            CommonFunction.isQurekaAdLoad = false;
        }
        // With no ad to show, back is expected to close the saved-statuses screen.
        assertTrue(saved.isFinishing());
    }

    @Test
    public void statusVideoPlayerTurnsWithTheDevice() throws Exception {
        File video = file("WhatsApp/Media/.Statuses", "t.mp4");
        ActivityController<DownLoadedStatusVideoActivity> controller = Robolectric.buildActivity(DownLoadedStatusVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadedStatusVideoActivity.class)
                        .putExtra("SongUrl", Uri.fromFile(video).toString())).setup();
        DownLoadedStatusVideoActivity player = controller.get();
        // The activity turns itself (the manifest's configChanges), so it stays the same one.
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape hides the toolbar so the video fills the screen; turning back to portrait
        // shows it again.
        controller.configurationChange(turned);
        assertEquals(player, controller.get());
        assertEquals(View.GONE, player.toolbarLayout.getVisibility());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned);
        assertEquals(View.VISIBLE, player.toolbarLayout.getVisibility());
    }
}
