/*
 * Holds one folder entry for the image grid: a title, a Uri and a duration string, each set and
 * read through plain accessors.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models;

import android.net.Uri;

public class ImageFolder_Model {
    /**
     * getfolderList sets only title and uri, so duration stays null for the entries it builds.
     */
    public String duration, title;
    public Uri uri;

    public ImageFolder_Model() {
    }

    public String getimageDuration() {
        return duration;
    }

    public String getimageTitle() {
        return title;
    }

    public Uri getimageUri() {
        return uri;
    }

    public void setimageDuration(String duration) {
        this.duration = duration;
    }

    public void setimageTitle(String title) {
        this.title = title;
    }

    public void setimageUri(Uri uri) {
        this.uri = uri;
    }
}
