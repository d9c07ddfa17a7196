/*
 * Full-screen image pager: the caller passes a CommIconModel under "mDatas", a start index under
 * "mIds" and a selection-mode flag under "mBooleans". initFragment creates one
 * FragPictureShowBigItem per image URL, initViewPager jumps to the start index, and onPageSelected
 * keeps the "n/total" title in step. In selection mode the back layout is hidden and a bottom bar
 * with a check button is shown. The activity's right button then finishes with RESULT_OK only
 * while the check is on.
 */
package com.evlalia.zfy.ui.fragment.common.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.List;

public class FragPictureShowBig extends BaseTabLayout {
    TextView commTitleEt;
    private List<String> list;
    private int position;
    RelativeLayout toolbarBackLyt;
    TextView commPictureDes;
    Button commPictureCheckSelect;
    RelativeLayout commPictureBottom;
    /**
     * Toggled by onViewClicked(); the right button finishes the activity only while this is true.
     */
    private boolean isChecked = false;//选中状态
    /**
     * Read from "mBooleans" in init, and also read in initFragment, so its value there depends on
     * the order in which the base class calls the two.
     */
    private boolean isSave = false;

    @Override
    protected void initFragment() {
        super.initFragment();
        position = (int) IntentUtils.get(this, "mIds", 0);
        CommIconModel model = (CommIconModel) IntentUtils.get(this, "mDatas", null);
        list = model.getList();
        // The title is one-based: start index 0 with five images reads "1/5".
        commTitleEt.setText(String.format("%d/%d", position+1, list.size()));
        // The description is shown only in selection mode and only when its text is non-empty; in
        // any other case the bottom bar's background is removed.
        if (isSave && !TextUtils.isEmpty(model.getDes())) {
            commPictureDes.setText(model.getDes());
        } else {
            commPictureBottom.setBackgroundResource(0);
        }
        // Each page receives only its URL under "mDatas", and FragPictureShowBigItem reads it back
        // from there.
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("mDatas", list.get(i));
            FragPictureShowBigItem fragment = new FragPictureShowBigItem();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
        mTabLayout.setVisibility(View.GONE);
        isSave = (boolean) IntentUtils.get(this, "mBooleans", false);
        if (isSave) {
            toolbarBackLyt.setVisibility(View.GONE);
            commPictureBottom.setVisibility(View.VISIBLE);
            activity.mRightBtn.setText("完成");
            activity.mRightBtn.setTextColor(Color.parseColor("#4E24FB"));
            activity.mRightBtn.setVisibility(View.VISIBLE);
            activity.mRightBtn.setBackgroundResource(R.drawable.btn_stroke_blue_white_bg);
            activity.mRightBtn.setOnClickListener(v -> {
                if (isChecked) {
                    // The returned Intent carries no extras, so the caller receives only the
                    // RESULT_OK code.
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                } else {
                    ToastUtils.showShort("请选择");
                }
            });
        }
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Runs after super.initViewPager(), so the start page is selected once the base pager
        // setup has run.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_picture_show_big;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        commTitleEt.setText((position + 1) + "/" + list.size());
        // The stored index replaces the start index read from "mIds".
        this.position = position;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Toggles the check state. setBounds is required because setCompoundDrawables draws the
     * drawable at its current bounds. While checked, the right button reads "完成(1)" (done, one
     * chosen).
     */
    public void onViewClicked() {
        isChecked = !isChecked;
        Drawable drawable = getResources().getDrawable(isChecked ? R.mipmap.icon_set_meal_check_blue : R.mipmap.icon_set_meal_check_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        commPictureCheckSelect.setCompoundDrawables(drawable, null, null, null);
        activity.mRightBtn.setText(isChecked ? "完成(1)" : "完成");
    }
}
