/*
 * When its animation starts, posts a task that starts the stored zoom-out animation on the
 * holder's install label 550 ms later; the end and repeat callbacks do nothing.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class ZoomInAnimationListener implements Animation.AnimationListener {
    public final RecomendedAppsDailogAdapter_New.MyViewHolder holder;
    public final Animation animation;

    public ZoomInAnimationListener(RecomendedAppsDailogAdapter_New adapter, RecomendedAppsDailogAdapter_New.MyViewHolder holder, Animation zoomOut) {
        this.holder = holder;
        this.animation = zoomOut;
    }

    public void onAnimationStart(Animation animation) {
        // A Handler built without arguments uses the calling thread's looper, so the task runs on
        // that thread.
        new Handler().postDelayed(new ZoomInStartTask(this), 550);
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
