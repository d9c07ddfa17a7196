/*
 * Pages full screen through the works passed from the design list. Each entry gets its own
 * FragOrderLookDesignBigItem page inside the base tab-and-pager layout, with the tabs hidden.
 * initFragment reads the start index and the SetMealCheckModel list, builds the pages and sets the
 * counter title. initViewPager then moves the pager to a start page, and onPageSelected keeps the
 * counter in step with the pager.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.SelectAllDesignModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.List;

/**
 * 描述: 点击大图进入
 */
public class FragOrderLookDesignBig extends BaseTabLayout {

    TextView commTitleEt;

    /**
     * Works taken from the SetMealCheckModel; the list is a raw type, so each entry is cast to
     * SelectAllDesignModel when its page is built.
     */
    private List list;
    private int position;

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_look_design_big;
    }

    @Override
    public void init(View view) {
        super.init(view);
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        position = IntentUtils.get(this, "mIds", 0);
        // mDatas must be present and hold a SetMealCheckModel, because its list is read straight
        // away.
        list = ((SetMealCheckModel)IntentUtils.get(this, "mDatas", null)).getList();
        commTitleEt.setText(position + "/" +list.size());
        for (int i=0; i<list.size(); i++) {
            Bundle bundle = new Bundle();
            // Every page gets the same index under mIds; only mDatas differs from page to page.
            bundle.putInt("mIds", position);
            bundle.putSerializable("mDatas", (SelectAllDesignModel)list.get(i));
            FragOrderLookDesignBigItem designBigItem = new FragOrderLookDesignBigItem();
            designBigItem.setArguments(bundle);
            mFragments.add(designBigItem);
        }
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        mViewPager.setCurrentItem(position -1);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The counter shows the zero-based page plus one; with 5 works, selecting page 2 shows
        // 3/5.
        commTitleEt.setText(position +1 + "/" +list.size());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
        }
    }
}
