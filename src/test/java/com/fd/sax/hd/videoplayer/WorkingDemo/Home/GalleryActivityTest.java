/*
 * Checks the gallery reached from FirstActivity's start button: its home fragment shows four
 * titled tabs whose pages become visible when selected, and a storage grant that arrives after the
 * pages exist puts a new adapter with attached pages on the pager. openGallery is the single path
 * the tests take to the gallery, and it is public static so other tests can reuse it. setUp
 * installs a new DeviceMediaStore before each test.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments.ChatRoom_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Fragments.Home_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments.ImageFolderList_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments.VideoFolderList_Fragments;
import com.fd.sax.hd.videoplayer.DeviceMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the gallery home hosts the four tabs, each showing its screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private DeviceMediaStore mediaStore;

    @Before
    public void setUp() {
        mediaStore = DeviceMediaStore.install();
    }

    /** As a user gets there: FirstActivity's Start with the permissions granted. */
    public static Gallery_Activity openGallery() {
        Application app = RuntimeEnvironment.getApplication();
        // Read, write and camera are granted before FirstActivity starts, and the start tap must
        // then yield a Gallery_Activity intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.startButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Gallery_Activity.class.getName(), intent.getComponent().getClassName());
        Gallery_Activity gallery = Robolectric.buildActivity(Gallery_Activity.class, intent).setup().get();
        // One second of main-looper time lets the gallery's posted work run before a test looks at
        // its tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return gallery;
    }

    @Test
    public void galleryShowsVideosImagesChatRoomAndStatusSaverTabs() {
        Home_Fragment home = openGallery().homeFragment;
        String[] titles = {"Videos", "Images", "Chat Room", "Status Saver"};
        Class<?>[] screens = {VideoFolderList_Fragments.class, ImageFolderList_Fragment.class,
                ChatRoom_Fragment.class, Status_Fragments.class};
        assertEquals(4, home.tabLayout.getTabCount());
        Home_Fragment.FragmentTabAdapter pages = (Home_Fragment.FragmentTabAdapter) home.viewPager.getAdapter();
        // For each index the tab text, an icon, the pager position after select(), the page's
        // class and its visibility are checked, so tab order and page order have to match.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], home.tabLayout.getTabAt(i).getText().toString());
            assertNotNull(home.tabLayout.getTabAt(i).getIcon());
            home.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, home.viewPager.getCurrentItem());
            Fragment page = pages.getItem(i);
            assertTrue(screens[i].isInstance(page));
            // getUserVisibleHint and isShown both being true show that the selected page is the
            // one on screen.
            assertTrue(page.getUserVisibleHint());
            assertTrue(page.getView().isShown());
        }
    }

    @Test
    public void storageGrantAfterThePagesExistShowsNewPages() {
        Gallery_Activity gallery = openGallery();
        Home_Fragment home = gallery.homeFragment;
        Home_Fragment.FragmentTabAdapter old = (Home_Fragment.FragmentTabAdapter) home.viewPager.getAdapter();
        // Calls the callback directly with Home_Fragment.PERMISSION_READ and a grant, then expects
        // a different adapter object on the pager.
        gallery.onRequestPermissionsResult(Home_Fragment.PERMISSION_READ,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Home_Fragment.FragmentTabAdapter pages = (Home_Fragment.FragmentTabAdapter) home.viewPager.getAdapter();
        assertNotSame(old, pages);
        for (int i = 0; i < 4; i++) {
            // the new page is the one on the pager, not the old page found again
            assertTrue(pages.getItem(i).isAdded());
            assertNotNull(pages.getItem(i).getView());
        }
    }
}
