package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.Activities.Privacypolicy_Action;
import com.fd.sax.hd.videoplayer.Utils.SharedPrefrencesApp;

/**
 * Start on the consent screen: with the box ticked, saves the consent under the key the screen
 * reads and opens FirstActivity; without it, asks for the tick.
 */
public class StartClickListener implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public StartClickListener(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkBox.isChecked()) {
            activity.prefs.setBooleanPreferences(SharedPrefrencesApp.Privacy, true);
            activity.startActivity(new Intent(activity, FirstActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, "Please accept the privacy policy", Toast.LENGTH_SHORT).show();
        }
    }
}
