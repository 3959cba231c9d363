package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

/**
 * A tap on the static house ad opens the stored ad path, read at tap time.
 */
public class StaticAdClickListener implements View.OnClickListener {
    public final Activity activity;

    public StaticAdClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
