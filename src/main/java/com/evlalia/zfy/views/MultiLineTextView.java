/*
 * Text view that shows a list of strings one per line and can draw lines between them. setContents
 * joins the list with newlines and keeps it, and onDraw splits the measured height evenly by its
 * size to place a divider after each entry but the last. Color, width and visibility of the lines
 * come from XML attributes in init, and the paint exists only when lines are enabled.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.core.rsslib.utils.ContextUtils;
import com.evlalia.zfy.R;

import java.util.List;

public class MultiLineTextView extends AppCompatTextView {

    private Paint linePaint;

    //default is false
    private boolean hasDividing;

    private int dividingColor;

    private float dividingWidth;

    private List<String> contents;

    public MultiLineTextView(Context context) {
        this(context, null);
    }

    public MultiLineTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MultiLineTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        // Without attributes, as from the one-argument constructor, hasDividing stays false, so no
        // paint is made and no lines are drawn.
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MultiLineTextView);
            dividingColor = typedArray.getColor(R.styleable.MultiLineTextView_dividingLineColor, Color.parseColor("#CECECE"));
            /**分隔线默认显示*/
            hasDividing = typedArray.getBoolean(R.styleable.MultiLineTextView_isShowDividingLine, true);
            dividingWidth = typedArray.getDimension(R.styleable.MultiLineTextView_dividingLineWidth, dip2px(1));
            typedArray.recycle();
        }

        if (hasDividing) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(dividingColor);
            linePaint.setStrokeWidth(dividingWidth);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasDividing) {
            if (contents != null && contents.size() > 0) {
                // Integer division of the whole height, padding included. Example: height 90 with
                // 3 entries gives lines at y 30 and 60.
                int eveSpacing = getMeasuredHeight() / contents.size();

                // Stopping at size - 1 leaves no line under the last entry.
                for (int i = 0; i < contents.size() - 1; i++) {
                    canvas.drawLine(0, eveSpacing * (i + 1), getMeasuredWidth(), eveSpacing * (i + 1), linePaint);
                }
            }
        }

    }

    public void setContents(List<String> content) {
        this.contents = content;
        // A null or empty list keeps the old text, but since contents is replaced, no lines are
        // drawn.
        if (contents != null && contents.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < contents.size(); i++) {
                // Each entry gets a leading newline and the first one is removed below, so ["a",
                // "b"] becomes "\na\nb" and then "a\nb".
                stringBuilder.append("\n");
                stringBuilder.append(contents.get(i));
            }
            stringBuilder.delete(0, 1);
            setText(stringBuilder.toString());
        }
    }

    private float dip2px(float dipValue) {
        final float scale = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        // The 0.5 is added as for rounding, but the result stays a float.
        return dipValue * scale + 0.5f;
    }

}
