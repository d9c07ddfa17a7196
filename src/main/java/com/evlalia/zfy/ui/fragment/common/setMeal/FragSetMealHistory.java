/*
 * Offers two entry points, one for a new demand and one for a history template list. Each opens a
 * fragment through JumpUtils and passes on the GetResidueRequireModel this fragment received under
 * "mDatas", under the same key. FragSetMealHistory_ViewBinding wires onViewClicked to both
 * options. updateDataList finishes the host activity when a CommodityTagDto event is delivered on
 * the main thread.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragSetMealHistory extends BaseFragment{

    LinearLayout setMealHistoryNew;
    LinearLayout setMealHistoryTemplate;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_history;
    }

    @Override
    public void init(View parentView) {
        super.init(parentView);

    }


    public void onViewClicked(View view) {
        // Read again on each click, with null as the fallback; a null value is passed on as it is.
        GetResidueRequireModel mDatas = (GetResidueRequireModel) IntentUtils.get(this, "mDatas",null);
        switch (view.getId()) {
            case R.id.set_meal_history_new:
                Bundle bundleNew = new Bundle();
                bundleNew.putSerializable("mDatas", mDatas);
                // The new-demand page opens with a null title, while the template list below gets
                // a fixed title string.
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealDemand.class, bundleNew);
                break;
            case R.id.set_meal_history_template:
                Bundle bundleTemplate = new Bundle();
                bundleTemplate.putSerializable("mDatas", mDatas);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "历史约稿模版", FragSetMealHistoryList.class, bundleTemplate);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto tagDto){
        // Any CommodityTagDto event closes the whole activity, not just this fragment, and the
        // event's contents are ignored.
        getActivity().finish();
    }
}
