/*
 * After the listener's 550 ms delay, this runnable starts the listener's animation on the install
 * label and makes the adapter rebind every row.
 */
package com.fd.sax.hd.videoplayer.exit;

public class RestartAnimationRunnable implements Runnable {
    private final RestartAnimationListener listener;

    public RestartAnimationRunnable(RestartAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.installText.startAnimation(listener.animation);
        listener.adapter.notifyDataSetChanged();
    }
}
