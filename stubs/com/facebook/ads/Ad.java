// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (the SDK is not served): the common
// type of the stand-in ads, which adapters test rows against.
package com.facebook.ads;

public interface Ad {
}
