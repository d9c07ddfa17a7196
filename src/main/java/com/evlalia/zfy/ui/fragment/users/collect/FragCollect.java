/*
 * Sets up a two-tab screen of collected items, with a goods tab and an articles tab, on a tab bar
 * tinted with the information tab color.
 */
package com.evlalia.zfy.ui.fragment.users.collect;

import androidx.core.content.ContextCompat;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;

/**
 * 我的商品和文章收藏
 * 注：业务取消使用
 */
@Deprecated
public class FragCollect extends BaseTabLayout {


    @Override
    protected void initLayout() {
        super.initLayout();

        mTabLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_information_tab));
    }

    @Override
    protected void initTab() {
        super.initTab();

        // Titles go in the same order as the fragments in initFragment, so index 0 pairs "货品" with
        // the goods list and index 1 pairs "文章" with the articles list.
        mTitles.add("货品");
        mTitles.add("文章");
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        mFragments.add(new FragCollectGoods());
        mFragments.add(new FragCollectInformation());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_collect;
    }
}
