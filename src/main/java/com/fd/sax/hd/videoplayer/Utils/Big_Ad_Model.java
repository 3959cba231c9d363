/*
 * Holds one string, bigAd, set and read through setBig_ad and getBig_ad.
 */
package com.fd.sax.hd.videoplayer.Utils;

public class Big_Ad_Model {

    public String bigAd;

    public String getBig_ad() {
        return bigAd;
    }

    public void setBig_ad(String big_ad) {
        this.bigAd = big_ad;
    }


}
