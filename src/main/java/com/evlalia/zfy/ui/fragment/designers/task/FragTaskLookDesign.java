/*
 * Shows a task's submitted drafts as a swipeable pager with a tab strip on top, in one of two
 * modes chosen by the "mBooleans" argument. In the normal mode it builds three fixed tabs at once.
 * In task-group mode it first fetches the designers for proCode, then builds one tab per designer,
 * filtered by a status from the two header text views. mTitles and mFragments are parallel lists
 * that the pager adapter and the navigator adapter both read live. Titles must be filled before
 * fragments, and both before initViewPager. mFragmentContainerHelper only exists after
 * initViewPager, so title clicks and page callbacks must come after it.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.TaskDesignersModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @describe [查看稿件]
 */
public class FragTaskLookDesign extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.m_viewPager)
    MyViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.design_tab_tv1)
    TextView designTabTv1;
    @BindView(R.id.design_tab_tv2)
    TextView designTabTv2;
    @BindView(R.id.design_tab_llt)
    LinearLayout designTabLlt;
    @BindView(R.id.view_data_empty)
    RelativeLayout viewDataEmpty;
    /**
     * Index i in mTitles and index i in mFragments describe the same page, because getPageTitle
     * looks up mTitles by pager position. The two lists must therefore stay the same size.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private String taskId = "";
    private String proCode = "";
    /**
     * Stays null until the designer list loads successfully; once it is set, loadDesigner
     * refreshes the existing pages instead of fetching again.
     */
    private List<TaskDesignersModel> mData;
    /**
     * Assigned only at the end of initViewPager; title clicks and onPageSelected dereference it.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    private boolean isTaskGroup = false;// 是否是任务组的查看稿件

    @Override
    public void init(View view) {
        super.init(view);
        taskId = IntentUtils.get(this, "mIds", "");
        proCode = IntentUtils.get(this, "mId2s", "");
        isTaskGroup = IntentUtils.get(this, "mBooleans", false);
        // In task-group mode nothing is built until the network reply arrives; status "2" is the
        // default and matches the highlighted design_tab_tv1.
        if (isTaskGroup) {
            designTabLlt.setVisibility(View.VISIBLE);
            loadDesigner("2");
        } else {
            initTabView();
            initFragment();
            initViewPager();
        }
    }

    /**
     * 初始化标题
     */
    private void initTabView() {
        mTitles.add("已提交");
        mTitles.add("已选中");
        mTitles.add("退回/修改");
    }

    /**
     * Replaces the titles with designer names in server order, so title i lines up with
     * datas.get(i) when initFragment builds page i.
     */
    private void initTabView(List<TaskDesignersModel> datas) {
        mTitles.clear();
        for (TaskDesignersModel data : datas) {
            mTitles.add(data.getDesignerName());
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Page 0 is the edit fragment keyed by taskId. Pages 1 and 2 get a choose-un fragment
        // whose "mIds" int is the page index itself, used as the status: 1 = selected, 2 =
        // returned/modify.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {//已提交
                FragTaskLookDesignEdit fragment = new FragTaskLookDesignEdit();
                Bundle bundle = new Bundle();
                bundle.putString("mIds", taskId);
                bundle.putString("mId2s", proCode);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else {
                FragTaskLookDesignChooseUn choose = new FragTaskLookDesignChooseUn();
                Bundle bundle = new Bundle();
                bundle.putInt("mIds", i);//状态
                bundle.putString("mId2s", proCode);
                bundle.putString("mTypes", "task");
                choose.setArguments(bundle);
                mFragments.add(choose);
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(List<TaskDesignersModel> datas, String status) {
        // Clearing first drops any earlier pages. On null or empty data the empty view is shown
        // and mFragments stays empty, so a later initViewPager gets a pager with no pages.
        mFragments.clear();
        if (datas == null || datas.size() == 0) {
            viewDataEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Loops over mTitles rather than datas, which relies on initTabView(datas) having run with
        // the same list. Each page carries its index, the designer's id, the "taskGroup" type and
        // the status filter.
        for (int i = 0; i < mTitles.size(); i++) {
            FragTaskLookDesignChooseUn choose = new FragTaskLookDesignChooseUn();
            Bundle bundle = new Bundle();
            bundle.putInt("mIds", i);
            bundle.putString("mId2s", proCode);
            bundle.putString("mId3s", datas.get(i).getDesignerId());
            bundle.putString("mTypes", "taskGroup");//说明是任务组下拿的接口
            bundle.putString("mType2s", status);//说明是任务组下拿的接口中顶部检索条件
            choose.setArguments(bundle);
            mFragments.add(choose);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // Keeps every page alive off screen so swiping never destroys one; for example 3 pages
        // give a limit of 2, and an empty list gives 0.
        mViewPager.setOffscreenPageLimit(!mFragments.isEmpty() ? mFragments.size() - 1 : 0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(1, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(1, 14);
                    }
                };
                // A task group has a variable number of designers, so its titles are sized by text
                // plus 15dp padding on each side. The three fixed tabs each take one third of the
                // screen width instead.
                if (isTaskGroup) {
                    titleView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                } else {
                    titleView.setWidth(ScreenUtils.getScreenWidth() / 3);
                }
                titleView.setNormalColor(Color.parseColor("#97969B"));
                titleView.setSelectedColor(Color.parseColor("#312E38"));
                titleView.setText(mTitles.get(index));
                // Moves the indicator through the helper and then scrolls the pager, which
                // triggers onPageSelected and calls the helper again with the same index.
                titleView.setOnClickListener(v -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero-size line makes the indicator invisible; the selected tab is shown only
                // by colour and by text size, 16sp against 14sp.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Created after the navigator is set so the helper drives an indicator that already has
        // its titles.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    /**
     * design_tab_tv1 maps to status "2" and design_tab_tv2 to "1". The first tap fetches designers
     * if none loaded yet; later taps push the status into the existing pages.
     */
    @OnClick({R.id.design_tab_tv1, R.id.design_tab_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.design_tab_tv1:
                updateTabText("2");
                loadDesigner("2");
                break;
            case R.id.design_tab_tv2:
                updateTabText("1");
                loadDesigner("1");
                break;
        }
    }

    /**
     * Reads mFragments and mTitles at call time, so the page count always follows the current
     * fragment list.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab indicator in step when the user swipes instead of tapping a title.
        mFragmentContainerHelper.handlePageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_look_design;
    }

    // 切换tab设计师
    private void updateTabText(String status) {
        if (TextUtils.equals(status, "2")) {
            designTabTv1.setTextColor(Color.parseColor("#312E38"));
            designTabTv2.setTextColor(Color.parseColor("#97969B"));
        } else {
            designTabTv2.setTextColor(Color.parseColor("#312E38"));
            designTabTv1.setTextColor(Color.parseColor("#97969B"));
        }
    }

    /**
     * 设计师
     *
     * @param status 顶部检索条件
     */
    private void loadDesigner(String status) {
        // The cast holds here because loadDesigner only runs in task-group mode, where
        // initFragment(datas, status) fills mFragments with choose-un pages alone.
        if (mData != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                FragTaskLookDesignChooseUn fragment = (FragTaskLookDesignChooseUn) mFragments.get(i);
                fragment.updateData(status);
            }
        } else {
            ParamsUtil params = new ParamsUtil();
            params.put("requireId", proCode);
            // Asks for the designers of the requirement identified by proCode; the reply builds
            // titles, then pages, then the pager, in that order.
            ApiServiceUtils.provideTaskService().getDesigners(params.getBody()).compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<List<TaskDesignersModel>>(getActivity()) {
                        @Override
                        public void onSuccessedCall(List<TaskDesignersModel> t, String msg) {
                            mData = t;
                            initTabView(mData);
                            initFragment(mData, status);
                            initViewPager();
                        }

                        @Override
                        public void onFailedCall(String responseCode, String errorMsg, List<TaskDesignersModel> t) {
                            super.onFailedCall(responseCode, errorMsg, t);
                            // On failure the pager is never set up; passing t, which may be null
                            // or empty, to initFragment shows the empty view.
                            initFragment(t, status);
                        }
                    }, new ThrowableAction());
        }
    }
}
