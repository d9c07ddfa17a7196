/*
 * A row with a label on the left and, on the right, text content plus an image, an input field or
 * both, chosen by a type attribute, with an optional divider below. The constructor reads all XML
 * attributes from the DoubleTextShowView styleable and recycles the array. It then inflates the
 * layout through init and only after that applies the values. Later changes go through the
 * setters, or through getters that hand out the inner views.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;

/**
 * @Description: 通用左右结构显示两个TextView
 */
public class DoubleTVLeftAndRight extends LinearLayout {

    //解释
    private TextView mExplain;
    //内容
    private TextView mContent;
    //输入框
    private EditTextDelete mEditText;
    //图片
    private ImageView mImage;
    //分割线
    private View mDivider;
    //整个Item
    private View mItem;

    public DoubleTVLeftAndRight(Context context) {
        this(context, null);
    }

    public DoubleTVLeftAndRight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DoubleTVLeftAndRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextShowView);
        // Attributes are read by position in the styleable array, so these indexes must match the
        // attribute positions of DoubleTextShowView.
        String type = mTypedArray.getString(17);
        String inputType = mTypedArray.getString(10);
        String editContent = mTypedArray.getString(8);
        String explain = mTypedArray.getString(5);
        String content = mTypedArray.getString(0);
        int image = mTypedArray.getResourceId(9, 0);
        int explainTextColor = mTypedArray.getInt(6, Color.parseColor("#64626A"));
        int contentColor = mTypedArray.getInt(1, Color.parseColor("#64626A"));
        // getDimension returns pixels and gives 0 when the attribute is missing, which the checks
        // below treat as not set.
        float explainTextSize = mTypedArray.getDimension(4, 0);
        float explainWidth = mTypedArray.getDimension(7, 0);
        float itemHeight = mTypedArray.getDimension(15, 0);
        float contentPadingLeft = mTypedArray.getDimension(2, 0);
        float contentPadingRight = mTypedArray.getDimension(3, 0);
        float itemPadingTop = mTypedArray.getDimension(16, 0);
        float itemPadingBottom = mTypedArray.getDimension(14, 0);
        boolean useDivider = mTypedArray.getBoolean(12, false);
        boolean deleteShow = mTypedArray.getBoolean(11, false);
        mTypedArray.recycle();
        init(context);
        // Any other type, including none, makes none of these visibility changes.
        if (TextUtils.equals(type, "image")) {
            mImage.setVisibility(VISIBLE);
            // A missing image attribute gives 0, so no resource is set and the layout's own image
            // stays.
            if (image > 0) {
                mImage.setImageResource(image);
            }
            // This 10 dp right padding is replaced by the padding step below whenever either
            // content padding attribute is positive, since setPadding overwrites all four sides.
            mContent.setPadding(0, 0, (int) ScreenUtils.dip2px(10), 0);
        } else if (TextUtils.equals(type, "edit")) {
            mEditText.setVisibility(VISIBLE);
            initEdit(editContent, inputType, deleteShow);
        } else if (TextUtils.equals(type, "image|edit") || TextUtils.equals(type, "edit|image")) {
            mEditText.setVisibility(VISIBLE);
            mImage.setVisibility(VISIBLE);
            if (image > 0) {
                mImage.setImageResource(image);
            }
            initEdit(editContent, inputType, deleteShow);
        }
        if (itemHeight > 0) {
            mItem.setMinimumHeight((int) itemHeight);
        }
        mExplain.setTextColor(explainTextColor);
        mContent.setTextColor(contentColor);
        mDivider.setVisibility(useDivider ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(explain)) {
            mExplain.setText(explain);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        if (explainWidth > 0) {
            mExplain.setMinWidth((int) explainWidth);
        }
        if (explainTextSize > 0) {
            // COMPLEX_UNIT_PX is used because getDimension has already converted the size to
            // pixels.
            mExplain.setTextSize(TypedValue.COMPLEX_UNIT_PX, explainTextSize);
        }
        if (contentPadingLeft > 0 || contentPadingRight > 0) {
            mContent.setPadding((int) contentPadingLeft, 0, (int) contentPadingRight, 0);
        }
        if (itemPadingTop > 0 || itemPadingBottom > 0) {
            // Only top and bottom come from attributes; the item's left and right padding become
            // zero.
            mItem.setPadding(0, (int) itemPadingTop, 0, (int) itemPadingBottom);
        }

    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_double_text_left_and_right, this);
        mItem = view.findViewById(R.id.double_text_show_item);
        mExplain = view.findViewById(R.id.double_text_show_explain);
        mContent = view.findViewById(R.id.double_text_show_content);
        mEditText = view.findViewById(R.id.double_text_show_edit);
        mImage = view.findViewById(R.id.double_text_show_image);
        mDivider = view.findViewById(R.id.double_text_show_divider);
    }

    /**
     * The hint is set only for non-empty text. "numberDecimal" accepts only digits and dots,
     * "number" accepts only digits, "phone" switches to the phone keypad, and any other value
     * keeps the field's default input.
     */
    private void initEdit(String editContent, String inputType, boolean deleteShow) {
        mEditText.setDeleteShow(deleteShow);
        if (!TextUtils.isEmpty(editContent)) {
            mEditText.setHint(editContent);
        }
        if (TextUtils.equals(inputType, "numberDecimal")) {
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else if (TextUtils.equals(inputType, "number")) {
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (TextUtils.equals(inputType, "phone")) {
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public void setExplain(String explain) {
        mExplain.setText(explain);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setDivider(boolean use) {
        mDivider.setVisibility(use ? VISIBLE : GONE);
    }

    public String getExplain() {
        return mExplain.getText().toString();
    }

    public String getContent() {
        return mContent.getText().toString();
    }

    /**
     * Reads the input field, unlike getContent, which reads the text content view.
     */
    public String getContentEditText() {
        return mEditText.getText().toString();
    }

    public TextView getTextView() {
        return mContent;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public ImageView getImageView() {
        return mImage;
    }

}
