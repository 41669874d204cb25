/*
 * Draws a cover-coloured block with two white page panels and, while started, a cover-coloured
 * band that sweeps from right to left across the spine. A repeating 900 ms linear animator feeds
 * progress from 0 to 1 and triggers a redraw on each frame. start() and stop() toggle the started
 * flag along with the animator; detaching from the window cancels the animator but leaves the flag
 * set, so isStart can still report true afterwards.
 */
package com.solromex.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Loading view: an open book whose page keeps turning while started. */
public class BookLoading extends View {

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Repeats without end and restarts at 0 each cycle, so the band jumps back to the right edge
     * after reaching the left.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;
    /**
     * Gates drawing of the moving band in onDraw; the two static pages are drawn whether started
     * or not.
     */
    private boolean started;

    public BookLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        pagePaint.setColor(Color.WHITE);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void start() {
        started = true;
        animator.start();
    }

    /**
     * Redrawing after cancel removes the band, since onDraw skips it once started is false.
     */
    public void stop() {
        started = false;
        animator.cancel();
        invalidate();
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops update callbacks and redraw requests on a view no longer attached
        // to a window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The page margin is 4% of the width, e.g. a 200 px view has spine 100 and gap 8.
        float spine = w / 2f, gap = w * 0.04f;
        canvas.drawRect(0, 0, w, h, coverPaint);
        canvas.drawRect(gap, gap, spine - gap / 2f, h - gap, pagePaint);
        canvas.drawRect(spine + gap / 2f, gap, w - gap, h - gap, pagePaint);
        if (started) {
            // the turning page: right half folding over the spine to the left half
            float edge = spine + (spine - gap) * (float) Math.cos(Math.PI * progress);
            canvas.drawLine(spine, gap, spine, h - gap, coverPaint);
            // Min and max order the two x values so the rectangle has positive width whether the
            // edge lies right or left of the spine.
            canvas.drawRect(Math.min(spine, edge), gap * 2, Math.max(spine, edge), h - gap * 2, coverPaint);
        }
    }
}
