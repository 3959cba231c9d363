/* Stand-in for the IAB Open Measurement SDK (OMID, youappi build), which is not served: the members that
 * com.garleno.sdk.trackers calls, written from those callers. It measures nothing and sends nothing;
 * it only keeps the session rules the callers rely on (misuse throws, as their catch blocks expect). */
package com.iab.omid.library.youappi.adsession.video;

import com.iab.omid.library.youappi.adsession.AdSession;

public final class VideoEvents {
    private final AdSession adSession;

    private VideoEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /** Must come before the session starts, on a session whose video events are native. */
    public static VideoEvents createVideoEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        adSession.checkVideoEventsCreatable();
        return new VideoEvents(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        adSession.checkRunning();
    }

    public void start(float duration, float videoPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Video duration");
        }
        checkVolume(videoPlayerVolume);
        adSession.checkRunning();
    }

    public void firstQuartile() {
        adSession.checkRunning();
    }

    public void midpoint() {
        adSession.checkRunning();
    }

    public void thirdQuartile() {
        adSession.checkRunning();
    }

    public void complete() {
        adSession.checkRunning();
    }

    public void pause() {
        adSession.checkRunning();
    }

    public void resume() {
        adSession.checkRunning();
    }

    public void skipped() {
        adSession.checkRunning();
    }

    public void volumeChange(float videoPlayerVolume) {
        checkVolume(videoPlayerVolume);
        adSession.checkRunning();
    }

    private static void checkVolume(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Video volume");
        }
    }
}
