/*
 * A bottom dialog for picking style tags grouped by category: a row of category tabs, with the
 * active tab's tags shown as chips below, up to five per category. setStyleData stores the
 * category list, builds working copies of the prior selection in selectsTemp and builds the tabs.
 * Each tab, when opened, gets an entry in selectsTemp whose select list the chips toggle.
 * Submitting refreshes names in those entries from the category list by commodityTagCode, hands
 * selectsTemp to the listener and closes. The close button dismisses without calling the listener.
 */
package com.evlalia.zfy.utils.stylepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

class StylePickerDialog extends Dialog {

    /**
     * Cap on selected tags per category, since each category's entry has its own list. A tap on an
     * unselected tag at the cap does nothing.
     */
    private static final int MAX_STYLE_COUNT = 5;

    private LinearLayout llCategoryContainer;
    private FlowLayout flStyleContainer;
    private List<SpecialityListModel> datas;
    /**
     * Working selection: one entry per category, holding copied category fields plus its selected
     * tags. This list is what submit reports.
     */
    private List<SpecialityListModel> selectsTemp = new ArrayList<>();
    private OnSelectStyleListener onSelectStyleListener;
    /**
     * Index into datas and tabs of the active tab. It starts at 0, so the first category is shown
     * on open.
     */
    private int selectCategoryPosition = 0;
    /**
     * Tab views in the same order as datas, so one position indexes both.
     */
    private List<TextView> tabs = new ArrayList<>(5);
    /**
     * The select list of the active tab's entry, read by the chip click handlers.
     */
    private List<SpecialityListModel> selectChilds;
    private final Context mContext;

