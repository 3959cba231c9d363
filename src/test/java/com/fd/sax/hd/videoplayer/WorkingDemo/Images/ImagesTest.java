package com.fd.sax.hd.videoplayer.WorkingDemo.Images;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageDisplay;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments.ImageFolderList_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageFolder_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util.pictureBrowserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 image folders, grid and viewer; J9 the other picture screens. Pictures: ImagesMediaStore. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private ImagesMediaStore store;

    @Before
    public void pictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        store = ImagesMediaStore.install();
        store.add("DCIM/Camera", "beach", 100);
        store.add("DCIM/Camera", "dunes", 300);
        store.add("DCIM/Camera", "harbour", 200);
        store.add("Pictures/Screenshots", "settings", 400);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The adapter row that shows the bucket named title. */
    private static int folderRow(ImageFolderList_Fragment folders, String title) {
        for (int i = 0; i < ImageFolderList_Fragment.imageFolderListArray.size(); i++) {
            Object row = ImageFolderList_Fragment.imageFolderListArray.get(i);
            if (row instanceof ImageFolder_Model && title.equals(((ImageFolder_Model) row).getimageTitle())) {
                return i;
            }
        }
        throw new AssertionError("no folder " + title);
    }

    private static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j8_imagesTabFolderGridAndViewerSwipe() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.startButton.performClick();
        Gallery_Activity gallery = open(Gallery_Activity.class, home);
        gallery.homeFragment.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(1, gallery.homeFragment.viewPager.getCurrentItem());

        ImageFolderList_Fragment folders = null;
        for (androidx.fragment.app.Fragment f : gallery.homeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ImageFolderList_Fragment) folders = (ImageFolderList_Fragment) f;
        }
        assertNotNull(folders);
        int camera = folderRow(folders, "Camera");
        folderRow(folders, "Screenshots");
        // the newest picture stands for the folder
        assertTrue(((ImageFolder_Model) ImageFolderList_Fragment.imageFolderListArray.get(camera)).getimageUri()
                .toString().endsWith("Camera/dunes.png"));

        cell(folders.recyclerView, camera).findViewById(R.id.card_view).performClick();
        ImageDisplay grid = open(ImageDisplay.class, gallery);
        assertEquals("Camera", ((TextView) grid.findViewById(R.id.foldername)).getText().toString());
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());

        cell(grid.recyclerView, 0).findViewById(R.id.image).performClick();
        settle();
        pictureBrowserFragment viewer = (pictureBrowserFragment) grid.getSupportFragmentManager()
                .findFragmentById(R.id.displayContainer);
        assertTrue(viewer.isVisible());
        assertEquals(0, viewer.imagePager.getCurrentItem());
        String first = viewer.pictureName.getText().toString();
        assertEquals(grid.images.get(0).getPicturName(), first);

        viewer.imagePager.setCurrentItem(1);
        settle();
        assertEquals(grid.images.get(1).getPicturName(), viewer.pictureName.getText().toString());
        assertTrue(viewer.allImages.get(1).getSelected());
        assertEquals(Boolean.FALSE, viewer.allImages.get(0).getSelected());
    }
}
