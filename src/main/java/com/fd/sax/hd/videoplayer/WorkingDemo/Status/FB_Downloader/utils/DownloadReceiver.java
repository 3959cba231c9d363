/*
 * Reacts to DownloadManager broadcasts. On a completion broadcast it queries the finished download
 * by the id in the intent extras and reads the status of its row. It then removes that download's
 * remote URI from the list returned by a new HomeFragment's getList, whether the download
 * succeeded or not. On success it also shows a toast and reads the local URI and total size, then
 * builds a micro video thumbnail from that URI. Notification-click broadcasts are matched but do
 * nothing.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.fragments.HomeFragment;

import java.util.ArrayList;

public class DownloadReceiver extends BroadcastReceiver {
    public DownloadManager downloadManager;


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Bundle extras = intent.getExtras();
            // Looked up on each broadcast and stored in the field; the receiver keeps no other
            // state between calls.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            // The id carried by the broadcast narrows the query to that single download's row.
            query.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
            Cursor cursor = downloadManager.query(query);
            HomeFragment homeFragment = new HomeFragment();
            ArrayList<String> list = homeFragment.getList();
            // False when no row exists for the id, for example after the download was removed;
            // then the list is left as it is.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                if (status == DownloadManager.STATUS_SUCCESSFUL) {

                    // remove(Object) drops the first string equal to the remote URI and does
                    // nothing when it is absent; the same removal runs for unsuccessful downloads
                    // below.
                    list.remove(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));

                    PrefManager prefManager = new PrefManager(context);
                    Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();

                    String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    long filesize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // createVideoThumbnail returns null when it cannot read a frame from the file.
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(uri, MediaStore.Images.Thumbnails.MICRO_KIND);

                } else {
                    list.remove(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
                }
            }


            // Closed after both branches, so the cursor is released whether or not a row matched.
            cursor.close();

        }


        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
        }


    }
}
