/*
 * An EditText that shows a clear icon at its right end while it holds text and empties itself when
 * that icon is tapped. A TextWatcher reruns setDrawable after every change to add or remove the
 * icon. onTouchEvent tracks a press on the icon through the isDelete flag across DOWN, MOVE and
 * UP. The deleteShow flag gates the icon updates, and setNoEdit turns it off along with editing.
 */
package com.evlalia.zfy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ContextUtils;
import com.evlalia.zfy.R;

/**
 * @Description: 带删除功能EditText
 *
 */
public class EditTextDelete extends EditText {
    private boolean deleteShow = true;
    private Drawable deleteDrawable;

    public EditTextDelete(Context context) {
        super(context);
        // This constructor reads no attributes, so deleteDrawable stays null and no icon appears
        // even when there is text.
        init();
    }

    public EditTextDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextDelete, defStyleAttr, 0);
        // A missing attribute falls back to the icon_searching_del mipmap.
        int imageDelete = typedArray.getResourceId(0, R.mipmap.icon_searching_del);
        deleteShow = typedArray.getBoolean(1, true);
        try {
            deleteDrawable = ContextCompat.getDrawable(ContextUtils.getContext(), imageDelete);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        init();
    }

    public EditTextDelete(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        // The first call covers text that is already present.
        setDrawable();
    }

    private void setDrawable() {
        // With deleteShow false the compound drawables are left as they are, so a change made
        // through setDeleteShow shows only at the next text change.
        if (deleteShow) {
            if (length() < 1)
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            else
                setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, null);
        }
    }

    /**
     * 判断触摸点是否在删除图标的水平范围内
     */
    private boolean isDrawableRange(MotionEvent event) {
        Drawable drawable = getCompoundDrawables()[2];
        int x = getWidth() - getPaddingRight();
        // Only the x position is checked. Example: width 300, right padding 20 and an icon 40 wide
        // accept x from 240 to 280. The bounds width equals the icon's intrinsic width because
        // setCompoundDrawablesWithIntrinsicBounds set it.
        return drawable != null && event.getX() <= x && event.getX() >= x - drawable.getBounds().width();
    }

    private boolean isDelete = false;

    public void setDeleteShow(boolean deleteShow) {
        this.deleteShow = deleteShow;
    }

    /**
     * 不能编辑
     */
    public void setNoEdit() {
        setEnabled(false);
        setFocusable(false);
        deleteShow = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The text of an enabled field clears only if the press starts on the icon, never moves
        // off it, and lifts. The event still reaches super, so focus and cursor handling happen as
        // usual.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDelete = isEnabled() && isDrawableRange(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDrawableRange(event)) {
                    isDelete = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDelete) {
                    isDelete = false;
                    // Clearing fires the TextWatcher, which removes the icon because the length is
                    // now 0.
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
