package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models;

/**
 * One video row of the media store: id, readable size, modified date, file path, file name and
 * the video's index in the list that the player receives.
 */
public class VideoList_Model {

    public String _ID;
    public String SIZE;
    public String DATE;
    public String DATA;
    public String DISPLAY_NAME;
    public String DURATION;
    public int position;

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public String getSIZE() {
        return SIZE;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    public void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
