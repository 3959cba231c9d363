/*
 * Checks the recommended-apps list screen and the exit dialog, which both build their lists from
 * the server's answer kept in shared preferences under RECOMMANDED_DATA, with the fetch day under
 * RECOMMANDED_DATE. The first test fetches from the server and then stops it, to show that on the
 * same day both screens rebuild from the cache. The next two seed the cache with today's day
 * string, so no fetch is made, and test the version field and a tap no app can handle. The last
 * stores a day string that cannot be parsed and expects a fresh fetch.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.fd.sax.hd.videoplayer.exit.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: recommended apps from the app's server (the local stand-in), cached for the day. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {
    /**
     * Each test gets a fresh server; tests that seed the cache with today never reach it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void appsComeFromTheServerOnceADayAndATapOpensTheLink() throws Exception {
        RecommandedAppsActivity list = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // Idling again lets RecyclerView lay out its rows: findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second row; its click is expected to start an ACTION_VIEW intent for
        // that app's store page.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.recommended.photo", open.getDataString());

        // The same day, both screens build their lists from the cache: the server is not asked.
        server.stop();
        // There is no waitFor here, so the adapter must already be set when setup returns, as it
        // can be only when the list is read from the cache.
        RecommandedAppsActivity again = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertEquals(3, again.recyclerView.getAdapter().getItemCount());
        RecomendedAppsDialog exit = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        assertEquals(4, exit.recyclerView.getAdapter().getItemCount());
        // Null means neither screen put up any dialog while building from the cache.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndAnUnreadableOneIsIgnored() {
        // Written with the same pattern the screens use, so the seeded cache counts as fetched
        // today and the server is not asked.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, today);
        String app = "{\"name\":\"A\",\"icon\":\"a\",\"icon2\":\"a\",\"icon3\":\"a\",\"link\":\"https://a.example\",\"type\":\"1\"}";

        // A one-app cache whose App_Version the test expects to raise the update dialog as the
        // screen is built.
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, "{\"App_Version\":\"1.2\",\"RecomendedApps\":[" + app + "]}");
        Robolectric.buildActivity(RecommandedAppsActivity.class).setup();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // Remind later closes the dialog without leaving the screen, so the next build starts from
        // a clean state.
        update.findViewById(com.fd.sax.hd.videoplayer.R.id.txtREMINDLATER).performClick();

        // With App_Version 1.2.0 no new dialog is expected: the last assertion finds the latest
        // dialog still the one from before.
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, "{\"App_Version\":\"1.2.0\",\"RecomendedApps\":[" + app + "]}");
        RecommandedAppsActivity list = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        // The same one-app cache gives the list screen one row, while the exit dialog is expected
        // to show none.
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        RecomendedAppsDialog exit = Robolectric.buildActivity(RecomendedAppsDialog.class).setup().get();
        assertEquals(0, exit.recyclerView.getAdapter().getItemCount());
        assertEquals(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTapWithNoAppForTheLinkStaysOnTheList() {
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, today);
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, "{\"App_Version\":\"1.0\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"a\",\"icon2\":\"a\",\"icon3\":\"a\",\"link\":\"https://a.example\",\"type\":\"1\"}]}");
        // With this on, Robolectric throws ActivityNotFoundException from startActivity when no
        // activity matches, so the taps below check that the screen survives a link nothing can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecommandedAppsActivity list = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecomendedAppsDailogAdapter_New.MyViewHolder row = (RecomendedAppsDailogAdapter_New.MyViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        row.cardView.performClick();
        row.installButton.performClick();

        // The Old adapter is built by hand on the New adapter's data, with the list's RecyclerView
        // as parent, so that its card click is tested too.
        RecomendedAppsDailogAdapter_Old grid = new RecomendedAppsDailogAdapter_Old(list, list.adapter.recomendedAppArrayList);
        RecomendedAppsDailogAdapter_Old.MyViewHolder card = grid.onCreateViewHolder(list.recyclerView, 0);
        grid.onBindViewHolder(card, 0);
        card.cardView.performClick();
        // After three unhandled taps the list screen is still up.
        assertFalse(list.isFinishing());
    }

    @Test
    public void aStoredDayThatCannotBeReadIsFetchedAgain() throws Exception {
        // The month abbreviation is not one the dd-MMM-yyyy pattern reads in the default locale,
        // so the stored day cannot be compared with today.
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATE, "16-Dez-2026");
        SharePrefUtils.putString(Constant_ad.RECOMMANDED_DATA, "{\"App_Version\":\"1.0\",\"RecomendedApps\":[]}");
        RecommandedAppsActivity list = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        // Passes only when the server's three apps replace the empty cached list, which shows that
        // the fetch took place.
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 3);
    }
}
