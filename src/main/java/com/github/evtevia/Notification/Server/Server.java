package com.github.evtevia.Notification.Server;

/**
 * The app's server. Its base URL is the system property "server.base.url", read on every call;
 * by default the local server stand-in on 127.0.0.1:8085.
 */
public class Server {
    public static final String BASE_URL_PROPERTY = "server.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8085";

    public static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + relativeUrl;
    }
}
