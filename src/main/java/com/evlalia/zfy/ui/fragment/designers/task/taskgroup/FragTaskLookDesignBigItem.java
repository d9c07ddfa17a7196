/*
 * Shows one full-size image from the list model in its arguments, chosen by the index under
 * "mIds", and hides the floating action button. Both arguments must be set before init runs, as
 * FragTaskLookDesignBig does.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.views.scaleview.ScaleView;

/**
 * 宝贝套餐
 */

public class FragTaskLookDesignBigItem extends BaseFragment {

    //私图
    ScaleView orderLookDesignImage;
    //添加
    FloatingActionButton commonFloatingActionButton;

    private CommIconModel commIconModel;

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_look_design_big_item;
    }

    @Override
    public void init(View view) {
        super.init(view);

        //接收
        Bundle bundle = getArguments();
        SetMealCheckModel mData = (SetMealCheckModel) bundle.getSerializable("mDatas");
        // Every page gets the whole list and picks its own entry, so the index must lie within the
        // list size.
        commIconModel = mData.getList().get(bundle.getInt("mIds"));

        orderLookDesignImage.setImageResource(commIconModel.getImg());

        //设计师：这个功能暂时注释隐藏
        commonFloatingActionButton.setVisibility(View.GONE);
    }
}
