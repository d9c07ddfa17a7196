/*
 * Shows one factory's detail screen: a header with name, main business, logo, background image and
 * category tags, above a two-page ViewPager whose tabs are drawn by a MagicIndicator. init fills
 * the tab titles, then the two child fragments, then builds the pager and navigator, and must do
 * so in that order because the adapters read mTitles and mFragments. loadDatas fetches the factory
 * by the "mIds" value this screen was opened with. It fills the header itself and forwards the
 * same model to the info page through updateUI. The list page receives that id through its
 * arguments and loads its own data. Tab clicks and page swipes both route through
 * mFragmentContainerHelper, which keeps the indicator and the pager in step.
 */
package com.evlalia.zfy.ui.fragment.users.make.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.MakeDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FragMakeDetail extends BaseFragment implements ViewPager.OnPageChangeListener {
    ViewPager mViewPager;
    MagicIndicator mIndicator;
    ImageView makeDetailBg;
    CircleImageView makeDetailAvatar;
    TextView makeDetailCompany;
    TextView makeDetailTag;
    TextView makeDetailDes;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper;
    private FragMakeList mFragMakeList;
    /**
     * Kept so loadDatas can push the detail model to the info page; MagicAdapter.instantiateItem
     * may re-point it at the instance the FragmentManager actually attached.
     */
    private FragMakeInfo mFragMakeInfo;

    @Override
    public void init(View view) {
        super.init(view);
        initTabView();
        initFragment();
        initViewPager();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_make_detail;
    }

    private void initTabView() {
        mTitles.add("样衣展厅");
        mTitles.add("工厂详情");
    }

    private void initFragment() {
        mFragMakeList = new FragMakeList();
        mFragMakeInfo = new FragMakeInfo();
        Bundle bundle = new Bundle();
        // Copies the id into the list page's arguments under the same key, so FragMakeList reads
        // it the same way this fragment does.
        bundle.putString("mIds", IntentUtils.get(this, "mIds", ""));
        mFragMakeList.setArguments(bundle);

        mFragments.add(mFragMakeList);
        mFragments.add(mFragMakeInfo);
    }

    private void initViewPager() {
        MagicAdapter adapter = new MagicAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // With two pages the limit is 1, so the page not on screen stays attached and the info
        // page exists even while the list tab is showing.
        mViewPager.setOffscreenPageLimit(mFragments.isEmpty() ? 0 : mFragments.size() - 1);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        // Selected titles grow to 16dp and deselected ones return to 14dp, on top
                        // of the normal and selected colours set below.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                };
                // Each title takes half of the screen width minus 30dp, so the two tabs fill the
                // row; e.g. a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px per title.
                colorTransitionPagerTitleView.setWidth((int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 2f));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(mTitles.get(i));
                // click title
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Moves the indicator at once, then scrolls the pager; when the index changes,
                    // onPageSelected repeats the call for the same index.
                    mFragmentContainerHelper.handlePageSelected(i);
                    mViewPager.setCurrentItem(i, true);
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With zero line width and height no line is drawn, so the selected tab is marked
                // only by its colour and text size.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Created after the navigator is attached; the title click listener and onPageSelected
        // both need this field set before any tab interaction.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.common_drawer_image) {
            // Closes the host activity when common_drawer_image is tapped, as wired in
            // FragMakeDetail_ViewBinding; requireNonNull throws if the fragment is no longer
            // attached.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mFragmentContainerHelper.handlePageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil params = new ParamsUtil();
        params.put("id", IntentUtils.get(this, "mIds", ""));
        ApiServiceUtils.getApi(CoManufacturingService.class)
                .findById(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<MakeDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(MakeDetailModel model, String msg) {
                        // The info page fills its own fields from the whole model; the header
                        // fields below come from the same response.
                        mFragMakeInfo.updateUI(model);
                        makeDetailCompany.setText(model.getFactoryName());
                        makeDetailDes.setText(String.format("主营：%s", model.getFactoryProfile()));
                        GlideUtils.displayAvatar(getActivity(), model.getFactoryLogo(), makeDetailAvatar);
                        GlideUtils.displayAvatar(getActivity(), model.getBackImg(), makeDetailBg);

                        // Joins category names with " | ", e.g. [A, B, C] gives "A | B | C"; an
                        // empty list sets empty text, while a null list leaves the tag view
                        // unchanged.
                        if (model.getProductionCategoryText() != null) {
                            String s = "";
                            for (int i = 0; i < model.getProductionCategoryText().size(); i++) {
                                if (i == 0) {
                                    s = model.getProductionCategoryText().get(i);
                                } else {
                                    s = s + " | " + model.getProductionCategoryText().get(i);
                                }
                            }
                            makeDetailTag.setText(s);
                        }
                    }
                }, new ThrowableAction());
    }

    private class MagicAdapter extends FragmentPagerAdapter {
        MagicAdapter(FragmentManager fm) {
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment the FragmentManager already holds, such
            // as one restored after recreation, instead of the one built in initFragment, so the
            // info reference follows the instance really shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragMakeInfo) {
                mFragMakeInfo = (FragMakeInfo) item;
            }
            return item;
        }
    }
}
