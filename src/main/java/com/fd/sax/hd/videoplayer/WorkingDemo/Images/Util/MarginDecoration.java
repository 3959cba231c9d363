/*
 * Puts the item_margin dimension, read once in pixels in the constructor, on all four sides of
 * every item, so neighbouring items end up twice that margin apart.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    public int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
