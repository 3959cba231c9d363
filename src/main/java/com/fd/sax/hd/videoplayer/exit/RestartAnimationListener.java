/*
 * When the animation it is attached to starts, this listener posts a RestartAnimationRunnable to
 * run 550 ms later. That runnable starts the stored animation on the holder's install label and
 * makes the adapter rebind its rows. The repeat and end callbacks do nothing.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class RestartAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    public final RecomendedAppsDailogAdapter_Old adapter;
    public final RecomendedAppsDailogAdapter_Old.MyViewHolder holder;

    public RestartAnimationListener(RecomendedAppsDailogAdapter_Old adapter, RecomendedAppsDailogAdapter_Old.MyViewHolder holder, Animation animation) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler handler = new Handler();
        handler.postDelayed(new RestartAnimationRunnable(this), 550);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
