// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.listeners.TMAdListenerBase: the ad callbacks that
// Utils/Tadpaq_class implements.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;

public interface TMAdListenerBase {

    void didLoad();

    void didLoad(TDMediatedNativeAd ad);

    void didFailToLoad(TMAdError error);

    void willDisplay();

    void didDisplay();

    void didFailToDisplay(TMAdError error);

    void didRefresh();

    void didFailToRefresh(TMAdError error);

    void didClick();

    void didClose();
}
