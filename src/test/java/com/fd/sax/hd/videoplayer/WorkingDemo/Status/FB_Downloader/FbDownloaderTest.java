/*
 * Robolectric tests drive the video downloader screens against a local HTTP server from
 * ServerRule, whose port forms every link. Downloads go through the shadow DownloadManager, which
 * only records requests. systemDownloads then plays the system's part: it copies the recorded
 * address into the destination, sets the status, broadcasts completion and idles the main looper
 * so the app's receiver runs. setUp clears the static HomeFragment.downloads list and
 * FileProviderRoots before each test, since both outlive a single test. The remaining tests click
 * views and read the next started Intent to check navigation, playing, sharing and deleting of
 * files in the app's external Downloads folder.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader;

import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.FileProviderRoots;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FB_Download_webview;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FB_Downloader_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FileManagerActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.How_To_Use;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.MainPage;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.PlayActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.StreamVideo;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.fragments.HomeFragment;
import com.fd.sax.hd.videoplayer.exit.ServerRule;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13: a Facebook video link (to the local server's page) is downloaded through the system
 * DownloadManager (Robolectric's shadow; the test does the system's part), reported on completion,
 * listed, played, shared and deleted; a video address streams.
 */
@RunWith(RobolectricTestRunner.class)
public class FbDownloaderTest {
    /**
     * The rule serves the pages and the clip under /fb; its port is read in setUp to build the
     * base address.
     */
    @Rule
    public ServerRule server = new ServerRule();
    private Application app;
    private String base;
    private DownloadManager downloadManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        base = "http://127.0.0.1:" + server.port;
        // Under Robolectric this manager is shadowed: enqueue only records the request and fetches
        // nothing, which is why systemDownloads exists.
        downloadManager = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        // The list is static, so an address added by an earlier test would otherwise satisfy or
        // spoil the contains checks here.
        HomeFragment.downloads.clear();
        // Reset before each test, like the static download list, so no state from an earlier test
        // carries over.
        FileProviderRoots.forget();
    }

    @Test
    public void pastedLinkEnqueuesTheVideoFoundInThePage() throws Exception {
        HomeFragment fragment = homeFragment();
        ((EditText) fragment.requireView().findViewById(R.id.fbdl_et_link)).setText(base + "/fb/watch.html");
        fragment.requireView().findViewById(R.id.fbdl_btn_download).performClick();
        // The page is fetched off the main thread, so poll until the shadow has recorded exactly
        // one request.
        ServerRule.waitFor(() -> shadowDownloads().getRequestCount() == 1);

        // An unfiltered query returns every recorded download; with one request the first row is
        // the one just enqueued.
        try (Cursor c = downloadManager.query(new DownloadManager.Query())) {
            assertTrue(c.moveToFirst());
            assertEquals(base + "/fb/video.mp4", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
            // The local URI is a file URI; its path's parent must be the app-specific Downloads
            // folder that the file manager test reads.
            File file = new File(Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
            assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        }
        // While a download is pending, its address stays in the fragment's list.
        assertTrue(fragment.getList().contains(base + "/fb/video.mp4"));
    }

    @Test
    public void completionIsReportedToTheFragmentOnScreen() throws Exception {
        HomeFragment fragment = homeFragment();
        // downloadVideo is static and returns the download id, which systemDownloads uses to look
        // up the request.
        long id = HomeFragment.downloadVideo(fragment.requireActivity(), base + "/fb/video.mp4");
        File file = systemDownloads(id, DownloadManager.STATUS_SUCCESSFUL);

        assertTrue(file.length() > 0);
        // Completion takes the address back out of the list, the reverse of the pending state
        // checked in the first test.
        assertFalse(fragment.getList().contains(base + "/fb/video.mp4"));
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileManagerListsNewestFirstPlaysSharesAndDeletes() throws Exception {
        // The files get modified times 1000, 2000 and 3000 ms, so the order of the list is known.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File older = video(dir, "FB_1.mp4", 1000);
        File newer = video(dir, "FB_2.mp4", 2000);
        File temp = video(dir, "FB_temp.mp4", 3000);
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        // A RecyclerView creates no rows until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        layout(list);

        // Only two rows although three files exist: the FB_temp file is left out and removed from
        // disk, even though it is the newest.
        assertEquals(2, list.getAdapter().getItemCount());
        // photos is a static list sorted newest first, so FB_2 (2000) comes before FB_1 (1000).
        assertEquals(newer.getAbsolutePath(), FileManagerActivity.photos.get(0));
        assertFalse(temp.exists());

        row(list, 0).findViewById(R.id.ivStatusImage).performClick();
        // getNextStartedActivity removes the Intent from the queue, so the share check below sees
        // the share Intent and not this one.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("filePath"));
        // Building PlayActivity from the same Intent checks that the filePath extra reaches the
        // VideoView.
        VideoView player = Robolectric.buildActivity(PlayActivity.class, play).setup().get().findViewById(R.id.video_view);
        assertEquals(newer.getAbsolutePath(), shadowOf(player).getVideoURIString());

        row(list, 0).findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is shared as a content Uri from the app's ".fileprovider" authority, not as a
        // file path.
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());

        // Deleting row 0 removes FB_2; the adapter drops to one row and FB_1 moves to the top of
        // the static list.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        assertFalse(newer.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(older.getAbsolutePath(), FileManagerActivity.photos.get(0));
    }

    @Test
    public void streamVideoPlaysTheAddressOnceBuffered() {
        Intent intent = new Intent(app, StreamVideo.class).putExtra("video_url", base + "/fb/video.mp4");
        StreamVideo activity = Robolectric.buildActivity(StreamVideo.class, intent).setup().get();
        VideoView view = activity.findViewById(R.id.streaming_video);
        assertEquals(base + "/fb/video.mp4", shadowOf(view).getVideoURIString());
        // The buffering dialog is shown from the moment the address is set.
        assertTrue(activity.bufferDialog.isShowing());

        // The shadow VideoView never prepares media by itself, so the test calls the stored
        // listener directly, with a null player.
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        assertFalse(activity.bufferDialog.isShowing());
        assertTrue(view.isPlaying());
    }

    @Test
    public void facebookScreenOpensHowToUseAndTheSiteWhoseOpenedVideoDownloads() {
        FB_Downloader_Activity home = Robolectric.buildActivity(FB_Downloader_Activity.class).setup().get();
        home.findViewById(R.id.btn_howtouse).performClick();
        Intent howTo = shadowOf(home).getNextStartedActivity();
        assertEquals(How_To_Use.class.getName(), howTo.getComponent().getClassName());
        // The how-to pager is expected to have three pages.
        assertEquals(3, Robolectric.buildActivity(How_To_Use.class, howTo).setup().get().viewPager.getAdapter().getCount());
        home.findViewById(R.id.btn_download).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FB_Download_webview.class.getName(), next.getComponent().getClassName());

        FB_Download_webview site = Robolectric.buildActivity(FB_Download_webview.class, next).setup().get();
        // The web screen first loads the mobile site's front page.
        assertEquals("https://m.facebook.com/", shadowOf(site.webView).getLastLoadedUrl());
        site.findViewById(R.id.fbdl_btn_link).performClick();
        assertEquals(MainPage.class.getName(), shadowOf(site).getNextStartedActivity().getComponent().getClassName());
        site.findViewById(R.id.fbdl_btn_files).performClick();
        assertEquals(FileManagerActivity.class.getName(), shadowOf(site).getNextStartedActivity().getComponent().getClassName());
        String video = base + "/fb/video.mp4";
        // A video_redirect address carrying the encoded video in src is intercepted (true is
        // returned) and a confirmation AlertDialog is shown; its positive button starts the
        // download.
        assertTrue(shadowOf(site.webView).getWebViewClient().shouldOverrideUrlLoading(site.webView,
                "https://m.facebook.com/video_redirect/?src=" + Uri.encode(video)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the button posted to the main looper before the requests are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowDownloads().getRequestCount());
        // The address also lands in the static HomeFragment.downloads list, which setUp clears.
        assertTrue(HomeFragment.downloads.contains(video));
    }

    @Test
    public void badLinkMissingPageAndFailedDownloadEnqueueOrKeepNothing() throws Exception {
        HomeFragment fragment = homeFragment();
        // Text that is not a link is rejected at once, with the invalid-link toast and no fetch.
        fragment.fetchPage("see my video");
        assertEquals(app.getString(R.string.fbdl_invalid_link), ShadowToast.getTextOfLatestToast());
        fragment.fetchPage(base + "/fb/missing.html");
        // The missing page fails only after the background fetch, so the test waits for the
        // fetch-failed toast.
        ServerRule.waitFor(() -> app.getString(R.string.fbdl_fetch_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Neither bad input may enqueue a request.
        assertEquals(0, shadowDownloads().getRequestCount());

        // Started with the application context, not the fragment's activity, and then finished as
        // failed.
        long id = HomeFragment.downloadVideo(app, base + "/fb/gone.mp4");
        systemDownloads(id, DownloadManager.STATUS_FAILED);
        // A failed download shows no completion toast, so the latest toast is still the one from
        // the start.
        assertTrue(fragment.getList().isEmpty());
        assertEquals(app.getString(R.string.fbdl_download_started), ShadowToast.getTextOfLatestToast());
    }

    private HomeFragment homeFragment() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        // Idling lets MainPage's fragment transaction commit, so its first fragment is the
        // HomeFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) page.getSupportFragmentManager().getFragments().get(0);
    }

    /** The system's part: fetches the request's address into its destination, then broadcasts completion. */
    private File systemDownloads(long id, int status) throws Exception {
        // getRequest(id) returns the request recorded by enqueue; Shadow.extract exposes its
        // destination and source URI.
        DownloadManager.Request request = shadowDownloads().getRequest(id);
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
        File file = new File(shadow.getDestination().getPath());
        // Only a successful status fills the file; for a failed one the destination is left as it
        // is.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                // REPLACE_EXISTING lets a destination that already exists be overwritten instead
                // of throwing.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        shadow.setStatus(status);
        // The broadcast is addressed to the app's own package and carries the id the receiver
        // looks up.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idle so the receiver and any toast it posts have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    private ShadowDownloadManager shadowDownloads() {
        return shadowOf(downloadManager);
    }

    private static File video(File dir, String name, long time) throws Exception {
        File file = new File(dir, name);
        // The clip is read relative to the working directory, from the same data the local server
        // serves.
        Files.copy(new File("stubs/server/data/fb/video.mp4").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Asserted because the newest-first checks depend on these times being set.
        assertTrue(file.setLastModified(time));
        return file;
    }

    private static void layout(RecyclerView list) {
        // Measured with unspecified sizes (0, 0), then laid out on a 1080 by 1920 area so the rows
        // are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // After a click changes the list, holders can be missing until the next layout pass, so
        // lay out once more and retry.
        if (holder == null) {
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void staticAdWithNoPathTapsWithoutCrashing() throws Exception {
        SharePrefUtils.putString(Constant_ad.AD_STATIC_AD_PATH, "");
        // With checkActivities on, starting an activity that does not resolve throws, so an ad tap
        // with an empty path cannot launch anything unresolvable unnoticed.
        shadowOf(app).checkActivities(true);
        FB_Downloader_Activity home = Robolectric.buildActivity(FB_Downloader_Activity.class).setup().get();
        home.findViewById(R.id.rl_static_ad).performClick();
        File clip = video(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "FB_3.mp4", 1000);
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class,
                new Intent(app, PlayActivity.class).putExtra("filePath", clip.getAbsolutePath())).setup().get();
        player.findViewById(R.id.rl_static_ad).performClick();
        FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        files.findViewById(R.id.rl_static_ad).performClick();
        // None of the three screens may finish as a result of the taps.
        assertFalse(home.isFinishing() || player.isFinishing() || files.isFinishing());
    }

    @Test
    public void linkPageBackLeavesWhenNoAdCanShow() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        // A static flag in CommonFunction, set so that the back press takes the path where no ad
        // is shown; it is reset in finally because it outlives the test.
        CommonFunction.isQurekaAdLoad = true;
        try {
            page.onBackPressed();
        } finally {
            CommonFunction.isQurekaAdLoad = false;
        }
        // With no ad to show, back is expected to close the link page.
        assertTrue(page.isFinishing());
    }
}
