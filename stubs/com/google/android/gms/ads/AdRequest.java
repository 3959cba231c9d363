// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): a plain request
// object; the stand-in loads no ad, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code the stand-in reports: the request could not reach the ad server. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
