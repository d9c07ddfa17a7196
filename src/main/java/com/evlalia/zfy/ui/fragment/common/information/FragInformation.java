/*
 * Builds a screen with two MagicIndicator title bars in place of the base class's TabLayout, which
 * it hides. initLayout draws the user's avatar and a fixed three-title top bar. loadDatas fetches
 * the channel list, creates one FragInformationList page per channel, and then builds the lower
 * bar from the fetched titles. The lower bar and the pager follow each other: tapping a title
 * moves the pager, and onPageSelected moves the bar. Tapping a top title either refetches the
 * channels, while none are loaded, or posts an InformationCategoryEvent with its index.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.InformationCategoryEvent;
import com.evlalia.zfy.model.InformationCategoryModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragInformation extends BaseTabLayout {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.common_drawer_image)
    LinearLayout commonDrawerImage;
    @BindView(R.id.common_drawer_space)
    View commonDrawerSpace;
    @BindView(R.id.common_drawer_image2)
    LinearLayout commonDrawerImage2;
    @BindView(R.id.indicator_top)
    MagicIndicator mIndicatorTop;
    @BindView(R.id.view_data_empty)
    RelativeLayout viewDataEmpty;
    @BindView(R.id.indicator_tab)
    MagicIndicator mIndicatorTab;

    /**
     * Drives the selection of mIndicatorTop. It is created at the end of initLayout, and the
     * top-bar click listeners read it only when tapped.
     */
    private FragmentContainerHelper mFragmentContainerHelperTop;
    /**
     * Drives the selection of mIndicatorTab. It exists only after setIndicatorTab has run, which
     * happens once a non-empty channel list has loaded.
     */
    private FragmentContainerHelper mFragmentContainerHelperTab;
    /**
     * Fixed titles for the top bar. The array index of a title is the position that selectCategory
     * receives.
     */
    private String[] topTitles = {"女装", "男装", "童装"};

    @Override
    protected void initLayout() {
        // Draws the avatar from the stored login info at once. Later changes arrive through
        // updateLoginStatus and updateUserInfo.
        setUserInfo();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_information_tab));
        // Optional boolean argument "mBooleans", default false. When true, the layout shows the
        // commonDrawerImage button, which finishes the activity, and hides the account button and
        // its spacer.
        boolean mBoolean = (boolean) IntentUtils.get(this, "mBooleans", false);
        if (mBoolean) {
            commonDrawerImage.setVisibility(View.VISIBLE);
            commonDrawerImage2.setVisibility(View.GONE);
            commonDrawerSpace.setVisibility(View.GONE);

        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The item count comes from topTitles, so a title added there adds a bar item.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selection is shown by size as well as by colour: the selected title grows to
                // 20dp and the others go back to 16dp.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                };
                simplePagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                simplePagerTitleView.setText(topTitles[index]);
                // The click acts on the category and also moves this bar's own selection, because
                // nothing else updates mIndicatorTop.
                simplePagerTitleView.setOnClickListener(view -> {
                    selectCategory(index);
                    mFragmentContainerHelperTop.handlePageSelected(index);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_white));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A line of zero width and height draws no underline, so only colour and text size
                // mark the selection.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicatorTop.setNavigator(commonNavigator);
        mFragmentContainerHelperTop = new FragmentContainerHelper(mIndicatorTop);
    }

    /**
     * 选择类别
     */
    private void selectCategory(int position) {
        // mTitles is filled only by a successful, non-empty channel fetch. Until then a tap
        // retries the fetch instead of posting, and the tapped position is not passed on.
        if (mTitles.size() == 0) {
            loadDatas();
        } else {
            // Listeners get the top-bar index, which is 0 to 2 for the three titles.
            EventBus.getDefault().post(new InformationCategoryEvent(position));
        }

    }

    /**
     * Builds the lower bar from mTitles. It must run after mTitles is filled and after
     * initViewPager, because its clicks drive mViewPager.
     */
    private void setIndicatorTab() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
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
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                };
                // Each title gets a quarter of the screen width; for example, a 1080px-wide screen
                // gives 270px titles, so four titles span the full width.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 4);
                simplePagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(view -> {
                    // The bar is updated at once, and then the pager moves there with a smooth
                    // scroll.
                    mFragmentContainerHelperTab.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_white));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicatorTab.setNavigator(commonNavigator);
        mFragmentContainerHelperTab = new FragmentContainerHelper(mIndicatorTab);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the lower bar in step when the user swipes the pager instead of tapping a title.
        mFragmentContainerHelperTab.handlePageSelected(position);
    }

    @Override
    protected void setTabLayout() {
        super.setTabLayout();
        // mIndicatorTab takes the place of the built-in TabLayout, so the TabLayout is hidden
        // after the base class sets it up.
        mTabLayout.setVisibility(View.GONE);
    }

    /***
     * 设置用户信息
     */
    private void setUserInfo() {
        AuthorizeSmsModel loginModel = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), loginModel.getAvatar(), ivAvatar);
    }


    @Override
    public void updateLoginStatus(LoginStatusEvent loginStatusEvent) {
        super.updateLoginStatus(loginStatusEvent);
        //修改用户信息
        if (loginStatusEvent.isLogin()) {
            // A login event with no avatar keeps the current image. A logout redraws the avatar
            // with an empty url.
            if (!TextUtils.isEmpty(loginStatusEvent.getAvatar())) {
                GlideUtils.displayAvatar(getActivity(), loginStatusEvent.getAvatar(), ivAvatar);
            }
        } else {
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    /**
     * Runs on the main thread because it touches ivAvatar. Only events of type "AvatarAlter" are
     * handled, and the toString() of their payload is used as the avatar url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent commEvent) {
        //修改用户信息
        if (TextUtils.equals(commEvent.getType(), "AvatarAlter")) {
            GlideUtils.displayAvatar(getActivity(), commEvent.getObject().toString(), ivAvatar);
        }
    }


    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideInformationService()
                .getChannel(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<InformationCategoryModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<InformationCategoryModel> models, String message) {
                        // viewDataEmpty is checked because the response can arrive after the bound
                        // views are gone.
                        if (viewDataEmpty != null) {
                            // An empty list only shows the empty view. Any pages and titles built
                            // earlier stay in place.
                            if (models.size() == 0) {
                                viewDataEmpty.setVisibility(View.VISIBLE);
                            } else {
                                viewDataEmpty.setVisibility(View.GONE);
                                // Both lists are cleared first, so a reload replaces the pages
                                // instead of adding to them. The lists stay the same length, with
                                // one title per fragment.
                                mFragments.clear();
                                mTitles.clear();
                                for (int i = 0; i < models.size(); i++) {
                                    // Each page gets its channel id as "mTypes". For example,
                                    // channels {id "3", name "A"} and {id "7", name "B"} give two
                                    // pages with mTypes "3" and "7" and titles A and B, in that
                                    // order.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mTypes", models.get(i).getId());
                                    FragInformationList fragment = new FragInformationList();
                                    fragment.setArguments(bundle);
                                    mFragments.add(fragment);
                                    mTitles.add(models.get(i).getName());
                                }
                                // The pager is built before the bar, so the first title tap can
                                // already move mViewPager.
                                initViewPager();
                                setIndicatorTab();
                            }
                        }
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        if (viewDataEmpty != null) {
                            viewDataEmpty.setVisibility(View.VISIBLE);
                            // No-data and failed responses both show the empty view. mTabLayout is
                            // hidden again, although setTabLayout already hides it.
                            mTabLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailedCall(String code, String message, List<InformationCategoryModel> models) {
                        super.onFailedCall(code, message, models);
                        if (viewDataEmpty != null) {
                            viewDataEmpty.setVisibility(View.VISIBLE);
                            mTabLayout.setVisibility(View.GONE);
                        }
                    }
                }, new ThrowableAction());
    }


    @Override
    public int setFragmentId() {
        return R.layout.frag_information;
    }


    @OnClick({R.id.common_drawer_image, R.id.common_drawer_image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image:
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.common_drawer_image2:
                //切换至用户中心
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                break;
            default:
                break;
        }
    }
}
