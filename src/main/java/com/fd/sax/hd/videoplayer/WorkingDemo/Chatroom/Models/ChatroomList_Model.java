/*
 * Holds one chatroom list entry as plain mutable fields: an id, a name, a count and a random
 * title, all strings, plus a video URL and a volume flag. The fields are public, and each also has
 * a getter and setter that read and write it directly, so both routes see the same value.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Models;

public class ChatroomList_Model {
    public String id;
    public String name,count,random_title;
    public String videoUrl;
    public boolean setVolume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRandom_title() {
        return random_title;
    }

    public void setRandom_title(String random_title) {
        this.random_title = random_title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isSetVolume() {
        return setVolume;
    }

    public void setSetVolume(boolean setVolume) {
        this.setVolume = setVolume;
    }
}
