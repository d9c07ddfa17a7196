/*
 * Claims each touch gesture for itself on ACTION_DOWN and hands it back to the parent once a move
 * turns out more vertical than horizontal.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在竖向 ScrollView 中的横向列表：横向滑动时不让父布局拦截
 */
public class ScrollRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // This is asked again on every down, because the parent's disallow-intercept state
                // resets when a new gesture starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, and a tie keeps the gesture here.
                // After release the parent may intercept, and the remaining moves then stop
                // reaching this list.
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
