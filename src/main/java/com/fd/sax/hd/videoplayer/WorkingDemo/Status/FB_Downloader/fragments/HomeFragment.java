package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fd.sax.hd.videoplayer.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a pasted video link, fetches the page behind it, finds the video's address in it and hands
 * the video to the system DownloadManager, into getExternalFilesDir(null)/Download/ where
 * FileManagerActivity lists it.
 */
public class HomeFragment extends Fragment {

    /**
     * Addresses of the downloads under way. Static, so DownloadReceiver reaches the list of the
     * fragment on screen through any instance.
     */
    public static ArrayList<String> downloads = new ArrayList<>();

    // The keys a Facebook page gives its video addresses under, best quality first.
    public static final String[] VIDEO_KEYS = {"hd_src", "sd_src", "playable_url_quality_hd", "playable_url"};
    public static final Pattern OG_VIDEO = Pattern.compile("<meta[^>]+property=\"og:video(?::url|:secure_url)?\"[^>]+content=\"([^\"]+)\"");

    public EditText linkView;
    public ProgressBar progressBar;
    public RequestQueue requestQueue;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(int position) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayList<String> getList() {
        return downloads;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fbdl_fragment_home, container, false);
        linkView = view.findViewById(R.id.fbdl_et_link);
        progressBar = view.findViewById(R.id.fbdl_progress);
        view.findViewById(R.id.fbdl_btn_download).setOnClickListener(v -> fetchPage(linkView.getText().toString().trim()));
        return view;
    }

    /**
     * Fetches the page behind the link and downloads the video found in it.
     */
    public void fetchPage(String link) {
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            Toast.makeText(getContext(), R.string.fbdl_invalid_link, Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = requireContext().getApplicationContext();
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(new StringRequest(Request.Method.GET, link, page -> {
            progressBar.setVisibility(View.GONE);
            String video = findVideoUrl(link, page);
            if (video == null) {
                Toast.makeText(context, R.string.fbdl_no_video, Toast.LENGTH_SHORT).show();
            } else {
                downloadVideo(context, video);
            }
        }, error -> {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, R.string.fbdl_fetch_failed, Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * The video address in a page (resolved against the page's own address), or null.
     */
    public static String findVideoUrl(String pageUrl, String page) {
        String found = null;
        for (String key : VIDEO_KEYS) {
            Matcher matcher = Pattern.compile("\"" + key + "\":\"([^\"]+)\"").matcher(page);
            if (matcher.find()) {
                found = matcher.group(1).replace("\\/", "/").replace("\\u0025", "%");
                break;
            }
        }
        if (found == null) {
            Matcher matcher = OG_VIDEO.matcher(page);
            if (!matcher.find()) {
                return null;
            }
            found = matcher.group(1);
        }
        found = found.replace("&amp;", "&");
        try {
            return new URL(new URL(pageUrl), found).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Enqueues the video on the system DownloadManager and lists it among the downloads under way.
     */
    public static long downloadVideo(Context context, String videoUrl) {
        String fileName = "FB_" + System.currentTimeMillis() + ".mp4";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        downloads.add(videoUrl);
        Toast.makeText(context, R.string.fbdl_download_started, Toast.LENGTH_SHORT).show();
        return id;
    }
}
