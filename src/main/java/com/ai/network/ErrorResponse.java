package com.ai.network;

/**
 * A failed call: an HTTP error status with the body (or status line) as message, or a thrown error
 * with code -1.
 */
public class ErrorResponse extends Response {
    public String message;
    public Throwable error;

    public ErrorResponse(Request request, int statusCode, String message) {
        super(request, statusCode, null);
        this.message = message;
    }

    public ErrorResponse(Request request, int statusCode, Throwable error) {
        super(request, statusCode, null);
        this.error = error;
        this.message = error != null ? error.toString() : null;
    }

    public String getMessage() {
        return this.message;
    }

    public Throwable getError() {
        return this.error;
    }
}
