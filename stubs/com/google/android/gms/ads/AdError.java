// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdError): the error handed to
// load and show failure callbacks.
package com.google.android.gms.ads;

public class AdError {

    public static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
