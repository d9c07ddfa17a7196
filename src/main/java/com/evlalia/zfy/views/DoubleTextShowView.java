/*
 * A label-and-content row with an optional divider, built from a subset of the same
 * DoubleTextShowView attributes that DoubleTVLeftAndRight uses: colors, texts, label minimum
 * width, divider and label alignment. The constructor reads and recycles the attributes, inflates
 * the layout through init, then applies the values. Afterwards only the two texts can be changed
 * or read.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlalia.zfy.R;

/**
 * @Description: 通用左右结构显示两个TextView
 */
public class DoubleTextShowView extends LinearLayout {

    //解释
    private TextView mExplain;
    //内容
    private TextView mContent;
    //分割线
    private View mDivider;

    public DoubleTextShowView(Context context) {
        this(context, null);
    }

    public DoubleTextShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTextShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextShowView);
        String explain = mTypedArray.getString(5);
        String content = mTypedArray.getString(0);
        // Both colors fall back to the title-black resource color when the attribute is absent.
        int explainTextColor = mTypedArray.getInt(6, ContextCompat.getColor(context, R.color.color_title_black));
        int contentColor = mTypedArray.getInt(1, ContextCompat.getColor(context, R.color.color_title_black));
        float explainWidth = mTypedArray.getDimension(7, 0);
        boolean useDivider = mTypedArray.getBoolean(12, false);
        boolean isRightAlign = mTypedArray.getBoolean(13, false);
        mTypedArray.recycle();
        init(context);
        mExplain.setTextColor(explainTextColor);
        mContent.setTextColor(contentColor);
        if (!TextUtils.isEmpty(explain)) {
            mExplain.setText(explain);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        // This is applied even when unset, so a missing width sets the label's minimum width to 0.
        mExplain.setMinWidth((int) explainWidth);
        mDivider.setVisibility(useDivider ? VISIBLE : GONE);
        // Only right alignment is ever set; when the flag is false the label keeps the gravity
        // from the layout.
        if (isRightAlign) {
            mExplain.setGravity(Gravity.RIGHT);
        }

    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_double_text_show, this);
        mExplain = view.findViewById(R.id.double_text_show_explain);
        mContent = view.findViewById(R.id.double_text_show_content);
        mDivider = view.findViewById(R.id.double_text_show_divider);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setExplain(String explain) {
        mExplain.setText(explain);
    }

    public String getContent() {
        return mContent.getText().toString();
    }

    public String getExplain() {
        return mExplain.getText().toString();
    }
}
