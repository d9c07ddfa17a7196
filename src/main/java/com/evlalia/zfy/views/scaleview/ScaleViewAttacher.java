/*
 * Composes the drawn matrix as baseMatrix, which fits the drawable to the view, followed by
 * suppMatrix, which holds the user's zoom and pan. Touches go first to a ScaleGestureDetector and,
 * while no pinch is running, to a GestureDetector for drags. Both edit suppMatrix and then call
 * apply, which snaps the image back inside the view and sets the product on the ImageView. update
 * resets both matrices and must run again whenever the drawable or the view size changes.
 */
package com.evlalia.zfy.views.scaleview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-to-zoom and drag for an ImageView: the image is fitted to the view (scale 1) and can be
 * zoomed up to MAX_SCALE; while zoomed, drags pan the image instead of going to the parent.
 */
public class ScaleViewAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer that getScale reuses, so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnScaleChangedListener onScaleChangedListener;

    public interface OnScaleChangedListener {
        void onScale(float scaleFactor, float focusX, float focusY);
    }

    public ScaleViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // The factor is clamped so that the new scale stays within 1 to 3. At scale 2.5
                // with a detector factor of 1.5, the cap is 3/2.5 = 1.2, so the scale ends at
                // exactly 3.0.
                factor = Math.max(MIN_SCALE / scale, Math.min(factor, MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                if (onScaleChangedListener != null) {
                    onScaleChangedListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is the last position minus the current one, so it is negated
                // to make the image follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /**
     * Reads only suppMatrix, so 1 means fitted, whatever the base fit is. Zoom is always applied
     * uniformly, so the X scale stands for both axes.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return MIN_SCALE;
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    /**
     * Fits the current drawable to the view again and resets the zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, or before layout gives a non-zero size, the base stays the identity.
        if (drawable != null && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false when there is no drawable leaves the touch to other handlers.
        if (imageView.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(event);
        // Drags are skipped during a pinch, so moving the two-finger focus does not also pan the
        // image.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // At scale 1, single-finger drags let the parent intercept, for example to change pages.
        // Once zoomed in, or while more than one finger is down, the parent is kept out.
        v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        return true;
    }

    /**
     * Keeps the image inside the view (centred where it is smaller) and shows it.
     */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // The correction is added to suppMatrix so that it persists across gestures.
            // drawMatrix is then rebuilt because the first product was computed before the
            // correction.
            suppMatrix.postTranslate(offset(rect.left, rect.right, imageView.getWidth()),
                    offset(rect.top, rect.bottom, imageView.getHeight()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int viewSize) {
        // When the image fits along an axis, it is centred: view 1000 with the image spanning 100
        // to 700 gives (1000 - 600)/2 - 100 = 100, so it moves to 200 to 800. A larger image is
        // pulled back so no gap shows: a span of 50 to 1550 gives -50.
        if (end - start <= viewSize) return (viewSize - (end - start)) / 2 - start;
        if (start > 0) return -start;
        if (end < viewSize) return viewSize - end;
        return 0;
    }
}
