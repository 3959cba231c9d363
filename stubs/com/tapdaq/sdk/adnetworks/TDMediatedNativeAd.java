// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.adnetworks.TDMediatedNativeAd: the native ad type
// in a listener signature; the stand-in never delivers one.
package com.tapdaq.sdk.adnetworks;

public class TDMediatedNativeAd {
}
