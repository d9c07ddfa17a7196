/*
 * Hosts a two-page pager of FragGroupList pages, each told its type through the "mTypes" argument
 * (1 for the first page, 2 for the second), with a row of tab labels above it that is kept in step
 * with the pager. FragGroupTab_ViewBinding fills the designTab and mViewPager fields and sends
 * back, inside and external clicks to onViewClicked. Label taps and swipes both end in selectTab,
 * which recolours the labels by child index.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragGroupTab extends BaseFragment implements ViewPager.OnPageChangeListener {

    LinearLayout designTab;
    MyViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_group_tab;
    }

    @Override
    public void init(View view) {
        super.init(view);
        initViewPager();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.design_inside:
                selectTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.design_external:
                // The external label sits at child index 2 of designTab, but its page is index 1,
                // so the two numbers differ here and in onPageSelected.
                selectTab(2);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Gives the TextView child at index the dark colour and every other TextView child the grey
     * one. Children that are not TextViews are skipped, and no caller ever passes index 1.
     */
    private void selectTab(int index){
        int count = designTab.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = designTab.getChildAt(i);
            if(view instanceof TextView){
                TextView text = (TextView) view;
                text.setTextColor(Color.parseColor(index == i ? "#312E38" : "#97969B"));
            }
        }
    }

    private void initViewPager() {
        for (int i = 0; i < 2; i++) {
            FragGroupList groupList = new FragGroupList();
            Bundle bundle = new Bundle();
            bundle.putInt("mTypes",i+1);
            groupList.setArguments(bundle);
            mFragments.add(groupList);
        }

        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (2) keeps both pages alive rather than destroying the
        // one off screen.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // The listener is added before this call, so the change from page 0 to page 1 is reported
        // to onPageSelected.
        mViewPager.setCurrentItem(1);
    }


    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps page 1 to label index 2 and page 0 to label 0; for example, swiping to the second
        // page highlights child 2.
        selectTab(position==1?2:position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
