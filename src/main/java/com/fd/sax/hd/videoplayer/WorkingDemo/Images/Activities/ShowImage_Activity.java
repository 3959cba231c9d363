/*
 * Loads the media-store images whose path contains the "foldername" extra into a static list and
 * shows them in a Gallery widget through CustomizedGalleryAdapter. onResume and onPause write "1"
 * and "0" to the AD_CHECK_RESUME shared-preference key, so the stored value tells whether this
 * screen is currently in the foreground.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters.CustomizedGalleryAdapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;

public class ShowImage_Activity extends AppCompatActivity {
    public String folderName;
    public static ArrayList<Object> imageArrayList;
    public Gallery gallery;
    public CustomizedGalleryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_);
        folderName=getIntent().getStringExtra("foldername");
        gallery = findViewById(R.id.languagesGallery);
        ImageView imageView = findViewById(R.id.imageView);
        // Reset before each load so earlier results are not kept.
        imageArrayList = new ArrayList<>();
        getVideos();

    }
    public void getVideos() {


        // Same substring LIKE match as the list screen: any image whose path contains the folder
        // name is included.
        String[] selectionArgs = { "%" + folderName + "%" };
        String selection = MediaStore.Images.Media.DATA + " like?";
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, selectionArgs, null);
        for (int j = 0; j < 1; j++) {
            if (imageCursor!=null&&imageCursor.moveToFirst()) {
                do {
                    String imageTitle = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    }
                    String image_file_path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    Uri filepath= Uri.parse(image_file_path);

                    //add data in image array
                    ImageList_Model imageList_Model=new ImageList_Model();// new object
                    imageList_Model.setimagetitle(imageTitle);
                    imageList_Model.setimageURl(String.valueOf(filepath));
                    // Rows are added in cursor order with no null separators, which the gallery
                    // adapter's cast depends on.
                    imageArrayList.add(imageList_Model);
                } while (imageCursor.moveToNext());

            }

        }
        if (imageCursor != null) {
            imageCursor.close();
        }


        // Uses the application context, which the adapter passes to Glide and to each new
        // ImageView.
        adapter = new CustomizedGalleryAdapter(getApplicationContext(), imageArrayList);
        gallery.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to "1" only after super.onResume, so the flag marks the screen as visible.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"1");

    }
    @Override
    public void onPause() {
        // Cleared to "0" before super.onPause, so the flag is already off while the pause
        // completes.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"0");
        super.onPause();

    }
}
