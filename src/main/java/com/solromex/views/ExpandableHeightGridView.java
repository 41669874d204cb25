/*
 * Measures its full height once expanded, so every row is laid out and the outer scrolling
 * container does the scrolling.
 */
package com.solromex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** GridView that, once expanded, measures all its rows (for use inside a ScrollView). */
public class ExpandableHeightGridView extends GridView {

    private boolean expanded;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Requesting layout makes the new mode apply on the next measure pass rather than waiting
        // for an unrelated layout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two
            // to fit; AT_MOST with this bound lets GridView report the height of all rows.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
