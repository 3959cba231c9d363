/* Stand-in for the Chartboost SDK (not served): the members that com.chartboost.sdk.impl.l1 calls,
 * written from that caller. It loads and shows no ad. */
package com.chartboost.sdk.Model;

/** Ad properties: b is the animation duration in milliseconds. */
public class a {
    public int b;
}
