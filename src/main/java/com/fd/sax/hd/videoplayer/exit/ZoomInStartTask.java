package com.fd.sax.hd.videoplayer.exit;

public class ZoomInStartTask implements Runnable {
    public final ZoomInAnimationListener l;

    public ZoomInStartTask(ZoomInAnimationListener l) {
        this.l = l;
    }

    /**
     * Plays the listener's zoom-out animation on the holder's install label.
     */
    public void run() {
        this.l.holder.installLabel.startAnimation(this.l.animation);
    }
}
