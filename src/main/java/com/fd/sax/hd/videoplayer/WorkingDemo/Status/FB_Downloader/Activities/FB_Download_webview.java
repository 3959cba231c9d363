package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.fragments.HomeFragment;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

/**
 * The Facebook mobile site in a WebView. A video the user opens there is offered for download (the
 * same download as HomeFragment's) or for streaming in StreamVideo. The bar above opens MainPage
 * (download by a pasted link) and FileManagerActivity (the downloads).
 */
public class FB_Download_webview extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbdl_activity_webview);

        progressBar = findViewById(R.id.fbdl_progress);
        webView = findViewById(R.id.fbdl_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String video = videoAddress(url);
                if (video == null) {
                    return false;
                }
                offerVideo(video);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // A link that answers with a video instead of a page comes here.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if ((mimeType != null && mimeType.startsWith("video/")) || videoAddress(url) != null) {
                offerVideo(url);
            }
        });
        webView.loadUrl(getString(R.string.fbdl_facebook_url));

        findViewById(R.id.fbdl_btn_link).setOnClickListener(v -> startActivity(new Intent(this, MainPage.class)));
        findViewById(R.id.fbdl_btn_files).setOnClickListener(v -> startActivity(new Intent(this, FileManagerActivity.class)));
    }

    /**
     * The video address behind a link the user opened: the mobile site's video_redirect link
     * carries it as "src"; a direct .mp4 address is the video itself. Null for any other link.
     */
    public static String videoAddress(String url) {
        Uri uri = Uri.parse(url);
        if (url.contains("video_redirect")) {
            return uri.getQueryParameter("src");
        }
        String path = uri.getPath();
        if (path != null && path.toLowerCase().endsWith(".mp4")) {
            return url;
        }
        return null;
    }

    public void offerVideo(String videoUrl) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.fbdl_video_found)
                .setPositiveButton(R.string.fbdl_download, (dialog, which) -> HomeFragment.downloadVideo(this, videoUrl))
                .setNeutralButton(R.string.fbdl_watch, (dialog, which) -> {
                    Intent intent = new Intent(this, StreamVideo.class);
                    intent.putExtra("video_url", videoUrl);
                    startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }
}
