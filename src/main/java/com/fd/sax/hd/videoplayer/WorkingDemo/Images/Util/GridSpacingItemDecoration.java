/*
 * Sets cell offsets so that the gaps between grid columns are equal. The column comes from adapter
 * position modulo spanCount, which assumes each item fills exactly one span.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3, spacing 30: the columns get left/right of 30/10, 20/20 and
            // 10/30, so each inner gap is 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                // Only the first row gets top spacing; every row gets bottom spacing, so rows are
                // spaced once each.
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so inner gaps are still 30 and
            // outer edges are 0. Integer division can lose a pixel when spacing is not a multiple
            // of spanCount.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
