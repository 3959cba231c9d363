/*
 * Plays enter and exit transitions on an impression's view, plus a simple fade for any view. An
 * entering transition goes through the private five-argument method, which waits for the next
 * global layout pass and then hands off to the public four-argument method. That method builds an
 * AnimationSet for transition codes 1 to 9 and starts it on the view. It also posts the completion
 * on the stored Handler 500 ms later. An exiting transition calls the four-argument method
 * directly, without waiting for layout.
 */
package com.chartboost.sdk.impl;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.a;
import com.chartboost.sdk.Model.c;
import com.chartboost.sdk.e;

public class l1 {

    /**
     * Used only to post the completion callback after the fixed 500 ms animation length.
     */
    private final Handler a;

    public l1(Handler handler) {
        this.a = handler;
    }

    /**
     * Returns the code only if it falls in 1..9, so 7 gives 7 while 0 or 10 give null.
     */
    public static Integer a(int transition) {
        return transition >= 1 && transition <= 9 ? transition : null;
    }

    /**
     * Entering path: waits for layout before animating. impressionManager is used only when the
     * impression has no view.
     */
    public void a(int transition, final c impression, final Runnable completion, final e impressionManager) {
        a(transition, impression, completion, true, impressionManager);
    }

    public void a(int transition, final c impression, final Runnable completion) {
        // Exit path: skips the layout wait and animates immediately with isEntering false.
        a(transition, impression, completion, false);
    }

