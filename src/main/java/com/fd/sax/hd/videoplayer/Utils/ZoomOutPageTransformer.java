package com.fd.sax.hd.videoplayer.Utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ZoomOutPageTransformer creates a zooming out and fading effect on the previous and next pages.
 * Once the previous or the next page becomes the current page, it gets restored to its original property values.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    /**
     * Floors for neighbouring pages: they never shrink below 85% or fade below 50% while within
     * one page of centre.
     */
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) {     // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: position 0.5 gives scaleFactor max(0.85, 0.5) = 0.85, so each margin is
            // 7.5% of the page's height or width.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Shifts the shrunken page back toward the centre so the gap left by scaling is
                // partly closed.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            // Alpha maps scale 0.85..1 linearly onto 0.5..1. Example: scale 0.9 gives 0.5 +
            // 0.05/0.15*0.5 ≈ 0.67.
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
