/*
 * Drives the home screen's exit flow from start to end against the in-process server that
 * ServerRule starts for each test. The one test seeds the total back count, builds FirstActivity
 * and waits for its recommended row to fill from the server. It then presses back twice: each
 * press must start the recommended-apps dialog, which the first round closes with No and the
 * second with Yes. Yes leads to the thank-you screen, whose OK finishes it. openDialog checks each
 * started intent and builds the dialog from it, waiting for its network-filled list.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.content.Intent;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fd.sax.hd.videoplayer.exit.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: home shows the recommended row; back opens the exit dialog; No stays, Yes thanks the user, OK closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * Started before and stopped after each test; the screens reach it through the base-URL system
     * property the rule sets.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void backOpensTheExitDialogNoStaysYesThanksAndOkCloses() throws Exception {
        // Seeded before FirstActivity is built, so the back press below counts against it; after
        // one press the stored back count is expected to read 2.
        SharePrefUtils.putInt(Constant_ad.AD_BACK_TOTAL_COUNT, 3);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The adapter is set only once the server's answer is handled on the main looper, so the
        // test polls instead of asserting right after setup.
        waitFor(() -> home.newUpdateAppsView.getAdapter() != null);
        assertEquals(3, home.newUpdateAppsView.getAdapter().getItemCount());

        // getNextStartedActivity pops the intent from the shadow's queue, so the second back press
        // is checked against a fresh intent rather than this one.
        home.onBackPressed();
        assertEquals(2, SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1));
        RecomendedAppsDialog no = openDialog(shadowOf(home).getNextStartedActivity());
        no.findViewById(R.id.txtNo).performClick();
        // No finishes only the dialog: it starts no further screen and home stays up.
        assertTrue(no.isFinishing());
        assertNull(shadowOf(no).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        RecomendedAppsDialog yes = openDialog(shadowOf(home).getNextStartedActivity());
        yes.findViewById(R.id.txtYes).performClick();
        assertTrue(yes.isFinishing());
        // The same intent is passed on to build the thank-you screen, so that screen gets whatever
        // extras Yes put on it.
        Intent thanks = shadowOf(yes).getNextStartedActivity();
        assertEquals(ThankYou_Screen.class.getName(), thanks.getComponent().getClassName());

        ThankYou_Screen thankYou = Robolectric.buildActivity(ThankYou_Screen.class, thanks).setup().get();
        thankYou.findViewById(R.id.btn_ok).performClick();
        assertTrue(thankYou.isFinishing());
    }

    /**
     * Fails at once if the intent targets any other class, then waits for the dialog's list, which
     * is expected to hold 4 items where the home row holds 3.
     */
    private static RecomendedAppsDialog openDialog(Intent intent) throws InterruptedException {
        assertEquals(RecomendedAppsDialog.class.getName(), intent.getComponent().getClassName());
        RecomendedAppsDialog dialog = Robolectric.buildActivity(RecomendedAppsDialog.class, intent).setup().get();
        waitFor(() -> dialog.recyclerView.getAdapter() != null);
        assertEquals(4, dialog.recyclerView.getAdapter().getItemCount());
        return dialog;
    }
}
