// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.listeners.TMInitListener: initialise callbacks,
// overridden by callers (the base ones do nothing).
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListener {

    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
