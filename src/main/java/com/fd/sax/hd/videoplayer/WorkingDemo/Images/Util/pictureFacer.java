/*
 * Holds one picture's name, path, size and URI strings together with a selection flag. The grid
 * adapter and the indicator strip adapter load each image from picturePath. The indicator strip
 * also reads and sets selected to choose the overlay colour of each thumbnail.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

public class pictureFacer {
    public String picturName;
    public String picturePath;
    public String pictureSize;
    public String imageUri;

    /**
     * Starts false, so a new entry gets the dimmed overlay in the indicator strip. It is a boxed
     * Boolean, so setting it to null would make that adapter's if-test throw NullPointerException
     * when it unboxes the value.
     */
    public Boolean selected=false;

  /**
   * Leaves every string field null until the setters are called.
   */
  public   pictureFacer(){

    }

    public pictureFacer(String picturName, String picturePath, String pictureSize, String imageUri) {
        this.picturName = picturName;
        this.picturePath = picturePath;
        this.pictureSize = pictureSize;
        this.imageUri = imageUri;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getPicturName() {
        return picturName;
    }

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
