/*
 * Exercises the picture screens over a DeviceMediaStore seeded with three Camera pictures and one
 * Screenshots picture: the Images tab's folder list, a folder's grid, the picture viewer with its
 * page strip, and the all-pictures, list and gallery-strip screens. Tests reach a screen either
 * the user's way, through FirstActivity's start button and a tap whose started intent open builds,
 * or directly from an intent or a bare FragmentActivity host. The fields copy the app's static ad
 * loaders when the test object is built; shared() puts them back and clears the house-ad dialog
 * after each test, because adRows and the native-ad test replace those statics.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.DeviceMediaStore;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageDisplay;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageListWise_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ShowImage_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters.ImageFolder_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments.AllImages_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments.ImageFolderList_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageFolder_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageList_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureBrowserFragment;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad_Big;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 image folders, grid and viewer; J9 the other picture screens. Pictures: DeviceMediaStore. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private DeviceMediaStore store;
    /**
     * Read when the test object is constructed, before any test body runs, so these are the values
     * to restore.
     */
    private final Custom_Admob_Native_Ad splashNative = Splash_Screen.full_Native;
    private final Custom_Admob_Native_Ad_Get_Ad bigAds = FirstActivity.custom_admob_native_ad_get_ad_BIG;
    private final Custom_Admob_Native_Ad_Get_Ad_Big smallAds = FirstActivity.custom_admob_native_ad_get_ad_SMALL;

    @Before
    public void pictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        store = DeviceMediaStore.install();
        // Three pictures in DCIM/Camera and one in Pictures/Screenshots give the two buckets,
        // Camera and Screenshots, that the tests look up by name.
        store.addImage("DCIM/Camera", "beach", 100);
        store.addImage("DCIM/Camera", "dunes", 300);
        store.addImage("DCIM/Camera", "harbour", 200);
        store.addImage("Pictures/Screenshots", "settings", 400);
    }

    @After
    public void shared() {
        // app statics outlive a test in the same sandbox
        Splash_Screen.full_Native = splashNative;
        FirstActivity.custom_admob_native_ad_get_ad_BIG = bigAds;
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = smallAds;
        // The dialog is dismissed and the flag cleared so a house ad left up by one test does not
        // meet the next.
        if (CommonFunction.Qureka_dialog1 != null) CommonFunction.Qureka_dialog1.dismiss();
        CommonFunction.isQurekaAdLoad = false;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // Takes the intent started by the last tap on from; a tap that started nothing fails here
        // with a NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The adapter row that shows the bucket named title. */
    private static int folderRow(String title) {
        // Scans the static list behind the folder rows and skips rows that are not
        // ImageFolder_Model, so the index returned is that bucket's adapter position.
        for (int i = 0; i < ImageFolderList_Fragment.imageFolderListArray.size(); i++) {
            Object row = ImageFolderList_Fragment.imageFolderListArray.get(i);
            if (row instanceof ImageFolder_Model && title.equals(((ImageFolder_Model) row).getimageTitle())) {
                return i;
            }
        }
        throw new AssertionError("no folder " + title);
    }

    private static View cell(RecyclerView list, int position) {
        // A 4000 px tall layout creates holders for the rows asked for; a row not laid out gives a
        // null holder, and reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Start on the home screen, then the Images tab of the gallery. */
    private static ImageFolderList_Fragment imagesTab(Gallery_Activity[] galleryOut) {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.startButton.performClick();
        Gallery_Activity gallery = open(Gallery_Activity.class, home);
        // Tab index 1 is Images; the fragment is then found among the home fragment's child
        // fragments.
        gallery.homeFragment.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(1, gallery.homeFragment.viewPager.getCurrentItem());
        // The gallery is handed back through galleryOut because later taps start their activities
        // from it.
        galleryOut[0] = gallery;
        for (Fragment f : gallery.homeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ImageFolderList_Fragment) return (ImageFolderList_Fragment) f;
        }
        throw new AssertionError("no Images tab");
    }

    /** The Camera folder's grid, as a folder tap opens it. */
    private static ImageDisplay cameraGrid() {
        // A direct intent with the folderName extra opens the grid without going through the
        // folder list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDisplay.class).putExtra("folderName", "Camera");
        ImageDisplay grid = Robolectric.buildActivity(ImageDisplay.class, intent).setup().get();
        settle();
        return grid;
    }

    /** A folder list of a 16 ad row and an 11 ad row, the caches holding big and small (or no ad). */
    private static ImageFolder_Adapter adRows(Activity host, NativeAd big, NativeAd small) {
        // New loader objects whose nativeAd is what the caller passes, null meaning no ad cached.
        FirstActivity.custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        FirstActivity.custom_admob_native_ad_get_ad_BIG.nativeAd = big;
        FirstActivity.custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad_Big();
        FirstActivity.custom_admob_native_ad_get_ad_SMALL.nativeAd = small;
        // Position 0 is null and position 1 a Big_Ad_Model, which the tests cast to the 16 and 11
        // ad holders.
        return new ImageFolder_Adapter(host, new ArrayList<>(Arrays.asList(null, new Big_Ad_Model())));
    }

    private static RecyclerView.ViewHolder row(ImageFolder_Adapter adapter, int position) {
        // Creates and binds one holder outside any RecyclerView, using the adapter's own view type
        // for that position.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static NativeAd ad(String headline) {
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return headline; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
            public void destroy() { }
        };
    }

    private static pictureBrowserFragment viewer(ImageDisplay grid) {
        // The viewer is whatever fragment sits in displayContainer, and null once it has been
        // removed.
        return (pictureBrowserFragment) grid.getSupportFragmentManager().findFragmentById(R.id.displayContainer);
    }

    @Test
    public void j8_imagesTabFolderGridAndViewerSwipe() {
        Gallery_Activity[] gallery = new Gallery_Activity[1];
        ImageFolderList_Fragment folders = imagesTab(gallery);
        int camera = folderRow("Camera");
        // folderRow throws when a bucket is missing, so this bare call asserts that Screenshots
        // exists.
        folderRow("Screenshots");
        // the newest picture stands for the folder
        assertTrue(((ImageFolder_Model) ImageFolderList_Fragment.imageFolderListArray.get(camera)).getimageUri()
                .toString().endsWith("Camera/dunes.png"));

        // The click goes to card_view inside the folder row, and the grid is started from the
        // gallery activity.
        cell(folders.recyclerView, camera).findViewById(R.id.card_view).performClick();
        ImageDisplay grid = open(ImageDisplay.class, gallery[0]);
        assertEquals("Camera", ((TextView) grid.findViewById(R.id.foldername)).getText().toString());
        // The three Camera pictures make three grid items.
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());

        cell(grid.recyclerView, 0).findViewById(R.id.image).performClick();
        settle();
        pictureBrowserFragment viewer = viewer(grid);
        assertTrue(viewer.isVisible());
        assertEquals(0, viewer.imagePager.getCurrentItem());
        assertEquals(grid.images.get(0).getPicturName(), viewer.pictureName.getText().toString());

        // a swipe to the left, over more than half the page
        viewer.imagePager.beginFakeDrag();
        viewer.imagePager.fakeDragBy(-viewer.imagePager.getWidth() * 0.6f);
        viewer.imagePager.endFakeDrag();
        settle();
        // After the swipe both the title and the selected marks follow page 1: item 1 is true and
        // item 0 is false.
        assertEquals(1, viewer.imagePager.getCurrentItem());
        assertEquals(grid.images.get(1).getPicturName(), viewer.pictureName.getText().toString());
        assertTrue(viewer.allImages.get(1).getSelected());
        assertEquals(Boolean.FALSE, viewer.allImages.get(0).getSelected());
    }

    @Test
    public void j8_theSecondFolderTapTriesAnAdAndWithoutOneTheDialogStillOpensTheFolder() {
        Gallery_Activity[] gallery = new Gallery_Activity[1];
        ImageFolderList_Fragment folders = imagesTab(gallery);
        cell(folders.recyclerView, folderRow("Camera")).findViewById(R.id.card_view).performClick();
        open(ImageDisplay.class, gallery[0]);

        cell(folders.recyclerView, folderRow("Screenshots")).findViewById(R.id.card_view).performClick();
        // The second folder tap is the ad step: no activity starts until the dialog's close button
        // is tapped, and COUNT reads 1 at that point.
        assertNull(shadowOf(gallery[0]).getNextStartedActivity());
        assertEquals(1, SharePrefUtils.getInt(Constant_ad.COUNT, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        ImageDisplay grid = open(ImageDisplay.class, gallery[0]);
        // The grid that opens belongs to Screenshots and holds its one picture.
        assertEquals("Screenshots", grid.folderName);
        assertEquals(1, grid.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void j8_theViewerStartsAtTheTappedPictureAndTheStripTurnsThePage() {
        ImageDisplay grid = cameraGrid();
        // newest row first: harbour, dunes, beach
        assertEquals("harbour.png", grid.images.get(0).getPicturName());
        // Tapping position 2, beach, opens the viewer on page 2 rather than the first page.
        cell(grid.recyclerView, 2).findViewById(R.id.image).performClick();
        settle();
        pictureBrowserFragment viewer = viewer(grid);
        assertEquals(2, viewer.imagePager.getCurrentItem());
        assertEquals("beach.png", viewer.pictureName.getText().toString());

        // Cell 0 of the indicator strip is harbour; tapping it turns the pager back to page 0 and
        // moves the selected mark from item 2 to item 0.
        cell(viewer.indicatorRecycler, 0).findViewById(R.id.imageIndicator).performClick();
        settle();
        assertEquals(0, viewer.imagePager.getCurrentItem());
        assertEquals("harbour.png", viewer.pictureName.getText().toString());
        assertEquals(Boolean.TRUE, viewer.allImages.get(0).getSelected());
        assertEquals(Boolean.FALSE, viewer.allImages.get(2).getSelected());
        // the grid's own list keeps no marks
        assertEquals(Boolean.FALSE, grid.images.get(2).getSelected());
    }

    @Test
    public void j8_backFromTheViewerPacesTheAdAndWithoutOneStaysOnTheGrid() {
        ImageDisplay grid = cameraGrid();
        // With no native ad, the grid's ad area shows the ad_static_name string as its headline.
        assertEquals(grid.getString(R.string.ad_static_name),
                ((TextView) grid.findViewById(R.id.ad_static_headline)).getText().toString());
        cell(grid.recyclerView, 0).findViewById(R.id.image).performClick();
        settle();
        // Back with the viewer open removes the viewer and shows the ad dialog while the grid
        // stays open.
        grid.onBackPressed();
        settle();
        assertNull(viewer(grid));
        assertFalse(grid.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j9_allImagesListWiseAndGalleryStripShowTheirPictures() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllImages_Fragments all = new AllImages_Fragments();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        settle();
        // All four pictures from both buckets are listed with settings first; position 1 is
        // harbour, so tapping it opens the viewer on harbour.
        assertEquals(4, all.recyclerView.getAdapter().getItemCount());
        assertEquals("settings.png", all.pictures.get(0).getPicturName());
        assertEquals(host.getString(R.string.ad_static_name),
                ((TextView) all.root.findViewById(R.id.ad_static_headline)).getText().toString());
        cell(all.recyclerView, 1).findViewById(R.id.image).performClick();
        settle();
        pictureBrowserFragment viewer = (pictureBrowserFragment) host.getSupportFragmentManager().findFragmentById(R.id.displayContainer);
        assertEquals("harbour.png", viewer.pictureName.getText().toString());

        // The lower-case foldername key is the one these two screens are given, unlike the grid's
        // folderName.
        Intent camera = new Intent(host, ImageListWise_Activity.class).putExtra("foldername", "Camera");
        ImageListWise_Activity list = Robolectric.buildActivity(ImageListWise_Activity.class, camera).setup().get();
        settle();
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // The list screen puts beach first, the reverse of the grid's order.
        assertEquals("beach", ((ImageList_Model) ImageListWise_Activity.imageArrayList.get(0)).getimagetitle());

        // The same intent is reused with only its class switched, so the foldername extra carries
        // over.
        camera.setClass(host, ShowImage_Activity.class);
        ShowImage_Activity strip = Robolectric.buildActivity(ShowImage_Activity.class, camera).setup().get();
        settle();
        assertEquals(3, strip.gallery.getAdapter().getCount());
    }

    @Test
    public void allImagesAsksForANativeAdWhenTheCacheIsEmpty() {
        List<ViewGroup> loads = new ArrayList<>();
        // The anonymous subclass records each container passed to loadNativeAd and then calls the
        // real method; replacing Splash_Screen.full_Native is why shared() restores it.
        Splash_Screen.full_Native = new Custom_Admob_Native_Ad() {
            @Override
            public void loadNativeAd(Activity activity, ViewGroup container, String type) {
                loads.add(container);
                super.loadNativeAd(activity, container, type);
            }
        };
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllImages_Fragments all = new AllImages_Fragments();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        // With no ad cached, the fragment must ask for a native ad into its own adContainer.
        assertTrue(loads.contains(all.adContainer));
    }

    @Test
    public void thePictureScreensCloseTheCursorsTheyRead() throws Exception {
        // A second empty store whose cursors list the test reads to count and check every cursor
        // the screens opened.
        DeviceMediaStore keeping = DeviceMediaStore.install();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // no pictures yet: these reads fail on the first row
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AllImages_Fragments()).commitNow();
        cameraGrid();
        keeping.addImage("DCIM/Camera", "beach", 100);
        keeping.addImage("Pictures/Screenshots", "settings", 400);
        // adRows installs loaders with no ad before the folder list is built.
        adRows(host, null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImageFolderList_Fragment()).commitNow();
        settle();
        Intent camera = new Intent(host, ImageListWise_Activity.class).putExtra("foldername", "Camera");
        Robolectric.buildActivity(ImageListWise_Activity.class, camera).setup();
        settle();
        Robolectric.buildActivity(ShowImage_Activity.class, camera.setClass(host, ShowImage_Activity.class)).setup();
        // all pictures, the grid, the bucket ids and one per bucket, the list, the strip
        assertEquals(7, keeping.cursors.size());
        // Every cursor must be closed, including the ones whose reads failed on the empty store.
        for (Cursor cursor : keeping.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void aStaticAdWithNoPathIsTappedWithoutACrash() {
        // With an empty AD_STATIC_AD_PATH and checkActivities(true), the test passes only if none
        // of the four static ad taps throws.
        SharePrefUtils.putString(Constant_ad.AD_STATIC_AD_PATH, "");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllImages_Fragments all = new AllImages_Fragments();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        all.staticAdLayout.performClick();
        ImageFolder_Adapter adapter = adRows(host, null, null);
        ((ImageFolder_Adapter.AdmobNative16Holder) row(adapter, 0)).staticLayout.performClick();
        ((ImageFolder_Adapter.AdmobNative11Holder) row(adapter, 1)).staticLayout.performClick();
        cameraGrid().static_ad.performClick();
    }

    @Test
    public void anAdRowAttachedAgainShowsTheAdItWasBoundWith() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageFolder_Adapter adapter = adRows(host, ad("big"), ad("small"));
        ImageFolder_Adapter.AdmobNative16Holder row16 = (ImageFolder_Adapter.AdmobNative16Holder) row(adapter, 0);
        row(adapter, 1);
        // Row 16 is attached again after row 1 has been bound; it must still register the ad whose
        // headline it shows.
        adapter.onViewAttachedToWindow(row16);
        // nativeAd is a private field of the ad view, so it is read by reflection.
        NativeAd registered = ReflectionHelpers.getField(row16.nativeAdView, "nativeAd");
        assertEquals(row16.adHeadline.getText().toString(), registered.getHeadline());
    }
}
