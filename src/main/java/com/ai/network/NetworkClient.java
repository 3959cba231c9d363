/*
 * Runs HTTP requests described by Request objects on a pool of scheduled threads and turns each
 * reply into a Response or ErrorResponse that is handed to the request's listeners. submit wraps a
 * Request in a RequestTask; its call builds the URL and body, opens the connection (following
 * redirects by calling itself), collects headers, then either converts the body to the requested
 * type or reads the error text. Failures go through notifyNetError, which lets listeners see the
 * error and reschedules the same task after the retry delay while retries remain. The executor,
 * parser and logger are created lazily on first use, and shutdown stops the pool and drops the
 * singleton.
 */
package com.ai.network;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkClient {
    /**
     * Created by getInstance on first call and cleared by shutdown, so a getInstance after
     * shutdown builds a new client with no executor.
     */
    public static NetworkClient instance = null;
    /**
     * Used for both the connect and read timeout of any request whose own timeout is zero or
     * negative; 15000 ms is 15 seconds.
     */
    public static int timeoutMillis = 15000;
    /**
     * Created with 8 threads by submit or by a retry, whichever comes first; shutdown stops it and
     * sets it back to null.
     */
    public ScheduledExecutorService executor;
    public JsonParser parser;
    public Logger logger;

    /**
     * Used for response bodies whose requested type is neither String, byte[] nor InputStream, and
     * to turn a request's bodyObject into JSON.
     */
    public interface JsonParser {
        <T> T fromReader(Reader body, Class<T> classOfT);

        <T> T fromString(String json, Class<T> classOfT);

        String toJson(Object o);
    }

    public interface Logger {
        void log(String name, String message);
    }

    public static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    /**
     * shutdownNow interrupts running tasks and drops retries still waiting in the schedule.
     */
    public static void shutdown() {
        if (instance != null) {
            if (instance.executor != null) {
                instance.executor.shutdownNow();
                instance.executor = null;
            }
            instance = null;
        }
    }

    /**
     * Falls back to a GsonParser when no parser was assigned, and keeps it for later calls.
     */
    public JsonParser getParser() {
        if (this.parser == null) {
            this.parser = new GsonParser();
        }
        return this.parser;
    }

    /**
     * Reads the stream to its end in 5 KB chunks. A read that fails (a dropped connection, a read
     * timeout) throws; any other failure, including a null stream, is printed and yields null
     * rather than partial bytes.
     */
    public static byte[] readAll(NetworkClient client, InputStream stream) throws IOException {
        byte[] fileBytes = null;
        try {
            byte[] bytes = new byte[5120];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while (true) {
                int len = stream.read(bytes);
                // read returns -1 at the end of the stream, which ends the loop; each pass copies
                // only the bytes actually read.
                if (len <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, len);
            }
            fileBytes = outputStream.toByteArray();
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fileBytes;
    }

    /**
     * One attempt at one request; the same task object is scheduled again for retries, so state
     * that must carry across attempts (remaining retries, the listener stack, a redirect target)
     * lives in the Request.
     */
    public class RequestTask<T> implements Callable {
        public Request request;

        public RequestTask(Request request) {
            this.request = request;
        }

        /**
         * Strings are decoded from the raw bytes with the platform default charset, byte[] gets
         * the raw bytes, and any other type is parsed as JSON through a reader, whose close also
         * closes the stream.
         */
        public Object parseResponse(InputStream stream, Class<? extends Object> type) throws IOException {
            if (type.equals(String.class)) {
                byte[] bytes = readAll(NetworkClient.this, stream);
                return bytes != null ? new String(bytes) : null;
            }
            if (type.equals(byte[].class)) {
                return readAll(NetworkClient.this, stream);
            }
            InputStreamReader reader = new InputStreamReader(stream);
            Object result = getParser().fromReader(reader, type);
            reader.close();
            return result;
        }

        /**
         * The URL is baseUrl, then "/" and path when path is non-empty; for example baseUrl "B",
         * path "p" and params {k=v} on a GET give "B/p?k=v". Parameter keys and values are
         * appended as given.
         */
        public final HttpURLConnection openConnection(Request request) throws IOException {
            String location;
            StringBuilder url = new StringBuilder();
            url.append(request.getBaseUrl());
            if (request.getPath() != null && request.getPath().length() > 0) {
                url.append("/");
                url.append(request.getPath());
            }
            StringBuilder queryBuilder = new StringBuilder();
            if (request.getParams() != null) {
                String prefix = "";
                for (Map.Entry<String, String> param : ((Map<String, String>) request.getParams()).entrySet()) {
                    queryBuilder.append(prefix);
                    prefix = "&";
                    queryBuilder.append(param.getKey());
                    queryBuilder.append("=");
                    queryBuilder.append(param.getValue());
                }
            }
            URL urlObject = null;
            if (request.getMethod().equals("GET") && queryBuilder.length() > 0) {
                url.append("?");
                url.append(queryBuilder.toString());
                urlObject = new URL(url.toString());
            } else {
                urlObject = new URL(url.toString());
                // For a non-GET call with no body of its own, the query string is sent as the body
                // instead; this sets the request's body, so a retry sends the same text.
                if (request.getBody() == null && request.getBodyStream() == null && request.getBodyObject() == null && queryBuilder.length() > 0) {
                    request.setBody(queryBuilder.toString());
                }
            }
            // The connection is wrapped by Firebase Performance Monitoring before any settings are
            // applied.
            HttpURLConnection httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
            httpConnection.setRequestMethod(request.getMethod());
            httpConnection.setInstanceFollowRedirects(request.isFollowRedirects());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : ((Map<String, String>) request.getHeaders()).entrySet()) {
                    httpConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // One value serves both timeouts, so a slow connect and a stalled read are each cut
            // off after the same number of milliseconds.
            int timeout = request.getTimeout();
            if (timeout <= 0) {
                timeout = NetworkClient.timeoutMillis;
            }
            httpConnection.setReadTimeout(timeout);
            httpConnection.setConnectTimeout(timeout);
            httpConnection.setDoInput(true);
            // Only one body is sent, chosen in this order: body stream, string body, then
            // bodyObject written as JSON in UTF-8. The stream is copied in 100 KB chunks, each
            // flushed as it is written, and the request's stream is closed afterwards.
            if (request.getBodyStream() != null) {
                httpConnection.setDoOutput(true);
                OutputStream outputStream = httpConnection.getOutputStream();
                BufferedOutputStream out = new BufferedOutputStream(outputStream);
                BufferedInputStream input = new BufferedInputStream(request.getBodyStream());
                byte[] buffer = new byte[102400];
                while (true) {
                    int bytesRead = input.read(buffer);
                    if (bytesRead <= 0) {
                        break;
                    }
                    out.write(buffer, 0, bytesRead);
                    out.flush();
                }
                input.close();
                request.getBodyStream().close();
                out.flush();
                out.close();
                outputStream.close();
            } else if (request.getBody() != null) {
                httpConnection.setDoOutput(true);
                OutputStream outputStream = httpConnection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
                writer.write(request.getBody());
                writer.flush();
                writer.close();
                outputStream.close();
            } else if (request.getBodyObject() != null) {
                httpConnection.setDoOutput(true);
                OutputStream outputStream = httpConnection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
                writer.write(getParser().toJson(request.getBodyObject()));
                writer.flush();
                writer.close();
                outputStream.close();
            }
            // Asking for the status code sends the request and waits for the status line of the
            // reply.
            int statusCode = httpConnection.getResponseCode();
            // 301, 302, 307 and 308 count as redirects; 303 and other 3xx codes are returned to
            // the caller as they are.
            boolean redirect = (statusCode >= 301 && statusCode <= 302) || (statusCode >= 307 && statusCode <= 308);
            // A redirect is followed here only when the request both follows redirects and allows
            // them; the Location header must also be present.
            if (redirect && request.isFollowRedirects() && request.isRedirectAllowed() && (location = httpConnection.getHeaderField("Location")) != null) {
                // Location may be relative, so it is resolved against the URL just asked.
                request.setBaseUrl(new URL(urlObject, location).toString());
                // The resolved location already holds the whole path, so path is cleared; both
                // fields stay changed on the request, so a later retry starts from the redirect
                // target.
                request.setPath("");
                httpConnection.disconnect();
                return openConnection(request);
            }
            return httpConnection;
        }

        /**
         * While retries remain, listeners are shown the error without being removed, and the task
         * is rescheduled after the retry delay. With maxRetries 2 the remaining count goes 2 to 1,
         * then 1 to 0, each time with a reschedule, so the request runs up to three times. A
         * request with no listeners is never retried.
         */
        public void notifyNetError(ErrorResponse response) {
            if (!this.request.isCancelled()) {
                if (this.request.getRemainingRetries() > 0) {
                    if (this.request.getListeners() != null) {
                        int i = this.request.getListeners().size();
                        while (true) {
                            i--;
                            // Walks from the top of the stack (the listener added last) downward;
                            // a listener that returns true hides the error from those below it,
                            // but the retry still happens.
                            if (i < 0 || ((Listener) this.request.getListeners().get(i)).onNetError(response)) {
                                break;
                            }
                        }
                        this.request.setRemainingRetries(this.request.getRemainingRetries() - 1);
                        if (this.request.getRemainingRetries() >= 0 && !this.request.isCancelled()) {
                            if (NetworkClient.this.executor == null) {
                                NetworkClient.this.executor = Executors.newScheduledThreadPool(8);
                            }
                            NetworkClient.this.executor.schedule(this, this.request.getRetryDelay(), TimeUnit.MILLISECONDS);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Last failure: listeners are popped from the top, and so removed from the
                // request, until one returns true or all have been called.
                if (this.request.getListeners() != null) {
                    int listenerCount = this.request.getListeners().size();
                    int notified = 0;
                    while (notified < listenerCount && !this.request.nextListener().onNetError(response)) {
                        notified++;
                    }
                }
            }
        }

        @Override
        public Object call() {
            // A request cancelled before this attempt starts gives null, with no listener called.
            if (this.request.isCancelled()) {
                return null;
            }
            Response response = null;
            HttpURLConnection httpConnection = null;
            InputStream stream = null;
            try {
                try {
                    httpConnection = openConnection(this.request);
                    int code = httpConnection != null ? httpConnection.getResponseCode() : -1;
                    // header values are joined with commas
                    HashMap<String, String> headers = new HashMap<>();
                    // HttpURLConnection returns the status line under a null key, which HashMap
                    // accepts, so it ends up in the headers map too.
                    for (Map.Entry<String, List<String>> header : httpConnection.getHeaderFields().entrySet()) {
                        StringBuilder value = new StringBuilder();
                        String separator = "";
                        for (String part : header.getValue()) {
                            value.append(separator);
                            value.append(part);
                            separator = ",";
                        }
                        headers.put(header.getKey(), value.toString());
                    }
                    // Any code below 400, including a 3xx that was not followed, is treated as
                    // success.
                    if (code < 400) {
                        stream = httpConnection.getInputStream();
                        // With no response type the body is not read; the stream is closed in the
                        // finally block.
                        if (this.request.getResponseType() == null) {
                            response = new Response(this.request, code, null);
                        } else if (this.request.getResponseType().equals(InputStream.class)) {
                            response = new Response(this.request, code, stream);
                            // the body stream is handed out as it is and not closed here
                            stream = null;
                        } else {
                            Object parsedObject = parseResponse(stream, this.request.getResponseType());
                            response = new Response(this.request, code, parsedObject);
                            stream.close();
                        }
                        response.setHeaders(headers);
                        // Success listeners are popped one by one from the top, so each is called
                        // at most once, until one returns true, the stack is empty or the request
                        // is cancelled. A listener that throws is printed and the next one is
                        // tried.
                        while (!this.request.isCancelled() && this.request.currentListener() != null) {
                            try {
                                Listener listener = this.request.nextListener();
                                if (listener != null && listener.onNetFinished(response)) {
                                    break;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // getErrorStream can be null; readAll then catches the
                        // NullPointerException and returns null, so message falls back to the
                        // status line text from getResponseMessage.
                        stream = httpConnection.getErrorStream();
                        String message = (String) parseResponse(stream, String.class);
                        if (message == null) {
                            message = httpConnection.getResponseMessage();
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        ErrorResponse errorResponse = new ErrorResponse(this.request, code, message);
                        errorResponse.setHeaders(headers);
                        // May reschedule this same task, so this attempt's result is returned
                        // while the retry waits in the executor.
                        notifyNetError(errorResponse);
                        response = errorResponse;
                    }
                } catch (Throwable e) {
                    ErrorResponse errorResponse = new ErrorResponse(this.request, -1, e);
                    response = errorResponse;
                    e.printStackTrace();
                    notifyNetError(errorResponse);
                }
                return response;
            } finally {
                // stream is null here when it was handed to the caller as an InputStream body, so
                // only streams this method still owns are closed.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (httpConnection != null) {
                    try {
                        httpConnection.disconnect();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public NetworkClient() {
    }

    /**
     * The Future gives the Response of the first attempt only; retries run as separate scheduled
     * tasks whose results reach listeners and not this Future.
     */
    public <T> Future<Response<T>> submit(Request<T> request) {
        if (this.executor == null) {
            this.executor = Executors.newScheduledThreadPool(8);
        }
        return this.executor.submit(new RequestTask(request));
    }

    /**
     * Defaults to a logger that writes each message at info level through Android's Log.
     */
    public Logger getLogger() {
        if (this.logger == null) {
            this.logger = new Logger() {
                @Override
                public void log(String tag, String message) {
                    Log.i(tag, message);
                }
            };
        }
        return this.logger;
    }
}
