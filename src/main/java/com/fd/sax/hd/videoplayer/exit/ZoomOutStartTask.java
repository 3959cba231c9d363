package com.fd.sax.hd.videoplayer.exit;

public class ZoomOutStartTask implements Runnable {
    public final ZoomOutAnimationListener l;

    public ZoomOutStartTask(ZoomOutAnimationListener l) {
        this.l = l;
    }

    /**
     * Restarts zoom-in to continue the loop, then rebinds every item, which builds fresh animation
     * pairs for each holder.
     */
    public void run() {
        this.l.holder.installLabel.startAnimation(this.l.animation);
        this.l.adapter.notifyDataSetChanged();
    }
}
