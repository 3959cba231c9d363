/*
 * Builds the home activity under Robolectric when no Facebook ad is filled and no update is
 * offered, then checks what the screen falls back to. A recursive text search over the window's
 * view tree lets the second test see whether the install prompt is shown before and after a
 * download completes.
 */
package com.fd.sax.hd.videoplayer.Activities;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen when Facebook fills no ad and the store offers no update. */
@RunWith(RobolectricTestRunner.class)
public class HomeWithoutFbAdOrUpdateTest {

    /**
     * Walks the tree depth-first and returns true as soon as any TextView's whole text equals
     * text; a substring does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void fbMediationWithoutAnAdKeepsTheStaticAd() {
        // Stored before the activity is built so that its start-up reads this mediation value.
        SharePrefUtils.putString(Constant_ad.MEDIATION, "1");
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Drains the main looper so the work posted during start-up, including the outcome of the
        // ad load, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The load failed, so nothing is cached, the ad container stays empty, and the static ad
        // and header stay visible.
        assertTrue(ShadowLog.getLogsForTag("Custom_Fb_Native_Ad").stream()
                .anyMatch(log -> log.msg.contains("Network Error")));
        assertNull(Splash_Screen.full_Native_FB.CheckAdCache());
        assertEquals(0, home.adContainer.getChildCount());
        assertEquals(View.VISIBLE, home.staticAdView.getVisibility());
        assertEquals(View.VISIBLE, home.headerImage.getVisibility());
    }

    @Test
    public void noUpdateOffersNoInstallUntilOneIsDownloaded() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = home.getWindow().getDecorView();
        // The prompt text must be absent before any install state arrives.
        assertFalse(shows(decor, "New app is ready!"));

        // The listener is called directly with DOWNLOADED, and the idle lets any UI work it posted
        // run before the text is searched for.
        home.installStateListener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(decor, "New app is ready!"));
    }
}
