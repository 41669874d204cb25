/*
 * Sets item offsets so every column ends up the same width with equal gaps. The adapter position
 * minus headerNum gives the item index; headers get no offsets. The column comes from the layout
 * params' span index when available, else from index modulo spanCount. includeEdge chooses between
 * gaps on all sides and gaps only between items.
 */
package com.solromex.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/** Equal spacing between the items of a grid; the first headerNum items get none. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    /**
     * Count of leading adapter items treated as headers and left without spacing.
     */
    private final int headerNum;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        Object lp = view.getLayoutParams();
        int spanIndex = -1;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (spanIndex >= 0) {
            // The span index reflects the real column when items span or stagger, where position
            // modulo spanCount would be wrong.
            column = spanIndex % spanCount;
        }
        if (includeEdge) {
            // With spanCount 3 and spacing 12, columns get left and right of 12 and 4, 8 and 8, 4
            // and 12; adjacent parts sum to 12 and each item loses the same 16.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap here; the bottom gap of each row covers the space
            // below.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, spanCount 3 and spacing 12 give 0 and 8, 4 and 4, 8 and 0, so outer
            // edges stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get a top gap, so spacing appears only between rows.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
