/*
 * Builds a two-tab pager screen with the user's avatar above it. init loads the avatar, fills the
 * parallel title and fragment lists, then builds the pager adapter and a MagicIndicator navigator
 * from them. The indicator is not attached to the pager directly, so page selections and title
 * taps are both routed into a FragmentContainerHelper to keep the tabs in step. The avatar is
 * refreshed afterwards from login-status and EventBus events, and a MainTabEvent can send the
 * pager back to its first tab.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.MainTabEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.design.FragDesignList;
import com.evlalia.zfy.ui.fragment.users.design.FragPackageList;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragDesign extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * These three views are assigned by FragDesign_ViewBinding before init runs and set back to
     * null by its unbind.
     */
    MagicIndicator mIndicator;
    MyViewPager mViewPager;
    ImageView ivAvatar;

    /**
     * mTitles and mFragments are read by the same index, so entry i of each describes the same
     * page; both must stay the same length and order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created only at the end of initViewPager, yet used by title taps and onPageSelected, so
     * neither may fire before that method finishes.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    @Override
    public int setFragmentId() {
        return R.layout.frag_design;
    }

    @Override
    public void init(View view) {
        super.init(view);

        // Order matters: the lists must be filled before initViewPager, because the adapter and
        // navigator take their counts and titles from them.
        setUserInfo();

        initTabView();

        initFragment();

        initViewPager();
    }

    private void initTabView() {
        mTitles.add("约稿");
        mTitles.add("我的套餐");
    }

    private void initFragment() {
        mFragments.add(new FragDesignList());
        mFragments.add(new FragPackageList());
    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        PagerAdapter adapter = new PagerAdapter(fm);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(this);
        // Keeps every page but the current one alive offscreen; with two fragments the limit is 1,
        // so neither page is destroyed when switching.
        mViewPager.setOffscreenPageLimit(!mFragments.isEmpty() ? mFragments.size() - 1 : 0);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Adds a size change to the color transition: the selected title grows to 20dip
                // and the others return to 16dip.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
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
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                // A tap moves the indicator first, then scrolls the pager with animation; the
                // resulting onPageSelected repeats handlePageSelected with the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With MODE_EXACTLY the line takes this width, and together with zero height the
                // indicator has no visible size, so only title colors and sizes mark the
                // selection.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image:
                // Opens FragUserAccount through JumpUtils with a null title.
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Forwards swipes to the helper so the tab strip follows pages changed by dragging, not
        // only by title taps.
        mFragmentContainerHelper.handlePageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves pages straight from the outer mFragments and mTitles lists, so its count and titles
     * change only with those lists.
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
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    private void setUserInfo() {
        // Shows the stored login's avatar at startup; ivAvatar must already be bound.
        AuthorizeSmsModel sms = LoginUtils.loginInfo();

        GlideUtils.displayAvatar(getActivity(), sms.getAvatar(), ivAvatar);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);

        // When logged in with an empty avatar, the current image is left unchanged; when logged
        // out, an empty string is passed to displayAvatar in place of an address.
        if (event.isLogin()) {
            if (!TextUtils.isEmpty(event.getAvatar())) {
                GlideUtils.displayAvatar(getActivity(), event.getAvatar(), ivAvatar);
            }
        } else {
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent event) {
        // Only events of type AvatarAlter are handled; the event object's toString is used as the
        // avatar source, so that object must not be null.
        if (TextUtils.equals(event.getType(), "AvatarAlter")) {
            GlideUtils.displayAvatar(getActivity(), event.getObject().toString(), ivAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainTabEvent event) {
        if (TextUtils.equals(event.getClsType(), "main_user_design")) {
            // The null check skips the reset when the event arrives while the views are unbound.
            if (null != mViewPager) {
                mViewPager.setCurrentItem(0);
            }
        }
    }
}
