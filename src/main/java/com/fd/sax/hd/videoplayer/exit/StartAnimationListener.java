/*
 * When its animation starts, this listener posts a StartAnimationRunnable to run 550 ms later,
 * which starts the stored animation on the same holder's install label. The constructor accepts
 * the adapter but does not keep it, and the repeat and end callbacks do nothing.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class StartAnimationListener implements Animation.AnimationListener {
    public final RecomendedAppsDailogAdapter_Old.MyViewHolder holder;
    public final Animation animation;

    public StartAnimationListener(RecomendedAppsDailogAdapter_Old adapter, RecomendedAppsDailogAdapter_Old.MyViewHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler handler = new Handler();
        handler.postDelayed(new StartAnimationRunnable(this), 550);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
