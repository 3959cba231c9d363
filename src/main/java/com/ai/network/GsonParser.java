/*
 * Default JSON converter for NetworkClient: reads objects from a Reader or a String and writes
 * objects to JSON, all through one Gson instance with default settings.
 */
package com.ai.network;

import com.google.gson.Gson;

import java.io.Reader;

public class GsonParser implements NetworkClient.JsonParser {
    public final Gson gson;

    public GsonParser() {
        this.gson = new Gson();
    }

    @Override
    public <T> T fromReader(Reader body, Class<T> classOfT) {
        return this.gson.fromJson(body, classOfT);
    }

    @Override
    public <T> T fromString(String body, Class<T> classOfT) {
        return this.gson.fromJson(body, classOfT);
    }

    @Override
    public String toJson(Object o) {
        return this.gson.toJson(o);
    }
}
