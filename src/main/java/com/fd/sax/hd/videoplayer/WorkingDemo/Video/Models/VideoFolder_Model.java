package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models;

import android.net.Uri;

/**
 * One video folder (media store bucket): its name, its newest video, the number of videos and a
 * second text value.
 */
public class VideoFolder_Model {

    public String videoTitle;
    public Uri videoUri;
    public String totalVideo;
    public String videoDuration;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public String getTotalVideo() {
        return totalVideo;
    }

    public void setTotalVideo(String totalVideo) {
        this.totalVideo = totalVideo;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
