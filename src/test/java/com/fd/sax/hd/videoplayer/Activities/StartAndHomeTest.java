/*
 * Covers the launch path from the splash screen through the consent screen to the home screen.
 * Each test builds an activity, drives it with clicks or direct callbacks, and reads the next
 * started intent to see where the user would go. Shared preferences persist within a test, so a
 * consent stored by one instance is seen by the next. The home tests grant or withhold storage and
 * camera permissions first.
 */
package com.fd.sax.hd.videoplayer.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.SharedPrefrencesApp;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.exit.RecommandedAppsActivity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 launch, J2 consent gate, J3 home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * Takes the next intent off the activity's started queue, so each call sees a new one. Returns
     * null when nothing was started or when the intent names no component.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashHandsOnToTheConsentScreen() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The flag is false right after setup and turns true only once the delay has run on the
        // main looper.
        assertFalse(Splash_Screen.isSplashLoading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash_Screen.SPLASH_DELAY));
        assertEquals(Privacypolicy_Action.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertTrue(Splash_Screen.isSplashLoading);
    }

    @Test
    public void consentIsAskedOnceThenSkipped() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(View.VISIBLE, gate.startButton.getVisibility());
        assertEquals(View.GONE, gate.progressBar.getVisibility());

        // With the box unchecked, a click starts nothing and the stored consent stays false.
        gate.startButton.performClick();
        assertNull(next(gate));
        assertFalse(gate.prefs.getBooleanPreferences(SharedPrefrencesApp.Privacy, false));

        // Checking the box first lets the same click open the home screen and store true under
        // Privacy.
        gate.checkBox.setChecked(true);
        gate.startButton.performClick();
        assertEquals(FirstActivity.class.getName(), next(gate));
        assertTrue(gate.prefs.getBooleanPreferences(SharedPrefrencesApp.Privacy, false));

        // A fresh instance reads the stored consent during setup, forwards to the home screen at
        // once and finishes itself.
        Privacypolicy_Action again = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(FirstActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void consentScreenLinksToPolicyAndDisclaimer() {
        Privacypolicy_Action gate = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        gate.privacyTextView.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(gate));
        // The disclaimer opens a dialog whose standard message view must show the disclaimer
        // string resource.
        gate.disclaimerText.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(gate.getString(R.string.disclaimer_text), message.getText().toString());
    }

    /**
     * Permissions are granted to the application before the activity is built, so its setup
     * already sees them; with false, none are granted.
     */
    private FirstActivity home(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void startOpensTheGalleryAndTheAdStepFallsThroughWithoutAnAd() {
        FirstActivity home = home(true);
        home.startButton.performClick();
        assertEquals(Gallery_Activity.class.getName(), next(home));
        // With getInt defaulting to 1 for an unset counter, one start moves it from 1 to 2.
        assertEquals(2, SharePrefUtils.getInt(Constant_ad.COUNT, 1));

        // the second start reaches AD_COUNT: no ad is loaded, so the gallery opens all the same
        home.startButton.performClick();
        assertEquals(Gallery_Activity.class.getName(), next(home));
        // After the second start the counter reads 1 again, and the gallery still opened.
        assertEquals(1, SharePrefUtils.getInt(Constant_ad.COUNT, 1));
    }

    @Test
    public void startWithoutPermissionAsksAndADenialStaysHome() {
        FirstActivity home = home(false);
        home.startButton.performClick();
        // Without permissions, the click requests them and starts nothing.
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        assertNull(next(home));

        // The request code is 2 and the results are 0, -1, 0. Because -1 is PERMISSION_DENIED, one
        // refusal among the three keeps the user home and shows the denial toast.
        home.onRequestPermissionsResult(2, new String[]{"a", "b", "c"}, new int[]{0, -1, 0});
        assertNull(next(home));
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        FirstActivity home = home(true);
        // Share goes through a chooser. The ACTION_SEND intent is its EXTRA_INTENT, and its text
        // carries the package name.
        home.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));

        // Rate opens the market details URI built from the package name.
        home.rateButton.performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getData().toString());

        home.moreButton.performClick();
        assertEquals(RecommandedAppsActivity.class.getName(), next(home));
        home.privacyButton.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(home));
        // The static ad's headline view shows the ad_static_name string.
        assertEquals(home.getString(R.string.ad_static_name),
                ((TextView) home.findViewById(R.id.ad_static_headline)).getText().toString());
    }

    @Test
    public void aVersionWithTwoDotsStillFillsTheRecommendedRow() throws Exception {
        FirstActivity home = home(true);
        // setData receives a three-part App_Version and a RecomendedApps array with one entry.
        home.setData(new JSONObject("{\"App_Version\":\"1.2.3\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"a\","
                + "\"icon2\":\"a\",\"icon3\":\"a\",\"link\":\"https://a.example\",\"type\":\"1\"}]}"));
        assertEquals(View.VISIBLE, home.recommendedLayout.getVisibility());
        // The row is visible, and its adapter holds exactly the one entry.
        assertEquals(1, home.newUpdateAppsView.getAdapter().getItemCount());
    }
}
