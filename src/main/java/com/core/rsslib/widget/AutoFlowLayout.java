/*
 * Lays children out left to right and wraps onto a new row when the next child, margins included,
 * would pass the available width. onMeasure runs the wrapping pass to size the container from the
 * widest row and the summed row heights. onLayout repeats the same pass against the final width,
 * groups the children into rows and places them row by row. Both passes cast every child's params
 * to MarginLayoutParams, which the two generate methods at the end supply.
 */
package com.core.rsslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout extends ViewGroup {

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父容器建议的宽高
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //整个ViewGroup的宽高
        int width = 0;
        int height = 0;

        //每行的宽高
        int lineWidth = 0;
        int lineHeight = 0;

        //获取子View的个数
        int cCount = getChildCount();

        //记录当前为第几个view
        int curChildIndex = 0;

        // Rows are built greedily: a child that does not fit starts the next row, and the finished
        // row is folded into the totals. Example with sizeWidth 300 and three children each 120
        // wide including margins: 120 and 240 fit, 360 exceeds 300, so the third child opens row
        // two and width becomes 240.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            //测量每个View
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            //子View占的宽高加上外边距
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // A first child wider than sizeWidth also lands here with lineWidth 0; it adds 0 to
            // height and simply forms a row of its own.
            if (lineWidth + childWidth > sizeWidth) {
                //对比得到最大宽度
                width = Math.max(width, lineWidth);
                //记录行宽
                lineWidth = childWidth;
                //叠加高度
                height += lineHeight;
                //记录行高
                lineHeight = childHeight;
            } else {
                //记录行宽
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //最后一个子View，计入最后一行
            if (curChildIndex == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
            curChildIndex++;
        }

        // EXACTLY specs override the computed size; AT_MOST and UNSPECIFIED keep the content size.
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 用来根据onMeasure的结果布局
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    /**
     * mLineHeight.get(i) is the tallest margin-inclusive child height of the row
     * mAllChildViews.get(i); both lists are cleared and refilled on every onLayout call.
     */
    private List<Integer> mLineHeight = new ArrayList<>();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //主要用来处理布局
        mAllChildViews.clear();
        mLineHeight.clear();

        //获取控件宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        //child集合
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        // Same wrapping rule as onMeasure but against getWidth(); when the very first child is too
        // wide, an empty row of height 0 is recorded first, which adds no vertical offset.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //如果行宽超过限制，则换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);

                //处理下一行
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        //最后一行
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        //定位每行的子View
        int left = 0;
        int top = 0;

        //获取行数
        int lineNum = mAllChildViews.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children still took part in row breaking above, but they are neither placed
                // nor allowed to advance left.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Each row starts at the left edge, and the next row begins below the tallest child of
            // this one.
            top += lineHeight;
        }
    }

    /**
     * 与当前ViewGroup对应的margin类
     *
     * @param attrs attrs
     * @return MarginLayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML-inflated children get MarginLayoutParams here, and children added without params get
        // wrap_content ones below, so the casts in onMeasure and onLayout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
