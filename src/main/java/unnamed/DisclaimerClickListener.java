package unnamed;

import android.app.Activity;

/**
 * The home screen's disclaimer: the same dialog as the consent screen's.
 */
public class DisclaimerClickListener extends DisclaimerClickListener2 {

    public DisclaimerClickListener(Activity activity) {
        super(activity);
    }
}
