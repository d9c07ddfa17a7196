/*
 * Scroll view that reports each scroll position change to at most one listener, passing only the
 * new vertical offset.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenerScrollView extends ScrollView {
    /**
     * A new listener replaces the previous one, and setting null stops the callbacks.
     */
    private OnScrollListener listener;

    public interface OnScrollListener {
        /**
         * 监听到view的滑动时调用
         */
        void onScroll(int scrollY);
    }

    /**
     * 设置滑动监听
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public ListenerScrollView(Context context) {
        super(context);
    }

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX,
                                   int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (this.listener != null) {
            // Runs after the superclass has handled the change; the horizontal and old offsets are
            // not passed on.
            this.listener.onScroll(scrollY);
        }
    }
}
