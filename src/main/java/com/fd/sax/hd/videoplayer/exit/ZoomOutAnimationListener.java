/*
 * When its animation starts, posts a task that starts the stored zoom-in animation on the holder's
 * install label 550 ms later. It also keeps the adapter so that task can refresh the list.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class ZoomOutAnimationListener implements Animation.AnimationListener {
    public final RecomendedAppsDailogAdapter_New adapter;
    public final RecomendedAppsDailogAdapter_New.MyViewHolder holder;
    public final Animation animation;

    public ZoomOutAnimationListener(RecomendedAppsDailogAdapter_New adapter, RecomendedAppsDailogAdapter_New.MyViewHolder holder, Animation zoomIn) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = zoomIn;
    }

    public void onAnimationStart(Animation animation) {
        new Handler().postDelayed(new ZoomOutStartTask(this), 550);
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
