/* Stand-in for Unity Ads' WebPlayerView (Unity Ads is not served): the WebView that
 * unnamed.LayoutListenerRemover works on. It loads no ad. */
package com.unity3d.services.ads.webplayer;

import android.content.Context;
import android.webkit.WebView;

public class WebPlayerView extends WebView {
    public WebPlayerView(Context context) {
        super(context);
    }
}
