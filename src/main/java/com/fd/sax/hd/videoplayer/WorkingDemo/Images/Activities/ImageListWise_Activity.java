/*
 * Shows, as a two-column grid, every media-store image whose file path contains the folder name
 * passed in the "foldername" extra. onCreate checks read-storage permission first. If it is
 * already granted, it shows a loading dialog and posts videoList to the main thread. Otherwise
 * loading waits for onRequestPermissionsResult, which calls videoList when the user grants it.
 * videoList rebuilds the static imageArrayList and calls getVideos, which fills it from a cursor,
 * installs the grid layout and adapter, and dismisses the dialog.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters.ImageList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageList_Model;

import java.util.ArrayList;

public class ImageListWise_Activity extends AppCompatActivity {

    // Adapter
    public ImageList_Adapter adapter;
    public GridLayoutManager gridLayoutManager;


    public String folderName;
    public static ArrayList<Object> imageArrayList;
    public RecyclerView recyclerView;

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_READ = 0;

    /**
     * Returns true only when the permission is already held; otherwise it starts the asynchronous
     * system prompt and returns false, so the caller must not load yet.
     */
    public boolean checkPermission(){

        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(readPermission!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE},PERMISSION_READ);
            return false;
        }
        else
        {
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list_wise_);

        // Used as a substring filter; if the extra is absent, string concatenation turns the
        // pattern into "%null%".
        folderName=getIntent().getStringExtra("foldername");
        if (checkPermission()) {
            CommonFunction.show_loading_dailog(ImageListWise_Activity.this);
            // Runs the load as a later message on the main thread, after onCreate returns; the
            // query itself still runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videoList();
                }
            });
        }

    }



    public void getVideos() {

        // With % on both sides, the LIKE matches the folder name anywhere in the path, e.g.
        // "Camera" matches both ".../DCIM/Camera/a.jpg" and ".../CameraBackup/b.jpg".
        String selection = MediaStore.Images.Media.DATA + " like?";
        String[] selectionArgs = {"%"+folderName+"%"};

        // A null projection returns all columns, and a null sort order leaves row order to the
        // provider.
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, selectionArgs, null);

        for (int j = 0; j < 1; j++) {
            if (imageCursor != null && imageCursor.moveToFirst()) {
                do {
                    String imageTitle = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    }
                    String image_file_path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Uri.parse keeps the raw path text, so String.valueOf gives the same path
                    // string back for the model.
                    Uri filepath= Uri.parse(image_file_path);

                    //add data in image array
                    ImageList_Model imageList_Model=new ImageList_Model();// new object
                    imageList_Model.setimagetitle(imageTitle);
                    imageList_Model.setimageURl(String.valueOf(filepath));

                    if (j%6==0 && j!=0){
                        imageArrayList.add(null);
                    }
                    imageArrayList.add(imageList_Model);
                } while (imageCursor.moveToNext());

            }

        }
        // Closed only after every row has been copied into a model, because the list keeps no
        // reference to the cursor.
        if (imageCursor != null) {
            imageCursor.close();
        }

        // Two spans per row; the lookup gives the adapter's RECIPE and WITHOUT_NATIVE_AD view
        // types one span each, so they sit two per row.
        gridLayoutManager = new GridLayoutManager(ImageListWise_Activity.this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field, which is assigned below; the lookup is only called
                // during layout, after setAdapter has run.
                switch (adapter.getItemViewType(position)){
                    case ImageList_Adapter.RECIPE:
                    case ImageList_Adapter.WITHOUT_NATIVE_AD:
                        return  1;
                    default:
                        return -1;
                }
            }
        });

        // Replaces the vertical LinearLayoutManager that videoList installed just before this
        // call.
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ImageList_Adapter(ImageListWise_Activity.this,imageArrayList,folderName);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Ends the loading dialog once the adapter holds the data.
        CommonFunction.dismiss_loading_dailog();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first requested permission is checked; a denial shows a toast and nothing is
        // loaded until the screen is opened again.
        if (requestCode == PERMISSION_READ) {
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                            getApplicationContext(),
                            "Please allow storage permission",
                            Toast.LENGTH_LONG)
                            .show();
                } else {
                    videoList();
                }
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss when there is at least one hour, e.g. 3725000
     * gives 1 h, 2 min, 5 s, so "01:02:05", and 65000 gives "01:05".
     */
    public String timeConversion(long duration) {
        int millis = (int) duration;
        int hours = millis / 3600000;
        int minutes = millis / 60000 % 60;
        int seconds = millis % 60000 / 1000;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    // set up the list and load the folder's images into it
    public void videoList() {
        // Looked up here rather than in onCreate, so this method must only run after
        // setContentView.
        recyclerView =findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(ImageListWise_Activity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // A fresh list on each call stops repeated loads, such as after a permission grant, from
        // appending duplicates.
        imageArrayList = new ArrayList<>();
        getVideos();
    }


}
