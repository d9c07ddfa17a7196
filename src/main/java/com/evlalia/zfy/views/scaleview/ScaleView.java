/*
 * Hands zoom and pan to a ScaleViewAttacher created in the constructor, which takes over the touch
 * listener and the image matrix. The getters and the listener setter pass straight through to it.
 * Each new drawable or new size refits the image and resets the zoom to 1.
 */
package com.evlalia.zfy.views.scaleview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、拖动的图片
 */
public class ScaleView extends AppCompatImageView {
    private ScaleViewAttacher attacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new ScaleViewAttacher(this);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public float getMinScale() {
        return attacher.getMinScale();
    }

    public float getMaxScale() {
        return attacher.getMaxScale();
    }

    public void setOnScaleChangedListener(ScaleViewAttacher.OnScaleChangedListener listener) {
        attacher.setOnScaleChangedListener(listener);
    }

    /**
     * Also reached from setImageResource, setImageBitmap and the src attribute (then before the
     * attacher exists).
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // At the first layout the size becomes non-zero, so this is where a drawable set from XML
        // gets fitted.
        attacher.update();
    }
}
