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

/**
 * Shows the .mp4 files from the hidden .Statuses folder in a grid; a tap opens the viewer on the
 * videos (filter 1) at the tapped one.
 */
public class RecentVideos extends Fragment {
    public StatusGridAdapter adapter;
    public GridView gridView;

    public File[] files;

    public ArrayList<String> videoPaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frags_collection, container, false);
        gridView = view.findViewById(R.id.grid_view);

        String separator = File.separator;
        // The older external-storage path first, else the one under Android/media, as in RecentImages.
        File folder = new File(Environment.getExternalStorageDirectory() + separator + "WhatsApp" + separator + "Media" + separator + ".Statuses" + separator);
        if (!folder.isDirectory()) {
            folder = new File(Environment.getExternalStorageDirectory() + separator + "Android" + separator + "media" + separator + "com.whatsapp"
                    + separator + "WhatsApp" + separator + "Media" + separator + ".Statuses" + separator);
        }

        files = folder.isDirectory() ? folder.listFiles() : null;
        videoPaths.clear();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // The same ".mp4" test as the viewer's, so a grid index is an index into its video list.
                if (file.getAbsolutePath().contains(".mp4")) {
                    videoPaths.add(file.getAbsolutePath());
                }
            }
            adapter = new StatusGridAdapter(getActivity(), videoPaths);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(new Intent(getActivity(), RecentViewStoryActivity.class).putExtra("current", position).putExtra("filter", 1));
                }
            });
        }
        return view;
    }
}
