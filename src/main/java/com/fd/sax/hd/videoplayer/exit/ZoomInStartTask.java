/*
 * When the posted delay ends, starts the listener's stored zoom-out animation on its holder's
 * install label.
 */
package com.fd.sax.hd.videoplayer.exit;

public class ZoomInStartTask implements Runnable {
    public final ZoomInAnimationListener listener;

    public ZoomInStartTask(ZoomInAnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.holder.installLabel.startAnimation(this.listener.animation);
    }
}
