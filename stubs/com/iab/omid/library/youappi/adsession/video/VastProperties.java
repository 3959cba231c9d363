/* Stand-in for the IAB Open Measurement SDK (OMID, youappi build), which is not served: the members that
 * com.garleno.sdk.trackers calls, written from those callers. It measures nothing and sends nothing;
 * it only keeps the session rules the callers rely on (misuse throws, as their catch blocks expect). */
package com.iab.omid.library.youappi.adsession.video;

public final class VastProperties {
    private VastProperties() {
    }

    public static VastProperties createVastPropertiesForSkippableVideo(float skipOffset, boolean isAutoPlay, Position position) {
        if (position == null) {
            throw new IllegalArgumentException("Position is null");
        }
        return new VastProperties();
    }

    public static VastProperties createVastPropertiesForNonSkippableVideo(boolean isAutoPlay, Position position) {
        if (position == null) {
            throw new IllegalArgumentException("Position is null");
        }
        return new VastProperties();
    }
}
