/* Stand-in for the Chartboost SDK (not served): the members that com.chartboost.sdk.impl.l1 calls,
 * written from that caller. It loads and shows no ad. */
package com.chartboost.sdk.Model;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** An impression: z is its container view, a_3 its display type, r its ad properties. */
public class c {
    public Container z;
    public int a_3;
    public a r = new a();

    /** The impression's container; c() is the ad view inside it, or null when it holds none. */
    public static class Container extends FrameLayout {
        public Container(Context context) {
            super(context);
        }

        public View c() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }
    }
}
