/*
 * Shows set-meal packages as swipeable pages with a tab strip of titles above them. loadDatas
 * reads an id string from the arguments and requests the package series for it. Success and
 * failure both pass the resulting list to setFragmentData. That method builds one FragSetMealList
 * page and one title per series, always at least one, and then calls initViewPager. mTitles and
 * mFragments are shared by the pager adapter and the tab navigator. FragmentContainerHelper keeps
 * the tab strip in step with the pager, whether the user swipes or taps a title.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SeriesBodyModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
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

public class FragSetMealTab extends BaseFragment implements ViewPager.OnPageChangeListener{

    /**
     * Both views are assigned by FragSetMealTab_ViewBinding in the same package, which is why they
     * are package-private rather than private.
     */
    MagicIndicator         mIndicator;
    MyViewPager            mViewPager;

    /**
     * These two lists run in parallel: entry i of each comes from the same SeriesBodyModel, and
     * both adapters index them by the same position.
     */
    private List<String> mTitles    = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created at the end of initViewPager; onPageSelected and the title click handlers call it, so
     * it must exist before either one runs.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Attaches the adapter and the page listener to the pager, then builds the tab navigator from
     * mTitles and links it to the indicator. It must run after the lists are filled, since both
     * adapters read their counts from them.
     */
    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit of size minus one keeps every page alive once it has been created. For example,
        // with 3 pages the limit is 2, so from any page the other two are retained.
        mViewPager.setOffscreenPageLimit(mFragments.isEmpty() ? 0 : mFragments.size() - 1);

        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                };
                simplePagerTitleView.setPadding((int) ScreenUtils.dip2px(23), 0, (int) ScreenUtils.dip2px(23), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                simplePagerTitleView.setText(mTitles.get(index));
                // A tap updates the indicator at once through the helper and then scrolls the
                // pager with animation. onPageSelected then reports the same index to the helper
                // again.
                simplePagerTitleView.setOnClickListener(v -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                // The line has zero width and zero height, so no visible bar marks the selection;
                // the title color and size changes show it instead.
                indicator.setMode(2);
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Built after setNavigator so that the helper drives an indicator that already has its
        // navigator.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Passes swipe-driven page changes to the indicator so the highlighted title follows the
        // pager.
        mFragmentContainerHelper.handlePageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_setmeal_tab;
    }
    
    /**
     * A null or empty list is replaced by a single default SeriesBodyModel, so at least one page
     * and one title are always added. Each model goes to its page as a Serializable under the key
     * "mDatas", and its getPackageTypeName becomes the tab title.
     */
    private void setFragmentData(List<SeriesBodyModel> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (datas.isEmpty()){
            datas.add(new SeriesBodyModel());
        }

        for (SeriesBodyModel mSeriesBodyModel : datas) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mDatas", mSeriesBodyModel);
            FragSetMealList mFragSetMealList = new FragSetMealList();
            mFragSetMealList.setArguments(bundle);
            mFragments.add(mFragSetMealList);
            mTitles.add(mSeriesBodyModel.getPackageTypeName());
        }
        initViewPager();
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil mParamsUtil = new ParamsUtil();
        String mIds = "";
        mIds = IntentUtils.get(this, "mIds", mIds);
        mParamsUtil.put("code", mIds);
        ApiServiceUtils.provideOrderService()
                .getSeriesBody(mParamsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SeriesBodyModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<SeriesBodyModel> models, String msg) {
                        setFragmentData(models);
                    }

                    @Override
                    public void onFailedCall(String code, String msg, List<SeriesBodyModel> models) {
                        super.onFailedCall(code, msg, models);
                        setFragmentData(models);
                    }
                }, new ThrowableAction());
    }


    /**
     * Reads the shared lists directly, so the page count and titles always match what
     * setFragmentData added.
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
