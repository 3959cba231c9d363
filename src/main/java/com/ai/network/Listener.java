package com.ai.network;

/**
 * Told of the outcome of a Request. Returning true stops the event from reaching the listeners
 * added before this one.
 */
public interface Listener<T> {
    boolean onNetFinished(Response<T> response);

    boolean onNetError(ErrorResponse response);
}
