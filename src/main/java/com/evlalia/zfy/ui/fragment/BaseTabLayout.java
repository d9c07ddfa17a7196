/*
 * Base fragment for a TabLayout over a ViewPager of child fragments. init clears mTitles and
 * mFragments, then calls initTab, initLayout, initFragment and initViewPager in that order, so
 * subclasses fill both lists before the pager adapter reads them. The inner PagerAdapter serves
 * mFragments and mTitles by position through the child fragment manager, and onPageSelected
 * reports tab changes to onTabSelect with the previous and new positions.
 */
package com.evlalia.zfy.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabLayout extends BaseFragment implements ViewPager.OnPageChangeListener {

    LinearLayout mEmptyError;
    TextView mErrorDec;

    protected TabLayout mTabLayout;

    protected ViewPager mViewPager;
    protected PagerAdapter mPagerAdapter;

    protected List<String> mTitles = new ArrayList<>();
    protected List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts at 0 to match the pager's initial page, so landing on page 0 does not fire
     * onTabSelect.
     */
    private int lastSelectPosition = 0;

    /**
     * 初始化 onViewCreated 不能使用当前Activity非空判断
     */
    public void init(View view){
        super.init(view);

        reset();

        initTab();

        initLayout();
        initFragment();
        initViewPager();
    }
    public void init(View view, int backColorId){
        super.init(view, backColorId);

        reset();

        initTab();

        initLayout();
        initFragment();
        initViewPager();
    }
    @Override
    public int setFragmentId() {
        return R.layout.view_comm_tablayout;
    }

    protected void initTab(){}
    protected void initFragment(){}

    /**
     * 简单默认设置TabLayout 模式(可根据实际情况重写)
     */
    protected void initLayout(){
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    protected void initViewPager(){
        // A new adapter is built the first time, or when the pager has no adapter; otherwise the
        // existing one is told the lists changed.
        if (mPagerAdapter == null || mViewPager.getAdapter() == null) {

            mPagerAdapter = new PagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.addOnPageChangeListener(this);
            setTabLayout();
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
            // Keeps every other page alive: 4 fragments give a limit of 3; an empty list gives 0,
            // which ViewPager raises to its minimum of 1.
            int offPageNum = mFragments.isEmpty() ? 0 : mFragments.size() -1;
            mViewPager.setOffscreenPageLimit(offPageNum);//注：可以根据Tab的个数或者页面更新频率进行灵活设置
    }

    protected void setTabLayout(){
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    /**
     * item唯一选中回调
     * @param i
     */
    @Override
    public void onPageSelected(int i) {
        // Only an actual change of page is reported, with the old position first.
        if(lastSelectPosition != i){
            onTabSelect(lastSelectPosition, i);
            lastSelectPosition = i;
        }
    }
    @Override
    public void onPageScrollStateChanged(int i) {}

    protected void onTabSelect(int lastPosition, int currentPosition){}

    protected void notifyDataSetChanged() {
        // Replaces the adapter outright instead of notifying it, then reattaches the tabs; the
        // page-change listener added in initViewPager stays in place.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
    /**
     * 强制刷新
     */
    protected void notifyTabDataSetChanged(){
        mPagerAdapter.notifyDataSetChanged();
    }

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
            // With no titles every tab gets an empty label; once titles exist, there must be at
            // least as many as there are fragments.
            return mTitles.size() > 0 ? mTitles.get(position) : "";
        }
    }

    /**
     * 前后设置或重用多个Tab，防止此种情况下,初始化Fragment在项目中添加多了,还没全部移除,对象保存导致第一个Fragment有值,多余Fragment都为null
     */
    protected void reset(){
        // Both lists are instance fields that outlive the view, so without clearing them a second
        // init would append another set of tabs and fragments.
        if(mTitles != null && mTitles.size() > 0)
            mTitles.clear();
        if(mFragments != null && mFragments.size() > 0)
            mFragments.clear();
    }

    protected void setTabVisibility(boolean visible){
        if(visible) mTabLayout.setVisibility(View.VISIBLE);
        else mTabLayout.setVisibility(View.GONE);
    }
}
