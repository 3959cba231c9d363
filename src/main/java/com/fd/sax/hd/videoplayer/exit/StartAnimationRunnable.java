/*
 * Once the posted delay has passed, this runnable starts the listener's stored animation on the
 * holder's install label, with no adapter rebind.
 */
package com.fd.sax.hd.videoplayer.exit;

public class StartAnimationRunnable implements Runnable {
    private final StartAnimationListener listener;

    public StartAnimationRunnable(StartAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.installText.startAnimation(listener.animation);
    }
}
