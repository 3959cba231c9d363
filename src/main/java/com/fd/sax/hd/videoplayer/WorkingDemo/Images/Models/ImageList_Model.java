/*
 * Holds one image entry: duration text, a URL string, a title and a selection flag.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models;

public class ImageList_Model {

    public String imageDurationText, imageUrl, imageTitle;

    /**
     * Starts as false, not null, so getSelected returns false until it is changed. Because it is a
     * boxed Boolean, setSelected(null) is accepted, and unboxing that value later would throw a
     * NullPointerException.
     */
    public Boolean selected = false;

    public ImageList_Model() {
    }

    public String getimageDuration() {
        return imageDurationText;
    }

    public String getimageURl() {
        return imageUrl;
    }

    public String getimagetitle() {
        return imageTitle;

    }

    public Boolean getSelected() {
        return selected;
    }

    public void setimageDuration(String imageDurationText) {
        this.imageDurationText = imageDurationText;
    }

    public void setimageURl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setimagetitle(String imagetitle) {
        this.imageTitle = imagetitle;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
