/*
 * Pages through every image of the list passed in its arguments, with one item fragment per entry,
 * the tab strip hidden and a counter in the title. initFragment reads the tapped index and the
 * list model and gives each item fragment its own index plus the same model. initViewPager then
 * selects the starting page, and each page change rewrites the counter.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.List;

/**
 * 宝贝套餐
 */

public class FragTaskLookDesignBig extends BaseTabLayout {

    TextView commTitleEt;

    private List list;
    private int position;

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_look_design_big;
    }

    @Override
    public void init(View view) {
        super.init(view);

        // With the tab strip hidden, pages change only by swiping.
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        //接收
        position = (int) IntentUtils.get(this, "mIds", 0);
        SetMealCheckModel mData = (SetMealCheckModel) IntentUtils.get(this, "mDatas", null);
        list = mData.getList();

        commTitleEt.setText(position + "/" + list.size());

        //绑定
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("mIds", i);
            bundle.putSerializable("mDatas", mData);
            FragTaskLookDesignBigItem fragment = new FragTaskLookDesignBigItem();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();

        mViewPager.setCurrentItem(position - 1);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // The counter is 1-based: page 0 of 5 shows "1/5".
        commTitleEt.setText((position + 1) + "/" + list.size());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
        }
    }
}
