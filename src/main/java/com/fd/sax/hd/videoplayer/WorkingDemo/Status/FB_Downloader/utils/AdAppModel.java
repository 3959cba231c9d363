/*
 * Plain holder for one listed app: a numeric id, link, name, icon reference and priority, each
 * with a getter and setter over its public field.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.utils;

public class AdAppModel {
    public int id;
    public String app_url;
    public String app_name;
    public String app_icon;
    /**
     * Priority is kept as text, so sorting by it compares strings, where "10" sorts before "9",
     * unless it is parsed first.
     */
    public String priority;

    /**
     * Leaves id at 0 and every string null until the setters run.
     */
    public AdAppModel() {
    }

    public String getApp_name() {
        return this.app_name;
    }

    public void setApp_name(String appName) {
        this.app_name = appName;
    }

    public String getApp_url() {
        return this.app_url;
    }

    public void setApp_url(String appUrl) {
        this.app_url = appUrl;
    }

    public String getApp_icon() {
        return this.app_icon;
    }

    public void setApp_icon(String appIcon) {
        this.app_icon = appIcon;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