    private void a(final int transition, final c impression, final Runnable completion, final boolean isEntering, final e impressionManager) {
        // Code 7 means no animation: the completion runs at once and nothing else is checked.
        if (transition == 7) {
            if (completion != null) {
                completion.run();
            }
            return;
        }
        // When the impression or its z field is null, this method only logs and does not run the
        // completion.
        if (null != impression && null != impression.z) {
            final View view = impression.z.c();
            // impressionManager is told about the impression before giving up, so it can react to the
            // missing view.
            if (null == view) {
                impressionManager.d(impression);
                CBLogging.a("AnimationManager", "Transition of impression canceled due to lack of view");
                return;
            }
            // Wait for the next layout pass so the view has its final size
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // If the observer is no longer alive, the method returns without animating or running
            // the completion.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The listener removes itself so that later layout passes do not restart
                        // the transition.
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Runs the animation once the view has been measured, passing through the
                        // isEntering value, which is true from the public entry method.
                        a(transition, impression, completion, isEntering);
                    }
                });
                return;
            }
            return;
        }
        CBLogging.a("AnimationManager", "Transition of impression canceled due to lack of container");
    }

    public void a(int transition, c impression, Runnable completion, boolean isEntering) {
        Animation animation;
        // AnimationSet(true) makes every child share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(1.0F, 1.0F));
        // Unlike the layout-waiting path, this method still runs the completion when the
        // impression or its z field is missing.
        if (null == impression || null == impression.z) {
            CBLogging.a("AnimationManager", "Transition of impression canceled due to lack of container");
            if (completion != null) {
                completion.run();
                return;
            }
            return;
        }
        View view = impression.z.c();
        if (null == view) {
            if (completion != null) {
                completion.run();
            }
            CBLogging.a("AnimationManager", "Transition of impression canceled due to lack of view");
            return;
        }
        // For a_3 values 1 or 2, z itself is measured and animated instead of the view returned by
        // z.c().
        if (impression.a_3 == 2 || impression.a_3 == 1) {
            view = impression.z;
        }
        // Width and height are read here, so the view must already be laid out, or these are 0 and
        // every offset below is 0.
        float width = view.getWidth();
        float height = view.getHeight();
        int animationDuration = impression.r.b;
        switch (transition) {
            // Combines p1 (final argument true), a scale between 0.4 and 1.0, and a diagonal move
            // over 500 ms. With width 1000 and height 2000, entering starts offset by (-400, 600)
            // and exiting ends at (1000, 600).
            case 1:
                if (isEntering) {
                    animation = new p1(-60.0f, 0.0f, width / 2.0f, height / 2.0f, true);
                } else {
                    animation = new p1(0.0f, 60.0f, width / 2.0f, height / 2.0f, true);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                if (isEntering) {
                    animation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                } else {
                    animation = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                if (isEntering) {
                    animation = new TranslateAnimation((-width) * 0.4f, 0.0f, height * 0.3f, 0.0f);
                } else {
                    animation = new TranslateAnimation(0.0f, width, 0.0f, height * 0.3f);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            case 2:
                if (isEntering) {
                    // Three-phase bounce about the view's centre (1 is Animation.RELATIVE_TO_SELF,
                    // 0.5 is half the size). Phase one scales 0.6 to 1.1 over 300 ms.
                    animation = new ScaleAnimation(0.6f, 1.1f, 0.6f, 1.1f, 1, 0.5f, 1, 0.5f);
                    float phase1duration = 0.6f * 500.0f;
                    animation.setDuration(Math.round(phase1duration));
                    animation.setStartOffset(0);
                    animation.setFillAfter(true);
                    animationSet.addAnimation(animation);
                    // Scales in the set multiply: 1.1 × 0.81818175 ≈ 0.9, reached over
                    // round(99.99999) = 100 ms starting at 300 ms.
                    animation = new ScaleAnimation(1.0f, 0.81818175f, 1.0f, 0.81818175f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(Math.round(0.19999999f * 500.0f));
                    animation.setStartOffset(Math.round(phase1duration));
                    animation.setFillAfter(true);
                    animationSet.addAnimation(animation);
                    // 0.9 × 1.1111112 ≈ 1.0, reached over 50 ms starting at 400 ms, so the
                    // entering bounce ends at full size at 450 ms.
                    animation = new ScaleAnimation(1.0f, 1.1111112f, 1.0f, 1.1111112f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(Math.round(0.099999964f * 500.0f));
                    animation.setStartOffset(Math.round(500.0f * 0.8f));
                    animation.setFillAfter(true);
                    animationSet.addAnimation(animation);
                } else {
                    // Exit shrinks the view to nothing about its centre over the full 500 ms.
                    animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(500);
                    animation.setStartOffset(0);
                    animation.setFillAfter(true);
                    animationSet.addAnimation(animation);
                }
                break;
            // Same as case 1 but with p1's final argument false, and a move that enters from
            // (0.3·width, -0.4·height) and exits toward (0.3·width, height).
            case 3:
                if (isEntering) {
                    animation = new p1(-60.0f, 0.0f, width / 2.0f, height / 2.0f, false);
                } else {
                    animation = new p1(0.0f, 60.0f, width / 2.0f, height / 2.0f, false);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                if (isEntering) {
                    animation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                } else {
                    animation = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                if (isEntering) {
                    animation = new TranslateAnimation(width * 0.3f, 0.0f, (-height) * 0.4f, 0.0f);
                } else {
                    animation = new TranslateAnimation(0.0f, width * 0.3f, 0.0f, height);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            // Slides vertically: entering starts one view height above its place, and exiting
            // moves up by the same height.
            case 4: {
                float startY;
                float endY;
                if (isEntering) {
                    startY = -height;
                } else {
                    startY = 0.0f;
                }
                if (isEntering) {
                    endY = 0.0f;
                } else {
                    endY = -height;
                }
                animation = new TranslateAnimation(0.0f, 0.0f, startY, endY);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            }
            // Mirror of case 4 using +height, so the view enters from below and leaves downward.
            case 5: {
                float startY;
                float endY;
                if (isEntering) {
                    startY = height;
                } else {
                    startY = 0.0f;
                }
                if (isEntering) {
                    endY = 0.0f;
                } else {
                    endY = height;
                }
                animation = new TranslateAnimation(0.0f, 0.0f, startY, endY);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            }
            case 6:
                if (isEntering) {
                    animation = new AlphaAnimation(0.0f, 1.0f);
                } else {
                    animation = new AlphaAnimation(1.0f, 0.0f);
                }
                animation.setDuration(500);
                animation.setFillAfter(true);
                // The set is replaced, dropping the constant alpha added above, so only this fade
                // runs.
                animationSet = new AnimationSet(true);
                animationSet.addAnimation(animation);
                break;
            // Slides horizontally: entering starts one view width to the right, and exiting moves
            // right by one width.
            case 8: {
                float startX;
                float endX;
                if (isEntering) {
                    startX = width;
                } else {
                    startX = 0.0f;
                }
                if (isEntering) {
                    endX = 0.0f;
                } else {
                    endX = width;
                }
                animation = new TranslateAnimation(startX, endX, 0.0f, 0.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            }
            // Mirror of case 8 using -width, so the view enters from the left and leaves to the
            // left.
            case 9: {
                float startX;
                float endX;
                if (isEntering) {
                    startX = -width;
                } else {
                    startX = 0.0f;
                }
                if (isEntering) {
                    endX = 0.0f;
                } else {
                    endX = -width;
                }
                animation = new TranslateAnimation(startX, endX, 0.0f, 0.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
                break;
            }
        }
        // Code 7 adds nothing in the switch and runs the completion at once. Any code outside 1..9
        // still starts the set, which then holds only the constant alpha.
        if (transition == 7) {
            if (completion != null) {
                completion.run();
            }
        } else {
            if (completion != null) {
                // The 500 ms delay matches the fixed durations above, not the animation's own end
                // events. It is posted before the animation starts.
                a.postDelayed(completion, 500);
            }
            view.startAnimation(animationSet);
        }
    }

    public void a(boolean appear, View view, a adProperties) {
        // Delegates to the fade below, using adProperties.b as the duration in milliseconds.
        this.a(appear, view, adProperties.b);
    }

    public void a(boolean appear, final View view, long animationDuration) {
        // Cancels any running animation first, so a new fade starts from its own initial alpha.
        view.clearAnimation();
        // Only appearing changes visibility; hiding runs the alpha animation without changing
        // visibility.
        if (appear) {
            view.setVisibility(View.VISIBLE);
        }
        Animation alphaAnimation = new AlphaAnimation(appear ? 0.0f : 1.0f, appear ? 1.0f : 0.0f);
        alphaAnimation.setDuration(animationDuration);
        alphaAnimation.setFillBefore(true);
        view.startAnimation(alphaAnimation);
    }
}
