/*
 * Plain holder with a getter and setter per field and no checks, filled one field at a time; each
 * string stays null and the rating 0 until its setter runs.
 */
package com.fd.sax.hd.videoplayer.exit;

/**
 * One recommended app from the server's "RecomendedApps" list. The rating is not sent by the
 * server: the adapters fill it in.
 */
public class RecommandDatabaseModel {
    private String name;
    private String icon;
    private String icon2;
    private String icon3;
    private String link;
    private String type;
    /**
     * 0f until setRating is called.
     */
    private float rating;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
