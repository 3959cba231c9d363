/* Stand-in for the IAB Open Measurement SDK (OMID, youappi build), which is not served: the members that
 * com.garleno.sdk.trackers calls, written from those callers. It measures nothing and sends nothing;
 * it only keeps the session rules the callers rely on (misuse throws, as their catch blocks expect). */
package com.iab.omid.library.youappi.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final URL resourceUrl;

    private VerificationScriptResource(URL resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(String vendorKey, URL resourceUrl) {
        if (resourceUrl == null) {
            throw new IllegalArgumentException("Resource URL is null");
        }
        return new VerificationScriptResource(resourceUrl);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.isEmpty() || resourceUrl == null) {
            throw new IllegalArgumentException("Vendor key and resource URL are required");
        }
        return new VerificationScriptResource(resourceUrl);
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }
}
