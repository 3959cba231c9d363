// Stand-in for Facebook Audience Network's com.facebook.ads.AdError: the reason a stand-in ad
// reports when it fails to load.
package com.facebook.ads;

public class AdError {

    /** What every stand-in load reports: no ad can be had, as with no network. */
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
