package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

/**
 * Small helpers shared by the ad code: string building, the static ad's texts and images read
 * from the ad settings, the app-open ad manager and the clock. Several callers use other names for
 * the same helper; those names hand on to one implementation.
 */
public class AdUtils {

    // --- clock and the app-open manager

    /**
     * Milliseconds, the scale AppOpenManager's 4-hour window is counted in.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The one AppOpenManager MyApplication.onCreate creates; null before that.
     */
    public static AppOpenManager getAppOpenManager() {
        return MyApplication.appOpenManager;
    }

    public static AppOpenManager getInstance() {
        return getAppOpenManager();
    }

    // --- StringBuilder helpers

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder newUrlBuilder(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder buildUrl(String start) {
        return newStringBuilder(start);
    }

    /**
     * Appends the parts in order and returns the same builder.
     */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Appends the parts in order and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String... parts) {
        return appendAll(builder, parts).toString();
    }

    public static String concat(StringBuilder builder, String... parts) {
        return appendAndBuild(builder, parts);
    }

    public static String joinPath(StringBuilder builder, String... parts) {
        return appendAndBuild(builder, parts);
    }

    // --- the static ad's images: base URL + the file name stored under key

    /**
     * Starts a Glide load of baseUrl followed by the value stored under key (defValue when none);
     * the caller picks the target.
     */
    public static RequestBuilder<Drawable> loadPrefImage(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager) {
        return requestManager.load(baseUrl.append(SharePrefUtils.getString(key, defValue)).toString());
    }

    public static void loadPrefImage(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager, ImageView imageView) {
        loadPrefImage(key, defValue, baseUrl, requestManager).into(imageView);
    }

    public static RequestBuilder<Drawable> loadStaticAdImage(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager) {
        return loadPrefImage(key, defValue, baseUrl, requestManager);
    }

    public static RequestBuilder<Drawable> loadStaticImage(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager) {
        return loadPrefImage(key, defValue, baseUrl, requestManager);
    }

    public static void loadAdImage(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager, ImageView imageView) {
        loadPrefImage(key, defValue, baseUrl, requestManager, imageView);
    }

    public static void loadImageFromPrefs(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager, ImageView imageView) {
        loadPrefImage(key, defValue, baseUrl, requestManager, imageView);
    }

    public static void loadStaticAdBanner(String key, String defValue, StringBuilder baseUrl, RequestManager requestManager, ImageView imageView) {
        loadPrefImage(key, defValue, baseUrl, requestManager, imageView);
    }

    // --- the static ad's texts

    /**
     * Shows the text stored under key, or the string resource defResId when none is stored.
     */
    public static void setPrefText(int defResId, String key, TextView textView) {
        textView.setText(SharePrefUtils.getString(key, textView.getContext().getString(defResId)));
    }

    public static void setStaticAdText(int defResId, String key, TextView textView) {
        setPrefText(defResId, key, textView);
    }

    public static void setStaticAdTitle(int defResId, String key, TextView textView) {
        setPrefText(defResId, key, textView);
    }

    public static void setStaticText(int defResId, String key, TextView textView) {
        setPrefText(defResId, key, textView);
    }

    public static void setTextFromPrefs(int defResId, String key, TextView textView) {
        setPrefText(defResId, key, textView);
    }
}
