/*
 * Hosts a two-page pager of FragDesignList children and keeps a row of tab labels coloured to
 * match the current page. init builds both child fragments, giving each an "mTypes" argument, and
 * then attaches the adapter and the page listener. A tab click colours a label and moves the
 * pager. A swipe reaches onPageSelected, which colours the same label, so both paths end in the
 * same state. Page 0 maps to child index 0 of the tab row, and page 1 maps to child index 2.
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

/*
* 设计师
* */
public class FragDesignTab extends BaseFragment implements ViewPager.OnPageChangeListener{
    LinearLayout designTab;
    MyViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();//ViewPager 的 Fragment

    @Override
    public void init(View view) {
        super.init(view);
        initViewPager();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back://返回
                getActivity().finish();
                break;
            case R.id.design_inside:
                selectTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.design_external:
                // Page 1's label sits at child index 2 of the tab row, so the tab index and the
                // page index differ here.
                selectTab(2);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Colours the TextView child whose index equals position dark and every other TextView child
     * grey; children that are not TextViews are left alone. An index with no TextView at it greys
     * them all.
     */
    private void selectTab(int position) {
        int childCount = designTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = designTab.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(Color.parseColor(position == i ? "#312E38" : "#97969B"));
            }
        }
    }

    private void initViewPager() {
        for (int i = 0; i < 2; i++) {
            FragDesignList fragment = new FragDesignList();
            Bundle bundle = new Bundle();
            // Index 0 gets DESIGNER_INNER and index 1 gets DESIGNER_OUTER under "mTypes". This
            // page order must stay in line with the click handler and with onPageSelected.
            bundle.putString("mTypes", i == 0 ? "DESIGNER_INNER" : "DESIGNER_OUTER");
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // The limit equals the page count (2), so the pager keeps both child fragments alive
        // instead of destroying the one that is off screen.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps page 1 to tab child 2. For example, swiping to the second page colours the label at
        // index 2, the same one the external tab click colours.
        selectTab(position == 1 ? 2 : position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fixed mFragments list by position through the child fragment manager, so the
     * pages are owned by this fragment rather than by the activity.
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
            return "";
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tab;
    }
}
