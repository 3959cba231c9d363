package unnamed;

import android.app.Activity;

/**
 * The home screen's privacy button: opens the same policy page as the consent screen's link.
 */
public class PrivacyClickListener extends PrivacyTextClickListener {

    public PrivacyClickListener(Activity activity) {
        super(activity);
    }
}
