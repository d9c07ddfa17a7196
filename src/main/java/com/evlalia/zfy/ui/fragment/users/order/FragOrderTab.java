/*
 * Hosts a three-page order screen: a pager holding an order fragment, an order list and a product
 * list, plus a row of tab labels above it. Tab clicks move the pager, and page changes recolor the
 * labels, through one mapping: page 0 pairs with label child 0, page 1 with child 2 and page 2
 * with child 4. The page fragments live in one list shared with the inner adapter. init builds the
 * pager first and may then jump to the product page.
 */
package com.evlalia.zfy.ui.fragment.users.order;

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
import com.evlalia.zfy.ui.fragment.users.make.product.FragProductList;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragOrderTab extends BaseFragment implements ViewPager.OnPageChangeListener {
    MyViewPager mViewPager;
    LinearLayout orderTab;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void init(View view) {
        super.init(view);
        initViewPager();
        // An "mTypes" argument of 2 opens the screen on the product list (page 2) and highlights
        // label child 4.
        if (IntentUtils.get(this, "mTypes",0)==2){
            selectTab(4);
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Each tab click calls selectTab itself because ViewPager.setCurrentItem reports no page
     * change when that page is already showing, so onPageSelected would not fire.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.order_make:
                selectTab(4);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.order_package:
                selectTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.order_tread:
                selectTab(2);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Takes a child index of the tab row, not a page index. Only TextView children are recolored:
     * the matching one turns dark and every other TextView turns gray.
     */
    private void selectTab(int position) {
        int count = orderTab.getChildCount();
        for (int i = 0; i < count; i++) {
            View tab = orderTab.getChildAt(i);
            if (tab instanceof TextView) {
                if (position == i) {
                    ((TextView) tab).setTextColor(Color.parseColor("#312E38"));
                } else {
                    ((TextView) tab).setTextColor(Color.parseColor("#97969B"));
                }
            }
        }
    }

    /**
     * 初始化Viewpage
     */
    private void initViewPager() {
        FragOrder fragOrder = new FragOrder();
        Bundle bundle = new Bundle();
        // The value read under "mType2s" is handed to the order fragment under the key "mTypes"; 0
        // is used when it is absent.
        bundle.putInt("mTypes", (int)IntentUtils.get(this, "mType2s", 0));
        fragOrder.setArguments(bundle);
        mFragments.add(fragOrder);
        mFragments.add(new com.evlalia.zfy.ui.fragment.designers.order.FragOrderList());
        mFragments.add(new FragProductList());
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (3) keeps every page alive while swiping, not just the
        // neighbours.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onPageSelected(int position) {
        // Turns a page index into a tab-row child index, for example page 1 becomes child 2 and
        // page 2 becomes child 4; page 0 keeps child 0.
        if (position == 1) {
            position = 2;
        } else if (position == 2) {
            position = 4;
        }
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_tab;
    }

    /**
     * Serves pages straight from mFragments, so the list must be filled before the adapter is set.
     * Every page title is empty.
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
}
