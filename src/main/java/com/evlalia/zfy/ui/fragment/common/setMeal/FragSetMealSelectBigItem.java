/*
 * Shows one design full screen with a zoomable image, a select button, and an alteration button
 * that opens a memo editor. Selecting and altering exclude each other: selecting a design clears
 * its memo, and saving a non-empty memo unselects it. After each change the updated model is
 * posted on EventBus for the list screen to merge. Designs with status 2 are shown as already
 * chosen and ignore every click.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.DesignSelectModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.views.scaleview.ScaleView;
import com.evlalia.zfy.views.scaleview.ScaleViewAttacher;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *   desc : 选款预览
 *
 * </pre>
 */
public class FragSetMealSelectBigItem extends BaseFragment {
    EditText setMealCheckDesEdit;
    Button setMealCheckAlter;
    RelativeLayout setMealCheckDesLlt;
    ScaleView setMealCheckImage;
    Button setMealCheckSelect;
    ImageView ivShadow;

    private DesignSelectModel designSelectModel;

    @Override
    public void init(View view) {
        super.init(view);
        designSelectModel = (DesignSelectModel) getArguments().getSerializable("mDatas");
        GlideUtils.displayCommon(getActivity(), designSelectModel.getFrontImage(), setMealCheckImage);

        if (designSelectModel.getStatus() == 2) {
            setMealCheckSelect.setText("已选");
            setMealCheckAlter.setVisibility(View.GONE);
            completedChecked();
        } else {
            setMealCheckSelect.setText("选择");
            setMealCheckAlter.setVisibility(View.VISIBLE);
            updateAlter();
            updateChecked();
        }

        Glide.with(this).load(R.mipmap.shadow).into(ivShadow);
        setMealCheckImage.setOnScaleChangedListener(new ScaleViewAttacher.OnScaleChangedListener() {
            // The scale bounds are read once, when the listener is created.
            float max = setMealCheckImage.getMaxScale();
            float min = setMealCheckImage.getMinScale();

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                float scale = setMealCheckImage.getScale();
                scale = Math.max(min, scale);
                scale = Math.min(scale, max);
                // Shadow opacity falls as the image is zoomed in: with bounds 1 and 3, a scale of
                // 2 gives (3 - 2) / (3 - 1) = 0.5, so it is fully opaque at the minimum and
                // transparent at the maximum.
                ivShadow.setAlpha((max - scale) / (max - min));
            }
        });
    }


    public void onViewClicked(View view) {
        if (designSelectModel.getStatus() == 2) {
            return;
        }
        switch (view.getId()) {
            case R.id.set_meal_check_alter:
                // The alteration button toggles the memo editor open and shut.
                setMealCheckDesLlt.setVisibility(setMealCheckDesLlt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.set_meal_check_select:
                selected();
                break;
            case R.id.set_meal_check_des_rlt:
                setMealCheckDesLlt.setVisibility(View.GONE);
                break;
            case R.id.set_meal_check_des_submit:
                saveAlter();
                break;
        }
    }

    private void saveAlter() {
        designSelectModel.setMemoAlter(setMealCheckDesEdit.getText().toString());
        // updateAlter must run first: a non-empty memo unselects the design, so updateChecked then
        // keeps the memo; an empty memo leaves the selection as it was.
        updateAlter();
        updateChecked();
        EventBus.getDefault().post(designSelectModel);
    }

    private void selected() {
        designSelectModel.setChecked(!designSelectModel.isChecked());
        // updateChecked runs first so a newly selected design has its memo cleared before
        // updateAlter checks it; in the other order an existing memo would unselect the design
        // just selected.
        updateChecked();
        updateAlter();

        EventBus.getDefault().post(designSelectModel);
    }

    protected void dismiss() {
        // Guards against the pager calling this before this page's views are bound.
        if (setMealCheckDesLlt != null) {
            setMealCheckDesLlt.setVisibility(View.GONE);
        }
    }

    private void completedChecked() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_set_meal_check_checked_completed);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setMealCheckSelect.setCompoundDrawables(drawable, null, null, null);
    }

    private void updateChecked() {
        boolean isChecked = designSelectModel.isChecked();
        if (isChecked) {
            // Selection wins over an alteration: the memo text and the field are emptied.
            setMealCheckDesEdit.setText("");
            designSelectModel.setMemoAlter("");
        }
        Drawable drawable = getResources().getDrawable(isChecked ? R.mipmap.icon_set_meal_check_blue : R.mipmap.icon_set_meal_check_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setMealCheckSelect.setCompoundDrawables(drawable, null, null, null);

        designSelectModel.setChecked(isChecked);
    }

    private void updateAlter() {
        boolean isAltered = !TextUtils.isEmpty(designSelectModel.getMemoAlter());
        if (isAltered) {
            // A memo forces the design out of the selected state, the converse of updateChecked.
            designSelectModel.setChecked(false);
        }
        Drawable drawable = getResources().getDrawable(isAltered ? R.mipmap.icon_set_meal_check_alter_checked : R.mipmap.icon_set_meal_check_alter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setMealCheckAlter.setCompoundDrawables(drawable, null, null, null);

        setMealCheckDesEdit.setText(designSelectModel.getMemoAlter());
        // Refilling the field with the stored memo and hiding the editor discards any unsaved
        // typing.
        setMealCheckDesLlt.setVisibility(View.GONE);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_select_big_item;
    }
}
