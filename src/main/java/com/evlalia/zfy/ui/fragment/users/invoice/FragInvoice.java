/*
 * Hosts a two-tab invoice screen. Each tab is a FragInvoiceList that receives its tab index as the
 * int argument "mIds". init turns the host activity's right title text into a link to
 * invoice-title management. setTabLayout builds a MagicIndicator navigator whose titles change
 * color and size when selected. Title clicks and ViewPager swipes both report the page to one
 * FragmentContainerHelper, so setTabLayout must run before any page is selected.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.utils.JumpUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * description:发票界面
 */
public class FragInvoice extends BaseTabLayout {

    /**
     * setTabLayout passes this to setNavigator and to the helper, so it must be assigned before
     * that method runs.
     */
    MagicIndicator mIndicator;

    /**
     * Stays null until setTabLayout creates it; title clicks and onPageSelected both dereference
     * it.
     */
    private FragmentContainerHelper mFragmentContainerHelper;//viewPager指示器标题辅助类

    @Override
    public void init(View v) {
        super.init(v);

        // The host activity's right title-bar text acts as a button to the invoice-title
        // management screen, shown in the same grey as unselected tabs.
        activity.mRightTv.setText("发票抬头");

        activity.mRightTv.setTextColor(Color.parseColor("#97969B"));

        activity.mRightTv.setOnClickListener(v1 -> {
            JumpUtils.setTitleToSwitch(getActivity(),"发票抬头管理",FragInvoiceTitle.class);
        });

    }

    @Override
    public int setFragmentId() {
        return R.layout.view_comm_tablayout_indicator;
    }

    @Override
    protected void initTab() {
        super.initTab();

        // The order of these titles fixes the tab indices: 0 is pending invoicing and 1 is already
        // invoiced. FragInvoiceList branches on those index values.
        mTitles.add("待开票");
        mTitles.add("已开票");

    }

    @Override
    protected void initFragment() {
        super.initFragment();

        // Creates one list fragment per title and passes the loop index as "mIds". FragInvoiceList
        // uses 0 to pick the apply endpoint and 1 to set its recycler flag.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("mIds",i);
            FragInvoiceList fragment = new FragInvoiceList();
            fragment.setArguments(mBundle);
            mFragments.add(fragment);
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
            public IPagerTitleView getTitleView(Context context, int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context){
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);

                        // The selected title grows to 16dip and a deselected one drops back to
                        // 14dip, so size changes together with the color transition.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);

                        setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    }
                };
                // Each title takes half the screen width, which makes exactly two tabs fill the
                // row.
                colorTransitionPagerTitleView.setWidth(ScreenUtils.getScreenWidth()/2);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Moves the indicator first, then animates the pager. The resulting
                    // onPageSelected reports the same index to the helper again.
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index,true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With MODE_EXACTLY the line is drawn at the given width, so a width and height of
                // 0 draw no line; only title color and size mark the selection.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The helper wraps the indicator after its navigator is set, so handlePageSelected drives
        // the navigator built above.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Forwards swipe-driven page changes to the indicator so the titles follow the pager.
        mFragmentContainerHelper.handlePageSelected(position);
    }


}
