/*
 * A ViewPager whose touch interception can be forced on, which reports some exceptions from the
 * stock interception as "not intercepted", and which leaves horizontal drags that start over a
 * HorizontalScrollView to that scroll view.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean enable;

    public void setScrollable(boolean enable) {
        this.enable = enable;
    }

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // With the flag set, true is returned before super runs, so canScroll below is never
            // consulted and children get no further events of that gesture.
            if (enable) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // 解决ViewPager与HorizontalScrollView控件滑动冲突
        if (v instanceof HorizontalScrollView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
