/*
 * Draws a pill-shaped track in the on or off colour with a white knob at the matching end, and
 * toggles the status on each click. setStatus is the single path for changes: it redraws and
 * notifies the listener only when the value really changes.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动开关，状态 1 为开、0 为关；点击切换
 */
public class SlideSwitch extends View {
    private static final int STATUS_OFF = 0;
    private static final int STATUS_ON = 1;

    private static final int COLOR_ON = Color.parseColor("#2F6BFF");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int status = STATUS_OFF;
    private OnSwitchChangedListener listener;

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch slideSwitchView, int status);
    }

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click flips whatever status is current at the moment of the click.
        setOnClickListener(v -> setStatus(status != STATUS_ON));
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 状态改变时通知监听者
     */
    public void setStatus(boolean on) {
        int newStatus = on ? STATUS_ON : STATUS_OFF;
        // Setting the status the switch already has does nothing, so the listener never hears a
        // repeat.
        if (newStatus == status) return;
        status = newStatus;
        invalidate();
        if (listener != null) listener.onSwitchChanged(this, status);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 48×28 dp; resolveSize lets an exact or smaller limit from the
        // parent win.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(status == STATUS_ON ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = status == STATUS_ON ? getWidth() - radius : radius;
        // The knob radius is half the height less 2 dp. A height of 28 dp at density 2 gives a
        // track radius of 28 px and a knob radius of 24 px.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
