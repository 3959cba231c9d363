/*
 * Holds an image folder's path, name, first picture and picture count.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

public class imageFolder {
    public     String path,folderName,firstPic;
    /**
     * Starts at 0. addpics adds one per call, while setNumberOfPics overwrites the count.
     */
    public int     numberOfPics=0;

    /**
     * Leaves firstPic null and the count at 0.
     */
    public imageFolder(String path, String folderName) {
        this.path = path;
        this.folderName = folderName;
    }

    public imageFolder() {
    }

    public void addpics(){
        numberOfPics++;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public String getPath() {
        return path;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setNumberOfPics(int numberOfPics) {
        this.numberOfPics = numberOfPics;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
