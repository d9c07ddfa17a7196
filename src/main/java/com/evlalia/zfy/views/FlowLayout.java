/*
 * onMeasure measures all children without a height limit, then compute walks them in child order,
 * places each one and stores its frame as a Rect in the child's tag. compute also returns a map
 * with the keys "allChildWidth" and "allChildHeight", which onMeasure turns into this view's size.
 * onLayout only copies those stored Rects onto the children, so it depends on a measure pass
 * having run first. Any tag a child carried before is overwritten.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Lays out children left to right and wraps to a new row when the next child, margins included,
 * would pass the width. Children without MarginLayoutParams get them from XML or as defaults.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // compute casts every child's params to MarginLayoutParams, so children inflated from XML
        // must get this type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 主要作用是测量所有子view的大小，并保存子view的Tag，便于之后布局
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Building the height spec here, not from heightMeasureSpec, measures children without the
        // parent's height limit and makes the height branch below take the AT_MOST path.
        int modeHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        measureChildren(widthMeasureSpec, modeHeight);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //高度始终按自身的AT_MOST规格计算
        int heightMode = MeasureSpec.getMode(modeHeight);
        int heightSize = MeasureSpec.getSize(modeHeight);

        // Only the right padding is taken off because compute starts x at the left padding.
        // Example: width 300 with 10 padding on each side gives a limit of 290, so children of 100
        // sit at x 10 and 110, and a third one (10+300 > 290) wraps.
        int lWidth = maxWidth - getPaddingRight();

        Map<String, Integer> data = compute(lWidth);

        int RealSizeWidth = 0;
        int RealSizeHeight = 0;

        // With an UNSPECIFIED width neither branch runs and the measured width stays 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            RealSizeWidth = maxWidth;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                RealSizeWidth = data.get("allChildWidth");
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            RealSizeHeight = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                RealSizeHeight = data.get("allChildHeight");
            }
        }

        //设置父布局的大小
        setMeasuredDimension(RealSizeWidth, RealSizeHeight);
    }

    /**
     * 子view在父view中布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each tag must be the Rect that compute stored, otherwise the cast or rect.left fails.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * 计算所有子View的位置，并保存子view的坐标到每个view的tag里面，便于在onLayout加载
     */
    private Map<String, Integer> compute(int parentWidth) {
        int x = getPaddingLeft();
        int y = getPaddingTop();

        //line标记是否只有一行：true未发生换行，false发生过换行
        boolean line = true;
        //curHeight标记当前行最高的view的高度
        int curHeight = 0;

        int maxWidth = parentWidth;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int cW = layoutParams.leftMargin + layoutParams.rightMargin + childW;
            int cH = layoutParams.topMargin + layoutParams.bottomMargin + childH;

            // This also fires for the first child when it alone is wider than the limit; y then
            // grows by 0, but the single-row width result is no longer used.
            if (x + cW > maxWidth) {
                //换行
                line = false;
                x = getPaddingLeft() + getPaddingRight();
                y += curHeight;
                //新行的行高从当前子view开始计算
                curHeight = cH;
            }

            //通过行内最高值决定当前行的高
            curHeight = Math.max(curHeight, cH);

            // x is advanced before the Rect is built, so x - cW is the left edge of this child's
            // margin box.
            x += cW;

            Rect rect = new Rect();
            //坐标减去Margin，即子view自身所占的区域
            rect.left = x - cW + layoutParams.leftMargin;
            rect.top = y + layoutParams.topMargin;
            rect.right = x - layoutParams.rightMargin;
            rect.bottom = y + cH - layoutParams.bottomMargin;

            child.setTag(rect);
        }

        Map<String, Integer> data = new HashMap<String, Integer>();
        // With one row the width is the right end of the last margin box, left padding included;
        // with more rows it is the full limit passed in.
        if (line) {
            //只有一行时
            data.put("allChildWidth", x);
        } else {
            //多行时
            data.put("allChildWidth", maxWidth);
        }
        // y already includes the top padding. Example: top and bottom padding 5 with rows 40 and
        // 30 tall gives 45 + 30 + 5 = 80.
        data.put("allChildHeight", y + curHeight + getPaddingBottom());

        return data;
    }
}
