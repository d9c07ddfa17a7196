/*
 * Builds a two-tab task screen whose TabLayout is linked to a ViewPager holding one FragTaskList
 * per tab, and fills a header with figures fetched from the task service. init must run its three
 * steps in order: titles first, then one page per title, then the adapter, which reads both lists.
 * loadDatas fills three header texts and broadcasts the returned console URL as a CommEvent of
 * type "taskLink". A TaskNumEvent from the bus sets and shows or hides the underway count. The
 * view fields are assigned by FragTask_ViewBinding before use.
 */
package com.evlalia.zfy.ui.fragment.designers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.net.ThrowableAction;
import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskNumEvent;
import com.evlalia.zfy.model.TaskListTopModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskList;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FragTask extends BaseFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView taskSelectedTv, taskBalanceTv, taskSaleNumTv;
    TextView taskUnderwayNumTv;

    /**
     * Indexed in step with mFragments: the adapter takes a page and its title from the same
     * position, so both lists must hold the same number of entries.
     */
    private List<String> mTitles = new ArrayList<>();   //页卡标题集合
    private List<Fragment> mFragments = new ArrayList<>();   //页卡视图集合

    @Override
    public int setFragmentId() {
        return R.layout.frag_task;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Order matters: initFragment loops over mTitles, and initViewPager hands the filled lists
        // to the adapter.
        initTabView();
        initFragment();
        initViewPager();
    }

    private void initTabView() {
        mTitles.add("进行中");
        mTitles.add("已完成");
    }

    private void initFragment() {
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle mBundle = new Bundle();
            // Each page gets an "mTypes" argument derived from its tab index: tab 0 passes 0, and
            // tab 1 passes 5 rather than 1.
            mBundle.putInt("mTypes", i == 1 ? 5 : i);
            FragTaskList fragment = new FragTaskList();
            fragment.setArguments(mBundle);
            mFragments.add(fragment);
        }
    }

    /**
     * 打开ViewPager的适配器
     */
    private void initViewPager() {
        // Child fragment manager is used because the pages are nested inside this fragment.
        PagerAdapter mAdapter = new PagerAdapter(getChildFragmentManager());
        //给ViewPager设置适配器
        mViewPager.setAdapter(mAdapter);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(!mFragments.isEmpty() ? mFragments.size() - 1 : 0);

        //将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置固定大小
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Bound as the click handler of the drawer image by the view binding; that is the only id
     * handled, and it closes the host activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ParamsUtil mUtil = new ParamsUtil();
        ApiServiceUtils
                .provideTaskService()
                .getAppSelected(mUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<TaskListTopModel>(getActivity()) {
                                @Override
                                public void onSuccessedCall(TaskListTopModel returnData, String msg) {
                                    taskSelectedTv.setText(returnData.getSelected());
                                    taskBalanceTv.setText(returnData.getBalance());
                                    taskSaleNumTv.setText(returnData.getSaleNum());
                                    // The console URL is not shown here; it is posted so that
                                    // other subscribers of "taskLink" can use it.
                                    EventBus.getDefault().post(new CommEvent("taskLink", returnData.getConsoleUrl()));
                                }
                            },
                        new ThrowableAction());
    }

    /**
     * Delivered on the main thread so the TextView can be touched directly; a total of zero or
     * less hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataEvent(TaskNumEvent mNumEvent) {
        taskUnderwayNumTv.setText(String.valueOf(mNumEvent.getTotal()));
        taskUnderwayNumTv.setVisibility(mNumEvent.getTotal() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Reads the enclosing fragment's lists on each call, so pages and titles must exist before
     * setAdapter is called.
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
