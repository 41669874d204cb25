/*
 * Lets a pinch gesture scale and pan the shown image by rewriting the view's image matrix. The
 * constructor records the scale type from the layout and wires a ScaleGestureDetector, and every
 * touch event is handed to it. On the first zoom step the listener copies the fitted matrix and
 * switches to MATRIX scaling. Later steps fold both the scale change and the movement of the
 * fingers' midpoint into that one matrix. Falling back to scale 1, or setting a new drawable,
 * restores the recorded scale type.
 */
package com.solromex.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** ImageView zoomed (1x to 5x) and moved with two fingers through its image matrix. */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 5f;

    /**
     * Captured once in the constructor. reset restores it so the image is fitted again.
     */
    private ScaleType fitType;
    private ScaleGestureDetector detector;
    /**
     * Accumulates every zoom step of a gesture. It is reseeded from the current image matrix
     * whenever zooming starts while the scale type is not MATRIX.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Total zoom relative to the fitted image, kept within 1 to MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * Midpoint of the previous event, so each step pans by how far the fingers moved since then.
     */
    private float lastFocusX, lastFocusY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitType = getScaleType();
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // Seeding here makes the first onScale translate by zero, instead of jumping from
                // where the last gesture ended.
                lastFocusX = d.getFocusX();
                lastFocusY = d.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamped product, e.g. scale 4 times factor 1.5 gives 6, clamped to 5. Scale 1.2
                // times factor 0.5 gives 0.6, clamped to 1, which resets.
                float newScale = Math.max(1f, Math.min(scale * d.getScaleFactor(), MAX_SCALE));
                if (newScale == 1f) {
                    reset();
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copies the matrix that the fitting scale type computed before switching, so
                    // the zoom starts from the image's current on-screen placement.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // postScale composes onto the existing matrix, so only the change is applied:
                // going from 2 to 3 gives 1.5. At the cap the factor is 1, and only panning
                // continues.
                float factor = newScale / scale;
                scale = newScale;
                zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                zoomMatrix.postTranslate(d.getFocusX() - lastFocusX, d.getFocusY() - lastFocusY);
                lastFocusX = d.getFocusX();
                lastFocusY = d.getFocusY();
                // Reapplies the same matrix object so the view redraws with the new transform.
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    private void reset() {
        scale = 1f;
        if (fitType != null) {
            setScaleType(fitType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Runs after super so the new image starts unzoomed in the recorded scale type.
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Claims every event, including the first down, so the detector receives the rest of each
        // gesture.
        return true;
    }
}
