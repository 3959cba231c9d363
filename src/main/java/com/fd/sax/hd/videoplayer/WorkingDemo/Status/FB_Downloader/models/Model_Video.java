/*
 * Holds one video entry: file, video and thumbnail paths, file name, size, list position and a
 * selection flag. All fields but position are public, so the accessors and direct field writes
 * reach the same values.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.models;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class Model_Video {
    private int position;
    public String filePath;
    public String thumbPath;
    public boolean booleanSelected;
    public long fileSize;
    public String fileName;
    public String videoPath;

    /**
     * getStr_path reads videoPath while get_path reads filePath; these are separate fields, so
     * setting one pair leaves the other unchanged.
     */
    public String getStr_path() {
        return videoPath;
    }

    public String getStr_thumb() {
        return thumbPath;
    }

    public String get_path() {
        return filePath;
    }

    public String get_name() {
        return fileName;
    }

    public long getSize() {
        return this.fileSize;
    }

    public int getPosition() {
        return this.position;
    }

    public void setStr_path(String strPath) {
        this.videoPath = strPath;
    }

    public void setStr_thumb(String strThumb) {
        this.thumbPath = strThumb;
    }

    public void set_path(String path) {
        this.filePath = path;
    }

    public void set_name(String name) {
        this.fileName = name;
    }

    public void setSize(long size) {
        this.fileSize = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isBoolean_selected() {
        return this.booleanSelected;
    }

    public void setBoolean_selected(boolean selected) {
        this.booleanSelected = selected;
    }
}
