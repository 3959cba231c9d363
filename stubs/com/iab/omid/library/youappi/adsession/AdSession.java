/* Stand-in for the IAB Open Measurement SDK (OMID, youappi build), which is not served: the members that
 * com.garleno.sdk.trackers calls, written from those callers. It measures nothing and sends nothing;
 * it only keeps the session rules the callers rely on (misuse throws, as their catch blocks expect). */
package com.iab.omid.library.youappi.adsession;

import android.view.View;

public class AdSession {
    final AdSessionConfiguration configuration;
    View adView;
    boolean started;
    boolean finished;

    private AdSession(AdSessionConfiguration configuration) {
        this.configuration = configuration;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!com.iab.omid.library.youappi.Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context are required");
        }
        return new AdSession(configuration);
    }

    public void registerAdView(View adView) {
        if (finished) {
            return;
        }
        if (adView == null) {
            throw new IllegalArgumentException("AdView is null");
        }
        this.adView = adView;
    }

    public void addFriendlyObstruction(View view) {
        if (view == null) {
            throw new IllegalArgumentException("Friendly obstruction is null");
        }
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        finished = true;
        adView = null;
    }

    /** Stand-in check: throws unless the session is running (started and not finished). */
    public void checkRunning() {
        if (!started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /** Stand-in check: video events are made before the session starts, for native video events. */
    public void checkVideoEventsCreatable() {
        if (configuration.videoEventsOwner != Owner.NATIVE) {
            throw new IllegalStateException("Cannot create VideoEvents for JavaScript AdSession");
        }
        if (started) {
            throw new IllegalStateException("AdSession is started");
        }
    }
}
