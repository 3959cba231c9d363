package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;

/**
 * Start on the home screen: asks for the storage and camera permissions; when they are already
 * granted, goes the same way as a fresh grant (the ad pacing, then the gallery).
 */
public class HomeStartClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public HomeStartClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.Permission_check(activity)) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                    PackageManager.PERMISSION_GRANTED};
            activity.onRequestPermissionsResult(2, permissions, granted);
        }
    }
}
