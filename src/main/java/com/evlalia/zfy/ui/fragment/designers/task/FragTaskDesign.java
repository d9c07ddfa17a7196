/*
 * Hosts a two-page swipeable view for a designer's task: a private-drafts page and a public-works
 * page that receives fixed arguments. init fills parallel title and fragment lists, then builds
 * the pager and a tab strip. The tab strip's count comes from the titles and the pager's count
 * comes from the fragments, so both lists must be filled first and stay the same length. Tab
 * clicks and pager swipes both feed the shared FragmentContainerHelper, which keeps the tab strip
 * in step with the pager. Page changes also show or hide the host activity's right button.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 任务 - 设计师 - 查看稿件
 */
public class FragTaskDesign extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Titles and fragments are parallel lists: the title at index i labels the fragment at index
     * i, both in the tab strip and in getPageTitle.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created at the end of initViewPager; title clicks and onPageSelected both use it, so it is
     * only valid once init has run.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * These fields are package-private because FragTaskDesign_ViewBinding, in the same package,
     * assigns them.
     */
    MyViewPager mViewPager;
    MagicIndicator mIndicator;

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_look_design;
    }

    @Override
    public void init(View rootView) {
        // Order matters here: both lists must be filled before initViewPager, whose adapters read
        // their sizes and entries.
        super.init(rootView);
        initTabView();
        initFragment();
        initViewPager();
    }

    /**
     * 初始化标题
     */
    private void initTabView() {
        mTitles.add("私密稿件");
        mTitles.add("公共作品");
    }

    /**
     * 设置选择UN
     */
    private void initFragment() {
        mFragments.add(new FragTaskLookDesignSecret());

        FragTaskLookDesignChooseUn fragTaskLookDesignChooseUn = new FragTaskLookDesignChooseUn();
        Bundle bundle = new Bundle();
        // Only the second page gets arguments, under the keys "mIds" and "mTypes"; the first page
        // is created without any.
        bundle.putInt("mIds", 1);
        bundle.putString("mTypes", "design");
        fragTaskLookDesignChooseUn.setArguments(bundle);
        mFragments.add(fragTaskLookDesignChooseUn);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // This fragment is the listener, so onPageSelected runs for swipes and for setCurrentItem
        // calls alike. With two fragments the offscreen limit below works out to 2 - 1 = 1, so
        // both pages stay alive.
        mViewPager.addOnPageChangeListener(this);
        //预先加载的页面数,或者说相邻的页面数
        mViewPager.setOffscreenPageLimit(!mFragments.isEmpty() ? mFragments.size() - 1 : 0);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // On top of the color transition from the base view, the text grows to 16dp on the
                // selected tab and shrinks back to 14dp when the tab is deselected.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {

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
                //宽度
                titleView.setWidth(ScreenUtils.getScreenWidth() / 2);
                //正常颜色
                titleView.setNormalColor(Color.parseColor("#97969B"));
                //选中颜色
                titleView.setSelectedColor(Color.parseColor("#312E38"));
                // Each tab takes half the screen width, for example 540px on a 1080px screen, and
                // shows the title at the same index.
                titleView.setText(mTitles.get(index));
                // A click moves the tab indicator at once and then animates the pager. The page
                // change that follows also reaches onPageSelected.
                titleView.setOnClickListener(v -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With zero line width and height, no underline is visible, so the selected tab is
                // marked only by its color and text size.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mFragmentContainerHelper.handlePageSelected(position);
        // The activity's right button is visible only on position 0, the private drafts page; any
        // other position, such as 1, hides it.
        activity.mRightBtn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages from mFragments by position through the child fragment manager, so each page is
     * a child of this fragment.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
