/*
 * Describes one HTTP call (URL parts, method, headers, body, expected response type, timeout,
 * retry and redirect settings) and the listeners that receive its outcome. It is built through
 * Builder and then changed by NetworkClient while it runs: the body may be filled from query
 * parameters, base URL and path are replaced on redirects, remaining retries count down and
 * listeners are popped as they are called. Listeners sit in a Stack, so the one added last is
 * called first. Cancellation is a flag checked at set points, not an abort of a running
 * connection.
 */
package com.ai.network;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class Request<T> {
    /**
     * Read from the task thread and set from any thread through cancel, so it is atomic.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public Class<T> responseType;
    public String path = null;
    public Stack<Listener<T>> listeners = null;
    public String method = "GET";
    public int maxRetries = 0;
    public int remainingRetries = 0;
    public int retryDelay = 0;
    public Object bodyObject = null;
    public String body = null;
    public Map<String, String> headers = null;
    public String baseUrl = null;
    public int timeout = 0;
    public boolean followRedirects = true;
    public boolean redirectAllowed = false;

    /**
     * remainingRetries starts at maxRetries and body starts null. The listener stack and header
     * map are the builder's own objects, not copies, so a builder reused after build shares them
     * with this request.
     */
    private Request(Builder<T> builder) {
        this.path = builder.path;
        this.listeners = builder.listeners;
        this.responseType = builder.responseType;
        this.method = builder.method;
        this.maxRetries = builder.maxRetries;
        this.remainingRetries = builder.maxRetries;
        this.bodyObject = builder.bodyObject;
        this.body = null;
        this.headers = builder.headers;
        this.baseUrl = builder.baseUrl;
        this.timeout = builder.timeout;
        this.retryDelay = builder.retryDelay;
        this.followRedirects = builder.followRedirects;
        this.redirectAllowed = builder.redirectAllowed;
    }

    public static <T> Builder<T> builder(Class<T> responseType) {
        return new Builder<>(responseType);
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * Stack.add puts the listener on top, the same as push, so it is called before those added
     * earlier.
     */
    public Request addListener(Listener<T> listener) {
        if (listener != null) {
            if (this.listeners == null) {
                this.listeners = new Stack<>();
            }
            this.listeners.add(listener);
        }
        return this;
    }

    public void setRemainingRetries(int retries) {
        this.remainingRetries = retries;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Class<T> getResponseType() {
        return this.responseType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    /**
     * Removes the listener it returns; the caller gets null once the stack is empty or was never
     * created.
     */
    public Listener<T> nextListener() {
        if (this.listeners != null && !this.listeners.empty()) {
            return this.listeners.pop();
        }
        return null;
    }

    /**
     * Looks at the top listener without removing it; used to test whether any listener is left.
     */
    public Listener<T> currentListener() {
        if (this.listeners != null && !this.listeners.empty()) {
            return this.listeners.peek();
        }
        return null;
    }

    public Object getBodyObject() {
        return this.bodyObject;
    }

    public String getMethod() {
        return this.method;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public Stack<Listener<T>> getListeners() {
        return this.listeners;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Always null here, so a plain Request adds no query string and no body from parameters.
     */
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * Always null here, so the body comes only from body or bodyObject.
     */
    public InputStream getBodyStream() {
        return null;
    }

    public void cancel() {
        this.cancelled.set(true);
    }

    public int getRemainingRetries() {
        return this.remainingRetries;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    /**
     * Checked before an attempt starts, between listener calls and before a retry is scheduled; a
     * connection already open runs to its end.
     */
    public boolean isCancelled() {
        return this.cancelled != null && this.cancelled.get();
    }

    public boolean isFollowRedirects() {
        return this.followRedirects;
    }

    public boolean isRedirectAllowed() {
        return this.redirectAllowed;
    }

    /**
     * Collects settings for build; responseType is a raw Class, so setResponseType accepts any
     * class, and a null type means the response body is not read.
     */
    public static class Builder<T> {
        public String path = null;
        public Stack<Listener<T>> listeners = null;
        public Class responseType = null;
        public String method = "GET";
        public int maxRetries = 0;
        public int retryDelay = 0;
        public Object bodyObject = null;
        public HashMap<String, String> headers = null;
        public String baseUrl = null;
        public int timeout = 0;
        public boolean followRedirects = true;
        public boolean redirectAllowed = false;

        public Builder() {
        }

        public Builder(Class<T> responseType) {
            this.responseType = responseType;
            // The method starts as GET whatever was set before.
            this.method = "GET";
        }

        public Builder<T> setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * Pushes onto the stack, so the listener added last is called first.
         */
        public Builder<T> addListener(Listener<T> listener) {
            if (listener != null) {
                if (this.listeners == null) {
                    this.listeners = new Stack<>();
                }
                this.listeners.push(listener);
            }
            return this;
        }

        public Builder<T> setResponseType(Class<? extends Object> responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder<T> setBodyObject(Object bodyObject) {
            this.bodyObject = bodyObject;
            return this;
        }

        public Builder<T> setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder<T> addHeader(String key, String value) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }
            // A second value for the same key replaces the first.
            this.headers.put(key, value);
            return this;
        }

        public Builder<T> setFollowRedirects(boolean follow) {
            this.followRedirects = follow;
            return this;
        }

        public Request<T> build() {
            return new Request<>(this);
        }

        public Builder<T> setRetryDelay(int retryDelay) {
            this.retryDelay = retryDelay;
            // A negative delay is clamped to 0, so retries are then scheduled at once.
            if (retryDelay < 0) {
                this.retryDelay = 0;
            }
            return this;
        }

        public Builder<T> setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * Redirects are followed by hand only when this and followRedirects are both true.
         */
        public Builder<T> setRedirectAllowed(boolean redirectAllowed) {
            this.redirectAllowed = redirectAllowed;
            return this;
        }

        public Builder<T> setTimeout(int timeout) {
            // Zero or negative means the client's default timeout.
            this.timeout = timeout;
            return this;
        }

        public Builder<T> setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
    }
}
