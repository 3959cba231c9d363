/*
 * Exercises SDK classes one at a time, each built directly with the Robolectric application as its
 * context. The tests cover the OM SDK tracker's video and web sessions and script injection,
 * loading its script asset, mapping tracking keys to SdkEvent values, l1's calls with the c and e
 * types, the transport component's shared event store, and several small runnables and callbacks.
 * Each test makes its own objects; only OmSdkTracker comes from getInstance. Tests that post work
 * to the main looper idle it, or advance its clock, before asserting.
 */
package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.chartboost.sdk.Model.c;
import com.chartboost.sdk.impl.l1;
import com.garleno.sdk.logic.model.LogEvent;
import com.garleno.sdk.net.model.AdItem;
import com.garleno.sdk.net.model.SdkEvent;
import com.garleno.sdk.trackers.OmSdkScriptLoader;
import com.garleno.sdk.trackers.OmSdkTracker;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.unity3d.services.ads.webplayer.WebPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the SDK fragments of the first commit, each doing its own work on the served package or its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkFragmentsTest {
    /**
     * The Robolectric application, used as Context wherever one is needed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void omSdkTrackerStartsReportsAndFinishesASession() {
        // Every tracker call takes errors::add as its error sink, so an empty list means no call
        // failed.
        List<LogEvent> errors = new ArrayList<>();
        // Two vendors: one for native video with parameters, and one for a WebView with null
        // parameters, whose script is expected in the page.
        AdItem ad = new AdItem(Arrays.asList(
                new AdItem.VerificationVendor("vendor", "https://verify.example/omid.js", "p=1", AdItem.VerificationEnvironment.NativeVideo),
                new AdItem.VerificationVendor("web", "https://verify.example/web.js", null, AdItem.VerificationEnvironment.WebView)));
        OmSdkTracker tracker = OmSdkTracker.getInstance();
        MediaPlayer player = new MediaPlayer();

        // The video session starts before any event, and each event below reports to it until
        // endVideoTracking.
        tracker.startVideoTracking(new View(app), player, ad, errors::add);
        tracker.sendVideoLoaded(app, 5, ad, errors::add);
        tracker.sendImpression(app, ad, errors::add);
        tracker.trackVideoEvent(app, player, SdkEvent.MidPoint, false, ad, errors::add);
        tracker.trackVideoEvent(app, player, SdkEvent.Mute, true, ad, errors::add);
        tracker.endVideoTracking(app, ad, errors::add);
        assertTrue(errors.isEmpty());

        // After the session is finished, events are reported as tracking errors, not thrown.
        tracker.trackVideoEvent(app, player, SdkEvent.Complete, false, ad, errors::add);
        tracker.sendImpression(app, ad, errors::add);
        assertEquals(2, errors.size());
        assertEquals("Failed reporting event: complete", errors.get(0).message);

        // The OM SDK script and the WebView vendor's script go into the ad page.
        StringBuilder html = new StringBuilder("<html><head></head><body>ad</body></html>");
        // The HTML is edited in place through the StringBuilder.
        tracker.injectOmsdkScript(app, html, ad, errors::add);
        assertTrue(html.toString(), html.indexOf("omsdkPlaceholder") > 0 && html.indexOf("https://verify.example/web.js") > 0);
        // The native-video vendor's script must not go into the page.
        assertEquals(-1, html.indexOf("omid.js"));
        // A new web session after the ended video one; no error is added, so the count stays at 2.
        tracker.startWebViewTracking(new WebView(app), Collections.singletonList(new View(app)), ad, errors::add);
        tracker.sendImpression(app, ad, errors::add);
        tracker.endWebViewTracking(app, ad, errors::add);
        assertEquals(2, errors.size());
    }

    @Test
    public void scriptLoaderReadsTheAsset() throws Exception {
        // Only checks that the asset read contains the placeholder name, not the whole script.
        assertTrue(OmSdkScriptLoader.loadOmsdkScript(app).contains("window.omsdkPlaceholder"));
    }

    @Test
    public void sdkEventsMapKeepsKnownEventsOnly() {
        Map<String, List<String>> tracking = new HashMap<>();
        // Keys are matched case-sensitively: "firstQuartile" maps to FirstQuartile, while the
        // capitalised spelling and the unknown key are dropped, which leaves one entry.
        tracking.put("firstQuartile", Collections.singletonList("https://t.example/q1"));
        tracking.put("FirstQuartile", Collections.singletonList("https://t.example/wrong-case"));
        tracking.put("bogus", Collections.singletonList("https://t.example/bogus"));
        Map<SdkEvent, List<String>> events = SdkEvent.toSdkEventsMap(tracking);
        assertEquals(1, events.size());
        assertEquals("https://t.example/q1", events.get(SdkEvent.FirstQuartile).get(0));
    }

    @Test
    public void l1AnimatesTheImpressionViewAndPostsCompletion() {
        c impression = new c();
        // c.Container.c() returns the container's first child, so adView is the view that
        // c.Container.c() yields.
        impression.z = new c.Container(app);
        View adView = new View(app);
        impression.z.addView(adView);
        AtomicInteger done = new AtomicInteger();
        l1 animations = new l1(new Handler(Looper.getMainLooper()));

        // The test expects adView to carry an animation at once, with the completion held until
        // the looper has run.
        animations.a(6, impression, done::incrementAndGet);
        assertNotNull(adView.getAnimation());
        assertEquals(0, done.get());
        // idleFor moves the paused main looper's clock forward 500 ms, so delayed posts due within
        // that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, done.get());

        // 7 is "no animation": completion at once.
        animations.a(7, impression, done::incrementAndGet);
        assertEquals(2, done.get());

        // Entering waits for the next layout pass before it animates.
        adView.clearAnimation();
        // This overload takes an e; in this build e.d does nothing.
        animations.a(4, impression, done::incrementAndGet, new com.chartboost.sdk.e());
        assertNull(adView.getAnimation());
        // Fires the global-layout listeners as a real layout pass would; only after that is an
        // animation expected.
        adView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertNotNull(adView.getAnimation());
    }

    @Test
    public void transportComponentSharesOneEventStoreAndCloseReleasesIt() throws Exception {
        // The cast gives access to the eventStoreProvider field, which the Component interface
        // does not expose.
        DaggerTransportComponent component = (DaggerTransportComponent) DaggerTransportComponent.builder()
                .runtimeModule(new RuntimeModule(app)).build();
        SQLiteEventStore store = component.eventStoreProvider.get();
        // Two gets return the same instance, so every user of the component shares one store.
        assertSame(store, component.eventStoreProvider.get());
        TransportContext context = TransportContext.builder().setBackendName("test").build();
        // A round trip through the store's database with this backend's context.
        store.recordNextCallTime(context, 42L);
        assertEquals(42L, store.getNextCallTime(context));
        // ReflectionHelpers reads private fields; a non-null mDatabase means the schema manager
        // holds an open database.
        Object schemaManager = ReflectionHelpers.getField(store, "schemaManager");
        assertNotNull(ReflectionHelpers.getField(schemaManager, "mDatabase"));

        // Closing the component releases that database and leaves the field null.
        component.close();
        assertNull(ReflectionHelpers.getField(schemaManager, "mDatabase"));
    }

    @Test
    public void beginTransactionCallbackOpensATransactionItLeavesOpen() {
        // A null path gives an in-memory database, so no file is left behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // execute returns null and leaves the transaction open, so the test ends it before closing
        // the database.
        assertNull(new BeginTransactionCallback(db).execute());
        assertTrue(db.inTransaction());
        db.endTransaction();
        db.close();
    }

    @Test
    public void layoutListenerRemoverDetachesTheListener() {
        WebPlayerView view = new WebPlayerView(app);
        AtomicInteger layouts = new AtomicInteger();
        View.OnLayoutChangeListener listener = (v, l, t, r, b, ol, ot, or, ob) -> layouts.incrementAndGet();
        view.addOnLayoutChangeListener(listener);
        layOut(view, 100);
        assertEquals(1, layouts.get());

        LayoutListenerRemover remover = new LayoutListenerRemover(view, listener);
        // A second run must neither throw nor re-add the listener.
        remover.run();
        remover.run();
        // A new size changes the view's bounds, which would fire the listener again if it were
        // still attached.
        layOut(view, 200);
        assertEquals(1, layouts.get());
    }

    private static void layOut(View view, int size) {
        // EXACTLY specs force the given size, so each call lays the view out at a known width and
        // height.
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, size, size);
    }

    @Test
    public void audioDisabledRunnableHandsTheCountersToTheListener() {
        List<DecoderCounters> disabled = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        // The dispatcher posts its events to the main-looper handler and passes the counters to
        // disabled::add.
        AudioRendererEventListener.EventDispatcher dispatcher = new AudioRendererEventListener.EventDispatcher(handler, disabled::add);
        DecoderCounters counters = new DecoderCounters();
        handler.post(new AudioDisabledRunnable(dispatcher, counters));
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the same counters object the runnable was built with, once.
        assertEquals(Collections.singletonList(counters), disabled);
    }

    @Test
    public void installedStateJsonHoldsTheFlag() throws Exception {
        InstalledStateJson json = new InstalledStateJson(false);
        assertFalse(json.getBoolean("isInstalled"));
        // The flag is stored under the key "isInstalled", and toString gives exactly that
        // one-field object.
        assertEquals("{\"isInstalled\":false}", json.toString());
    }
}
