// Stand-in for AndroidPicker 1.5's cn.qqtheme.framework.picker.SinglePicker (library not served).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One column listing the items (by toString); onSubmit reports the selected index and item.
 */
public class SinglePicker<T> extends PickerDialog {

    private final List<T> items;
    private OnItemPickListener<T> onItemPickListener;
    private int selectedIndex;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    @Override
    protected View makeCenterView() {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        LinearLayout row = new LinearLayout(activity);
        addColumn(row, names, selectedIndex, position -> selectedIndex = position);
        return row;
    }

    @Override
    public void onSubmit() {
        T item = at(items, selectedIndex);
        if (onItemPickListener != null && item != null) {
            onItemPickListener.onItemPicked(selectedIndex, item);
        }
    }

    public interface OnItemPickListener<T> {

        void onItemPicked(int index, T item);
    }
}
