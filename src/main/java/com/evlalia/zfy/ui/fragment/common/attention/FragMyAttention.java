/*
 * A two-tab page whose tabs hold FragMyAttentionDesigner and FragMyAttentionDesignerGroup. initTab
 * and initFragment add titles and fragments in the same order, so title i belongs to fragment i.
 * setTabLayout builds a CommonNavigator that draws one title view per entry in mTitles. It then
 * creates the FragmentContainerHelper that keeps the indicator in step with the pager. The
 * indicator is updated from two directions: title clicks call it directly, and pager swipes reach
 * it through onPageSelected.
 */
package com.evlalia.zfy.ui.fragment.common.attention;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我的关注
 */

public class FragMyAttention extends BaseTabLayout {

    /**
     * Must be set before setTabLayout runs, since the navigator is attached to it there.
     */
    MagicIndicator mIndicator;

    /**
     * Created at the end of setTabLayout. Title click handlers read it only when clicked, so it is
     * already present by then.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    @Override
    public int setFragmentId() {
        return R.layout.view_comm_tablayout_indicator;
    }

    @Override
    protected void initTab() {
        super.initTab();
        // The order must match initFragment, because the pager position is used as the index into
        // both lists.
        mTitles.add("设计师");
        mTitles.add("工作室");
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Same order as the titles: index 0 is the designers list.
        mFragments.add(new FragMyAttentionDesigner());
        mFragments.add(new FragMyAttentionDesignerGroup());
    }

    @Override
    protected void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from mTitles alone, so mTitles and mFragments must stay the same
                // length.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    // Selected titles grow to 16 dp and deselected ones return to 14 dp, alongside
                    // the color change.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                };
                // Each title takes half the screen width so the two tabs fill the row, e.g. 540 px
                // each on a 1080 px screen.
                colorTransitionPagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 2);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText((CharSequence) mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // The indicator is moved at once and the pager scrolls smoothly. The resulting
                    // onPageSelected call then reports the same index again.
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with zero width and height leaves the line with no visible area.
                // Selection therefore shows only through the title color and size.
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Built after setNavigator so the helper drives the navigator just attached.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    /**
     * 页面切换时同步指示器
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the titles in step when the user swipes between pages instead of tapping a title.
        mFragmentContainerHelper.handlePageSelected(position);
    }
}
