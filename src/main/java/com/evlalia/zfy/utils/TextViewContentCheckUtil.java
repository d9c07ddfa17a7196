/*
 * Attaches one shared TextWatcher to every given TextView, so each edit re-runs check, which
 * reports whether all of them hold non-blank text. Nothing is reported until setCallback is
 * called, and calling check right after it gives the initial state.
 */
package com.evlalia.zfy.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.List;

/**
 * 监听一组 TextView，内容变化（或调用 check）时回调是否全部已填写
 */
public class TextViewContentCheckUtil {
    private List<TextView> views;
    private Callback callback;

    public interface Callback {
        void onChecked(boolean allFilled);
    }

    public TextViewContentCheckUtil(List<TextView> views) {
        this.views = views;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        };
        for (TextView view : views) {
            view.addTextChangedListener(watcher);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void check() {
        if (callback == null) return;
        boolean allFilled = true;
        for (TextView view : views) {
            // Text is trimmed, so whitespace-only input counts as empty; an empty list reports
            // true.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                allFilled = false;
                break;
            }
        }
        callback.onChecked(allFilled);
    }
}