    private StylePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_select_style);
        // 设置窗口大小和位置
        initSize(context);
        initView();
    }

    StylePickerDialog(@NonNull Context context) {
        this(context, R.style.dialog);

    }

    private void initSize(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The context must be an Activity, since it is cast to one to read the display size.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // Example: on a 2400px tall screen the window is 1632px high, full width, pinned to the
        // bottom.
        windowParams.height = (int) (0.68 * metrics.heightPixels);
        windowParams.width = metrics.widthPixels;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        // 关闭按钮
        findViewById(R.id.fl_close).setOnClickListener(v -> dismiss());
        llCategoryContainer = findViewById(R.id.ll_category_container);
        flStyleContainer = findViewById(R.id.fl_style_container);
        // 提交按钮
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // Each working entry is matched to its category in datas by commodityTagCode and takes
            // that category's name. Each selected tag then takes the name of the tag with the same
            // code, so entries built from an earlier selection report current names. Entries with
            // no match keep their names.
            if (onSelectStyleListener != null && selectsTemp != null) {
                for (SpecialityListModel selectCategory : selectsTemp) {
                    for (SpecialityListModel datCategory : datas) {
                        if (TextUtils.equals(selectCategory.getCommodityTagCode(), datCategory.getCommodityTagCode())) {
                            selectCategory.setName(datCategory.getName());
                            List<SpecialityListModel> selectChilds = selectCategory.getSelectChilds();
                            List<SpecialityListModel> childs = datCategory.getChilds();
                            for (SpecialityListModel selectChild : selectChilds) {
                                for (SpecialityListModel dataChild : childs) {
                                    if (TextUtils.equals(selectChild.getCommodityTagCode(), dataChild.getCommodityTagCode())) {//code相等，更新旧数据name
                                        selectChild.setName(dataChild.getName());
                                    }
                                }
                            }
                        }
                    }

                }
                onSelectStyleListener.onSelectStyle(selectsTemp);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
    }


    void setStyleData(List<SpecialityListModel> styleList, List<SpecialityListModel> selects) {
        // With no categories nothing is built, and the dialog shows no tabs.
        if (styleList == null || styleList.size() == 0) {
            return;
        }
        this.datas = styleList;
        selectsTemp.clear();
        // Without prior selections the first category is seeded, so tab 0 has an entry to hold its
        // children. The entries are copies, so choices that are not submitted change neither the
        // cached categories nor the caller's selection.
        if (selects == null || selects.isEmpty()) {
            selectsTemp.add(copyOf(styleList.get(0)));
        } else {
            for (SpecialityListModel select : selects) {
                selectsTemp.add(copyOf(select));
            }
        }
        addCategoryView();
    }

    // 添加设计师风格分类
    private void addCategoryView() {
        // Builds one tab per category. Only the active tab is coloured and has its chips built
        // during this pass.
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final SpecialityListModel model = datas.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(model.getName());
            textView.setTextSize(14);
            if (selectCategoryPosition == i) {
                textView.setTextColor(Color.parseColor("#4E00FF"));
                addStyleView(model.getChilds(), i);
            } else {
                textView.setTextColor(Color.parseColor("#97969B"));
            }
            textView.setPadding((int) ScreenUtils.dip2px(20f), 0, (int) ScreenUtils.dip2px(25f), 0);
            tabs.add(textView);
            llCategoryContainer.addView(textView);
            textView.setOnClickListener(v -> {
                // Tapping the active tab does nothing. Tapping another tab recolours both tabs and
                // replaces the chips with that category's tags.
                if (position != selectCategoryPosition) {
                    tabs.get(selectCategoryPosition).setTextColor(Color.parseColor("#97969B"));
                    tabs.get(position).setTextColor(Color.parseColor("#4E00FF"));
                    selectCategoryPosition = position;
                    addStyleView(model.getChilds(), position);
                }
            });
        }
    }

    /**
     * Finds the working entry for a category by commodityTagCode, or appends a copy. Example: with
     * a prior selection holding only category B, opening tab A appends A, so submit reports both B
     * and A, with A's list empty if nothing was picked there.
     */
    private SpecialityListModel selectCategoryFor(SpecialityListModel category) {
        for (SpecialityListModel select : selectsTemp) {
            if (TextUtils.equals(select.getCommodityTagCode(), category.getCommodityTagCode())) {
                return select;
            }
        }
        SpecialityListModel select = copyOf(category);
        selectsTemp.add(select);
        return select;
    }

    /**
     * Copies code, name, tag code and a new list holding the same selected-tag objects. The full
     * tag list is not copied, so submit reads it from datas.
     */
    private static SpecialityListModel copyOf(SpecialityListModel category) {
        SpecialityListModel copy = new SpecialityListModel(category.getCode(), category.getName());
        copy.setCommodityTagCode(category.getCommodityTagCode());
        if (category.getSelectChilds() != null) {
            copy.setSelectChilds(new ArrayList<>(category.getSelectChilds()));
        }
        return copy;
    }

    private void addStyleView(List<SpecialityListModel> tags, int i) {
        // The field points at the active category's children. A tab without an entry in
        // selectsTemp appends a copy of its category, and a fresh list is attached to it when
        // first shown.
        final SpecialityListModel selectCategory = selectCategoryFor(datas.get(i));
        selectChilds = selectCategory.getSelectChilds();
        if (selectChilds == null) {
            selectChilds = new ArrayList<>();
            selectCategory.setSelectChilds(selectChilds);
        }
        // Clears the previous tab's chips. All chips share one params object with 10dp right and
        // bottom margins.
        flStyleContainer.removeAllViews();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = (int) ScreenUtils.dip2px(10f);
        params.rightMargin = (int) ScreenUtils.dip2px(10f);

        for (int j = 0; j < tags.size(); j++) {
            final SpecialityListModel model = tags.get(j);
            String name = model.getName();
            TextView textView = new TextView(getContext());
            textView.setPadding((int) ScreenUtils.dip2px(15f), 0, (int) ScreenUtils.dip2px(15f), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setText(name);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.tag_bg);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            textView.setLayoutParams(params);
            // Selected state is matched by commodityTagCode, not identity, so tags from a prior
            // selection, which are other objects, still show as chosen.
            boolean isContain = false;
            for (int k = 0; k < selectChilds.size(); k++) {
                if (TextUtils.equals(model.getCommodityTagCode(), selectChilds.get(k).getCommodityTagCode())) {
                    isContain = true;
                    break;
                }
            }
            if(isContain){
                textView.setBackgroundResource(R.drawable.tag_select_white_bg);
            }else{
                textView.setBackgroundResource(R.drawable.tag_bg);
            }
            // The handler reads the field, which is reassigned only in this method alongside
            // clearing the chips, so it always holds the list of the category these chips belong
            // to. If several entries share the code, the last one is removed. A new pick adds the
            // tag object from datas itself.
            textView.setOnClickListener(v -> {
                SpecialityListModel cacheTag = null;
                for (SpecialityListModel cSubTag : selectChilds) {
                    if (TextUtils.equals(cSubTag.getCommodityTagCode(), model.getCommodityTagCode())) {
                        cacheTag = cSubTag;
                    }
                }
                if (cacheTag != null) {
                    selectChilds.remove(cacheTag);
                    textView.setBackgroundResource(R.drawable.tag_bg);
                } else {
                    if (selectChilds.size() < MAX_STYLE_COUNT) {
                        selectChilds.add(model);
                        textView.setBackgroundResource(R.drawable.tag_select_white_bg);
                    }
                }
                selectCategory.setSelectChilds(selectChilds);
            });
            flStyleContainer.addView(textView, params);
        }

    }

    void setOnSelectStyleListener(OnSelectStyleListener onSelectStyleListener) {
        this.onSelectStyleListener = onSelectStyleListener;
    }
}
