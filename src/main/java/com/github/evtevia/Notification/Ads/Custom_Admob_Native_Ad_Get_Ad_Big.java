package com.github.evtevia.Notification.Ads;

/**
 * The same cache-only native loader as Custom_Admob_Native_Ad_Get_Ad (its listener type included),
 * as a type of its own so that FirstActivity keeps a second, separate cached ad.
 */
public class Custom_Admob_Native_Ad_Get_Ad_Big extends Custom_Admob_Native_Ad_Get_Ad {
}
