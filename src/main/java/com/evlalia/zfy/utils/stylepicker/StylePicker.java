/*
 * Loads the style categories from the designer service once, caches them, and opens a
 * StylePickerDialog seeded with them and the caller's prior selection. Later calls to show reuse
 * the cache and open the dialog at once. The listener is handed to each dialog and is called only
 * when that dialog is submitted.
 */
package com.evlalia.zfy.utils.stylepicker;

import android.app.Activity;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.ParamsUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 风格选择器
 *
 */
public class StylePicker {
    /**
     * Held weakly so a pending request or a kept picker does not keep the activity alive. Each
     * step stops once the activity has been collected.
     */
    private WeakReference<Activity> wrActivity;
    private OnSelectStyleListener onSelectListener;
    /**
     * Null until the first successful fetch. A failed request leaves it null, so the next show
     * fetches again.
     */
    private List<SpecialityListModel> styles;
    private boolean isSingle;

    public StylePicker(Activity activity, OnSelectStyleListener listener) {
        this.wrActivity = new WeakReference<>(activity);
        this.onSelectListener = listener;
    }


    public void show() {
        show(null);
    }


    public void show(List<SpecialityListModel> selects) {
        show(selects, false);
    }

    public void show(List<SpecialityListModel> selects, boolean isSingle) {
        this.isSingle = isSingle;
        if (styles == null) {
            getStyleList(selects);
        } else {
            showSelector(selects);
        }
    }

    /**
     * 获取风格列表
     *
     * @param selects
     */
    private void getStyleList(final List<SpecialityListModel> selects) {
        if (wrActivity.get() == null) {
            return;
        }
        ApiServiceUtils.provideDesignerService()
                .getStyleList(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>(wrActivity.get()) {
                    @Override
                    public void onSuccessedCall(List<SpecialityListModel> list, String message) {
                        // Caches the result before opening the dialog, so later shows skip the
                        // request.
                        styles = list;
                        showSelector(selects);
                    }
                }, new ThrowableAction());
    }

    private void showSelector(List<SpecialityListModel> selects) {
        Activity activity = wrActivity.get();
        if (activity == null) {
            return;
        }
        StylePickerDialog selector = new StylePickerDialog(activity);
        selector.setStyleData(styles, selects);
        selector.setOnSelectStyleListener(onSelectListener);
        selector.show();
    }
}
