/*
 * Colors a character range of a string and shows the result on a TextView.
 */
package com.core.rsslib.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文本样式
 */
public class StringUtils {

    /**
     * 把 content 的 [start, end) 部分设为 colorRes 颜色后显示在 textView 上
     */
    public static void stringBuilder(Context context, TextView textView, String content, int start, int end, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // start and end must lie within content with start <= end, or setSpan throws.
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
