/*
 * Holds a single integer, check_ad, with a plain getter and setter.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models;

public class ForAd_Model {
    public int check_ad;

    public ForAd_Model() {
    }

    public int getCheck_ad() {
        return check_ad;
    }

    public void setCheck_ad(int check_ad) {
        this.check_ad = check_ad;
    }
}
