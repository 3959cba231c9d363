/* Stand-in for the Chartboost SDK (not served): the members that com.chartboost.sdk.impl.l1 calls,
 * written from that caller. It loads and shows no ad. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.c;

/** The impression manager: d(c) is told of an impression that cannot be shown. */
public class e {
    public void d(c impression) {
    }
}
