/*
 * Lets a recycled EditText keep one TextWatcher, stored in its tag, whose target setter is swapped
 * at each bind so typing writes into the row currently shown.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 列表行的输入框：输入写回当前绑定的那一行数据
 */
class RowEditWatcher implements TextWatcher {

    interface Setter {
        void set(String text);
    }

    private Setter setter;

    static void bind(EditText edit, String value, Setter setter) {
        // The EditText's tag is reserved for this watcher; any other tag object would fail the
        // cast.
        RowEditWatcher watcher = (RowEditWatcher) edit.getTag();
        if (watcher == null) {
            watcher = new RowEditWatcher();
            edit.setTag(watcher);
            edit.addTextChangedListener(watcher);
        }
        // Clearing the setter first stops setText from writing the new value back through the
        // previous row's setter.
        watcher.setter = null;
        edit.setText(value);
        watcher.setter = setter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (setter != null) {
            setter.set(s.toString());
        }
    }
}
