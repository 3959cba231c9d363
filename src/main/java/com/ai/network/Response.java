/*
 * Holds the result of one request: status code, body in the requested type (null when no type was
 * asked for), headers and the request itself; setHeaders stores its own copy of the given map.
 */
package com.ai.network;

import java.util.HashMap;
import java.util.Map;

public class Response<T> {
    public T body;
    public Request request;
    public int statusCode;
    public HashMap<String, String> headers;

    public Response(Request request, int statusCode, T body) {
        this.body = body;
        this.request = request;
        this.statusCode = statusCode;
        this.headers = new HashMap<>();
    }

    public Request getRequest() {
        return this.request;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
    }

    public T getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
