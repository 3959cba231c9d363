/* Stand-in for a class of the Garleno ad SDK that the first commit does not hold: the members that
 * com.garleno.sdk.trackers.OmSdkTracker calls, written from that caller. */
package com.garleno.sdk.logic;

import com.garleno.sdk.logic.model.LogEvent;

public interface IAdEventListener {
    void logWithContext(LogEvent logEvent);
}
