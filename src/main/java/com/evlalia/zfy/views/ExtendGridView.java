/*
 * Grid view whose height grows to fit every row, because it is always measured against a very
 * large AT_MOST height instead of the parent's height spec.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExtendGridView extends GridView {
    public ExtendGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以极大的AT_MOST高度测量，使内容全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift by 2 keeps the size inside the bits a MeasureSpec keeps for size, since its
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
