/*
 * Shows a fixed privacy policy web page in a WebView, with a progress bar driven by the page and
 * chrome clients. Lifecycle callbacks write a Check_ID preference: "1" on create and resume, "0"
 * on pause, "2" on destroy. AD_CHECK_RESUME is set to "1" on resume and "0" on pause. Back press
 * logs an analytics event, then steps back through WebView history before leaving the activity.
 */
package com.fd.sax.hd.videoplayer.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.SharedPrefrencesApp;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;
    public String url;
    public ProgressBar progressBar;
    public FirebaseAnalytics analytics;
    public SharedPrefrencesApp prefs ;

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("onBackPressed", "onBackPressed");
        // The event is logged on every back press, including ones that only navigate the WebView.
        analytics.logEvent("PrivacypolicyActivity", bundle);
        // Web history is consumed first, so the activity closes only when no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        analytics = FirebaseAnalytics.getInstance(PrivacyPolicyActivity.this);
        prefs = new SharedPrefrencesApp(this);
        // Marked "1" before onResume, which writes the same value again.
        prefs.setPreferences(prefs.Check_ID,"1");
        url = "https://app-policy.example/privacy-policy.html";
        webView = findViewById(R.id.webView_privacy);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // Scale 1 is the smallest allowed; combined with the wide viewport, the page opens zoomed
        // out to fit the screen.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        progressBar = findViewById(R.id.prgBar_privacy);
        // Shown before loading; the clients below hide it once a page finishes.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
    @Override
    public void onDestroy() {
        // Written before super.onDestroy(), so this value replaces the "0" stored during the
        // preceding onPause.
        prefs.setPreferences(prefs.Check_ID,"2");

        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        prefs.setPreferences(prefs.Check_ID,"0");

    }
    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        prefs.setPreferences(prefs.Check_ID, "1");
    }
    public class PageClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this WebView, and returning true stops the system from
            // opening it elsewhere.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden on completion; the progress is also set to 100 so a later reveal starts from
            // a full bar.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }
    }
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress arrives as 0..100, matching the bar's default maximum.
            progressBar.setProgress(newProgress);
        }
    }
}
