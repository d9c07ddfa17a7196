// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework, not served): the bottom dialog shared by AddressPicker and SinglePicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog at the bottom of the screen: the header view (by default cancel, title and submit),
 * the columns of items, the footer view. Tapping an item selects it; onSubmit reports the
 * selection.
 */
public abstract class PickerDialog implements DialogInterface.OnDismissListener {

    protected Activity activity;
    protected TextView cancelButton;
    protected TextView submitButton;
    protected TextView titleView;
    protected View headerView;
    protected View centerView;
    protected View footerView;
    private LinearLayout contentLayout;
    private Dialog dialog;
    private float dividerRatio = 1;
    private boolean useWeight;
    private int textSize = 16;
    private int textColor = Color.BLACK;

    protected PickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void show() {
        if (dialog == null) {
            contentLayout = new LinearLayout(activity);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(headerView != null ? headerView : makeHeaderView());
            centerView = makeCenterView();
            contentLayout.addView(centerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * activity.getResources().getDisplayMetrics().density)));
            if (footerView != null) {
                contentLayout.addView(footerView);
            }
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentLayout);
            dialog.setOnDismissListener(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public abstract void onSubmit();

    protected abstract View makeCenterView();

    private View makeHeaderView() {
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = headerText("取消");
        cancelButton.setOnClickListener(v -> dismiss());
        titleView = headerText("");
        submitButton = headerText("确定");
        submitButton.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        bar.addView(cancelButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitButton);
        return bar;
    }

    private TextView headerText(String text) {
        TextView view = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setText(text);
        return view;
    }

    /** Adds to row a column listing names with the item at selected marked; a tap selects and calls onPick. */
    protected ListView addColumn(LinearLayout row, List<String> names, int selected, OnPick onPick) {
        ListView column = new ListView(activity);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (dividerRatio <= 0) {
            column.setDivider(null);
            column.setDividerHeight(0);
        }
        setItems(column, names, selected);
        column.setOnItemClickListener((parent, view, position, id) -> onPick.onPick(position));
        row.addView(column, useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return column;
    }

    protected void setItems(ListView column, List<String> names, int selected) {
        column.setAdapter(new ArrayAdapter<String>(activity, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : headerText("");
                view.setText(getItem(position));
                view.setTextColor(textColor);
                view.setBackgroundColor(column.isItemChecked(position) ? 0xFFE0E0E0 : Color.TRANSPARENT);
                return view;
            }
        });
        if (selected < names.size()) {
            column.setItemChecked(selected, true);
            column.setSelection(selected);
        }
    }

    protected interface OnPick {

        void onPick(int position);
    }

    static <T> T at(List<T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
