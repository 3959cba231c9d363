/*
 * Starts the stored zoom-in animation on the install label, then calls notifyDataSetChanged, which
 * rebinds the rows and so builds new animations and listeners.
 */
package com.fd.sax.hd.videoplayer.exit;

public class ZoomOutStartTask implements Runnable {
    public final ZoomOutAnimationListener listener;

    public ZoomOutStartTask(ZoomOutAnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.holder.installLabel.startAnimation(this.listener.animation);
        this.listener.adapter.notifyDataSetChanged();
    }
}
