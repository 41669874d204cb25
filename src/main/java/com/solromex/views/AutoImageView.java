/*
 * The measured height is derived from the drawable's own proportions at the width the parent
 * offers; without a usable drawable the normal ImageView measuring is kept.
 */
package com.solromex.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView whose height follows the image's aspect ratio at the given width. */
public class AutoImageView extends ImageView {

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size report -1, and a zero width would divide by zero, so
        // both sizes must be positive before scaling.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision, e.g. width 1080 with an 800 by
            // 600 image gives 1080 * 600 / 800 = 810.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
