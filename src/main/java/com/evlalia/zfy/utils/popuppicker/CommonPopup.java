/*
 * Shows bottom popups through CommonPopupWindow. One asks the user to pick one of two text
 * options. The other shows CommIconModel items as tappable chips in a FlowLayout. Both inflate a
 * layout, wire the close and confirm buttons, and call the listener only when confirm is pressed,
 * after the window is dismissed. The two-option popup keeps its choice in a static field: the tap
 * handlers set it, and setClickEffect reads it to restyle both options. The list popup writes each
 * tap straight into the items' checked flags and rebuilds the chips from them, so confirm collects
 * whatever is checked at that moment.
 */
package com.evlalia.zfy.utils.popuppicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗
 */
public class CommonPopup {
    /**
     * Index of the chosen option: 0 for the first, 1 for the second. Being static, it is shared by
     * every two-option popup and is not reset when a new one opens. A new popup therefore starts
     * highlighted on, and would confirm, the last option chosen before.
     */
    private static int selectIndex;

    /**
     * 底部提示弹窗
     *
     * @param context
     * @param title
     * @param contentOne
     * @param contentTwo
     * @param listener
     */
    public static void popup(Context context, String title, String contentOne, String contentTwo, PopupListener listener) {

        View view = View.inflate(context, R.layout.dialog_common, null);
        View viewParent = view.findViewById(R.id.dialog_parent);
        View btClose = view.findViewById(R.id.dialog_common_close);
        View btConfirm = view.findViewById(R.id.dialog_common_confirm);
        TextView tvTitle = view.findViewById(R.id.dialog_common_title);
        TextView tvOne = view.findViewById(R.id.dialog_common_one);
        TextView tvTwo = view.findViewById(R.id.dialog_common_two);

        tvTitle.setText(title);
        tvOne.setText(contentOne);
        tvTwo.setText(contentTwo);
        // Styles both options from the current index before any tap, so the highlight matches what
        // confirm would report.
        setClickEffect(tvOne, tvTwo);
        tvOne.setOnClickListener(v -> {
            selectIndex = 0;
            setClickEffect(tvOne, tvTwo);
        });

        tvTwo.setOnClickListener(v -> {
            selectIndex = 1;
            setClickEffect(tvOne, tvTwo);
        });

        // The empty listener makes the panel clickable, so taps on it are taken by the panel and
        // not passed to views beneath it.
        viewParent.setOnClickListener(v -> {

        });
        btClose.setOnClickListener(v -> {
            CommonPopupWindow.delayDismiss();
        });
        // Dismisses first, then reports the index and the text on that side; with the index at 1,
        // contentTwo is sent.
        btConfirm.setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
            if (listener != null) {
                //0:左边 1:右边
                listener.onConfirm(selectIndex, selectIndex == 0 ? contentOne : contentTwo);
            }
        });
        CommonPopupWindow.popupW(view, viewParent, Gravity.BOTTOM, true);
    }

    /**
     * 底部多选列表
     *
     * @param context
     * @param title
     * @param list
     * @param listener
     */
    public static void popup(Context context, String title, List<CommIconModel> list, PopupListListener listener) {
        // Delegates with single-select off, so any number of items can be checked.
        popup(context, title, false, list, listener);
    }

    /**
     * 底部多选列表
     *
     * @param context
     * @param title
     * @param isSingleSelect true=单选
     * @param list
     * @param listener
     */
    public static void popup(Context context, String title, boolean isSingleSelect, List<CommIconModel> list, PopupListListener listener) {

        View view = View.inflate(context, R.layout.dialog_common_list, null);
        View viewParent = view.findViewById(R.id.dialog_parent);
        View btClose = view.findViewById(R.id.dialog_common_close);
        View btConfirm = view.findViewById(R.id.dialog_common_confirm);
        FlowLayout flowLayout = view.findViewById(R.id.dialog_flow);
        TextView tvTitle = view.findViewById(R.id.dialog_common_title);

        tvTitle.setText(title);
        showList(context, isSingleSelect, list, flowLayout);

        viewParent.setOnClickListener(v -> {

        });
        btClose.setOnClickListener(v -> {
            CommonPopupWindow.delayDismiss();
        });
        // Items are gathered in list order. Taps change the caller's models directly, so their
        // checked flags stay set even if the popup is closed without confirming.
        btConfirm.setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
            if (listener != null) {
                List<CommIconModel> selectLabels = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        selectLabels.add(list.get(i));
                    }
                }
                listener.onConfirm(selectLabels);
            }
        });
        CommonPopupWindow.popupW(view, viewParent, Gravity.BOTTOM, true);
    }

    /**
     * Rebuilds every chip from the checked flags. Each chip's click handler calls this again after
     * a tap, so the chips always match the model state.
     */
    private static void showList(Context context, boolean isSingleSelect, List<CommIconModel> list, FlowLayout flowLayout) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(null != flowLayout){
            flowLayout.removeAllViews();
        }
        // One params object is shared by all chips, giving each a 10dp right and bottom margin.
        params.bottomMargin = (int) ScreenUtils.dip2px(10f);
        params.rightMargin = (int) ScreenUtils.dip2px(10f);
        for (int i = 0; i < list.size(); i++) {
            final CommIconModel tag = list.get(i);
            final TextView textView;
            textView = new TextView(context);
            textView.setPadding((int) ScreenUtils.dip2px(15f), 0, (int) ScreenUtils.dip2px(15f), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tag.getName());
            textView.setSingleLine();
            textView.setBackgroundResource(tag.isChecked() ? R.drawable.tag_select_white_bg : R.drawable.tag_bg);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_body_one));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            textView.setLayoutParams(params);

            textView.setOnClickListener(v -> {
                // In single-select mode, every other item whose code differs is unchecked before
                // the toggle. Example: with A, B, C and B checked, tapping A unchecks B and then
                // checks A. Tapping the checked A again unchecks it and leaves nothing checked.
                // Items sharing A's code keep their flag.
                if(isSingleSelect){
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        if(!TextUtils.equals(list.get(i1).getCode(), tag.getCode())){
                            list.get(i1).setChecked(false);
                        }
                    }
                }
                tag.setChecked(!tag.isChecked());
                textView.setBackgroundResource(tag.isChecked() ? R.drawable.tag_select_white_bg : R.drawable.tag_bg);
                // The rebuild replaces this chip with new views and also redraws the items
                // unchecked above.
                showList(context, isSingleSelect, list, flowLayout);
            });
            flowLayout.addView(textView, params);
        }

    }

    /**
     * The selected side gets 18dp text in the first colour and the other side 16dp in the second.
     * Any index other than 0 counts as the second option.
     */
    private static void setClickEffect(TextView tvOne, TextView tvTwo) {
        if (selectIndex == 0) {
            tvOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            tvOne.setTextColor(Color.parseColor("#312E38"));

            tvTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            tvTwo.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            tvTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            tvTwo.setTextColor(Color.parseColor("#312E38"));

            tvOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            tvOne.setTextColor(Color.parseColor("#B3B3B3"));
        }
    }
}
