/*
 * Lists the non-video files from the messaging app's hidden .Statuses folder in a grid, and opens
 * RecentViewStoryActivity at the tapped position. onCreateView first tries the legacy folder under
 * external storage. If that is not a directory, it tries the one under Android/media, then keeps
 * each path that does not contain ".mp4".
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.fd.sax.hd.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.StatusGridAdapter;

public class RecentImages extends Fragment {
    public StatusGridAdapter adapter;
    public GridView gridView;

    public File[] files;

    /**
     * Cleared at the start of each onCreateView, so a recreated view does not duplicate entries.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * True only when the folder exists and listFiles returned at least one entry, even if every
     * entry is later filtered out as video.
     */
    public Boolean hasFiles = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frags_collection, container, false);

        gridView = view.findViewById(R.id.grid_view);


        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        builder.append(separator).append("WhatsApp").append(separator).append("Media");
        String whatsAppStatusFolder = builder.append(separator).append(".Statuses").append(separator).toString();

        File file = new File(whatsAppStatusFolder);

        // Falls back to the path under Android/media when the legacy folder is missing or is not a
        // directory.
        if (!file.isDirectory()) {
            StringBuilder scopedBuilder = new StringBuilder();
            scopedBuilder.append(Environment.getExternalStorageDirectory());
            scopedBuilder.append(separator);
            scopedBuilder.append("Android");
            scopedBuilder.append(separator);
            scopedBuilder.append("media");
            scopedBuilder.append(separator).append("com.whatsapp").append(separator).append("WhatsApp");
            scopedBuilder.append(separator).append("Media").append(separator).append(".Statuses");
            whatsAppStatusFolder = scopedBuilder.append(separator).toString();

            file = new File(whatsAppStatusFolder);
        }

        if (file.isDirectory()) {
            files = file.listFiles();

            // listFiles returns null on an I/O error. An empty folder leaves the grid without an
            // adapter.
            if (files != null && files.length > 0) {
                hasFiles = true;
            } else {
                hasFiles = false;
            }
        } else {
            hasFiles = false;
        }


        imagePaths.clear();
        if (hasFiles && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // A substring test on the full path: any path containing ".mp4" anywhere is
                // skipped, and everything else is kept whatever its type.
                if (!files[i].getAbsolutePath().contains(".mp4"))
                    imagePaths.add(files[i].getAbsolutePath());
            }
        }


        if (hasFiles && files.length > 0) {
            // Example: a folder holding a.jpg, b.mp4 and c.jpg gives the adapter [a.jpg, c.jpg].
            adapter = new StatusGridAdapter(getActivity(), imagePaths);
            gridView.setAdapter(adapter);
        }

        if (hasFiles && files.length > 0) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the filtered list, so in that example tapping the second
                    // cell passes current = 1 for c.jpg; filter is always 0 here.
                    startActivity(new Intent(getActivity(), RecentViewStoryActivity.class).putExtra("current", position).putExtra("filter", 0));
                }
            });
        }


        return view;
    }


}
