package com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Fragments.Home_Fragment;

/**
 * The gallery home: hosts Home_Fragment, whose tabs are Videos, Images, Chat Room and Status
 * Saver.
 */
public class Gallery_Activity extends AppCompatActivity {
    public Home_Fragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_gallery);

        if (savedInstanceState == null) {
            homeFragment = new Home_Fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.video_gallery_container, homeFragment).commit();
        } else {
            homeFragment = (Home_Fragment) getSupportFragmentManager().findFragmentById(R.id.video_gallery_container);
        }
    }

    /**
     * The tabs ask for storage access through this activity, so the answer is handed to
     * Home_Fragment, which rebuilds the tabs once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (homeFragment != null) {
            homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
