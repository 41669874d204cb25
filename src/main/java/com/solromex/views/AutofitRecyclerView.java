/*
 * A grid that recalculates its column count on every measure pass from its measured width and a
 * fixed column width read from the layout attributes.
 */
package com.solromex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** RecyclerView grid with as many columns of android:columnWidth as fit its width. */
public class AutofitRecyclerView extends RecyclerView {

    private final GridLayoutManager manager;
    private final int columnWidth;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        // When android:columnWidth is absent this is -1, and onMeasure then leaves the grid at its
        // starting single column.
        columnWidth = array.getDimensionPixelSize(0, -1);
        array.recycle();
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measuring first makes getMeasuredWidth hold the current width before the span count is
        // derived from it.
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Width divided by column width, e.g. 1080 / 300 = 3 columns; max(1, …) keeps one
            // column when the view is narrower than a single column.
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
