/* Stand-in for a class of the Garleno ad SDK that the first commit does not hold: the members that
 * com.garleno.sdk.trackers.OmSdkTracker calls, written from that caller. */
package com.garleno.sdk.net.model;

import java.util.List;

public class AdItem {
    public enum VerificationEnvironment {
        NativeVideo,
        WebView
    }

    public static class VerificationVendor {
        private final String key;
        private final String url;
        private final String params;
        private final VerificationEnvironment environment;

        public VerificationVendor(String key, String url, String params, VerificationEnvironment environment) {
            this.key = key;
            this.url = url;
            this.params = params;
            this.environment = environment;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return params;
        }

        public VerificationEnvironment getEnvironment() {
            return environment;
        }
    }

    private final List<VerificationVendor> verificationVendors;

    public AdItem(List<VerificationVendor> verificationVendors) {
        this.verificationVendors = verificationVendors;
    }

    public List<VerificationVendor> getVerificationVendors() {
        return verificationVendors;
    }
}
