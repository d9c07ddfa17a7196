/*
 * Stacks a label above a content line, both drawn in one text color from XML, white by default.
 * The constructor reads the attributes into fields before init inflates the layout, because init
 * applies textColor to both views as it finds them. The two texts are then set only when
 * non-empty, and the setters change either line later.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlalia.zfy.R;

/**
 * @Description: 通用上下结构显示两个TextView
 */
public class DoubleTVUpAndDown extends LinearLayout {

    //解释
    private TextView mExplain;
    //内容
    private TextView mContent;
    private String explain;
    private String content;
    private int textColor;

    public DoubleTVUpAndDown(Context context) {
        this(context, null);
    }

    public DoubleTVUpAndDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTVUpAndDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTVUpAndDown);
        explain = mTypedArray.getString(1);
        content = mTypedArray.getString(0);
        // This must be read before init() runs, or both lines would get color 0, which is fully
        // transparent.
        textColor = mTypedArray.getColor(2, ContextCompat.getColor(context, R.color.color_white));
        mTypedArray.recycle();
        init(context);
        // Empty attributes leave the layout's own text in place.
        if (!TextUtils.isEmpty(explain)) {
            mExplain.setText(explain);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_double_text_up_and_down, this);
        mExplain = view.findViewById(R.id.double_text_up_tv);
        mExplain.setTextColor(textColor);
        mContent = view.findViewById(R.id.double_text_down_tv);
        mContent.setTextColor(textColor);
    }

    public void setExplain(String explain) {
        mExplain.setText(explain);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public String getContent() {
        return mContent.getText().toString();
    }

}
