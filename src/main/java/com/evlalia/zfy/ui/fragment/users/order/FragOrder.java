/*
 * Order screen made of four tabs, each showing an order list fragment, joined to a MagicIndicator
 * title bar. initTab fills the titles, initFragment builds one FragOrderList per title with an
 * "mIds" argument, and setTabLayout builds the navigator and the FragmentContainerHelper that
 * keeps the indicator in step with the pager. Tab taps, pager swipes and an optional "mTypes"
 * argument all move the selection through that helper and mViewPager, so both stay in sync.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.IntentUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FragOrder extends BaseTabLayout {

    MagicIndicator mIndicator;

    /**
     * Created only in setTabLayout. Title clicks and onPageSelected both use it, so setTabLayout
     * must run before any page selection arrives.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    @Override
    protected void initTab() {
        // The order of these adds fixes the tab indices (0 to 3) that initFragment, the title
        // widths and the "mTypes" check below depend on.
        super.initTab();
        mTitles.add("服务中");
        mTitles.add("待支付");
        mTitles.add("已完成");
        mTitles.add("已取消");
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        for (int i = 0; i < mTitles.size(); i++) {
            // first two tabs swap their list type ids
            int mIds = i == 1 ? 0 : i == 0 ? 1 : i;
            Bundle bundle = new Bundle();
            bundle.putInt("mIds", mIds);
            FragOrderList fragOrderList = new FragOrderList();
            fragOrderList.setArguments(bundle);
            mFragments.add(fragOrderList);
        }
    }

    @Override
    protected void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selected titles grow to 16dip and others shrink back to 14dip, on top of the
                // color change that ColorTransitionPagerTitleView already applies.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                };
                // A quarter of the screen width per title fits the four titles across the screen
                // without scrolling; a fifth title would push the bar wider than the screen.
                colorTransitionPagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 4);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                // Updating the helper and the pager together keeps the indicator and the page
                // aligned. The pager call animates with smooth scroll.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero-sized line makes the indicator draw nothing visible, so only the title
                // colors and sizes mark the selection.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);

        // An "mTypes" argument of 1 opens the screen on the second tab (index 1). Any other value,
        // including the default 0, leaves the first tab selected.
        int mTypes = (int) IntentUtils.get(this, "mTypes", 0);
        if (mTypes == 1) {
            mFragmentContainerHelper.handlePageSelected(1);
            mViewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        mFragmentContainerHelper.handlePageSelected(position);
    }

    @Override
    public int setFragmentId() {
        return R.layout.view_comm_tablayout_indicator;
    }
}
