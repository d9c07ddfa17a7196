/*
 * Shows its layout on a white background and replaces back handling for the hosting activity.
 * Pressing back finishes the activity and then posts SetMealBackEvent(true) on the default
 * EventBus, so other subscribers can react to the exit.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 续费申请页
 */
public class FragSetMealExtensionApply extends BaseFragment{

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_extension_apply;
    }

    @Override
    public void init(View parentView) {
        super.init(parentView, R.color.color_white);

        activity.setOnFragmentBackListener(new JumpActivity.FragmentBackListener() {
            @Override
            public void onBack() {
                activity.finish();
                EventBus.getDefault().post(new SetMealBackEvent(true));
            }
        });


    }

}
