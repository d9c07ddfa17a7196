/*
 * Builds a two-page tab screen: a ViewPager holding a designer list page and a group list page,
 * with a MagicIndicator title bar above it whose titles come from the same topTitles array.
 * Tapping a title moves the pager, and pager selections are passed to a FragmentContainerHelper so
 * the title bar also follows swipes. The screen shows the logged-in user's avatar and hides two
 * header views for the "USER" role. It reloads the avatar on login-status changes and on
 * "AvatarAlter" events delivered on the main thread, and it keeps a styles list that other code
 * can set and read back as a copy.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.account.FragDesignersAccount;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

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

/**
 * @Description: 设计师tab
 */
public class FragDesigner extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.mIndicator_top)
    MagicIndicator mIndicatorTop;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Titles match mFragments by index: 0 labels FragDesignerList and 1 labels
     * FragDesignerGroupList. The navigator count and the adapter's page titles both read this
     * array, so a new page needs a new title here in the same position.
     */
    private String[] topTitles = {"设计师", "工作室"};
    /**
     * Filled once in init and served by PagerAdapter by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.common_drawer_image2)
    View commonDrawerImage2;


    @Override
    public void init(View view) {
        super.init(view);
        // Loads the stored user's avatar before the role check and the pager setup.
        setUserInfo();
        // Only the "USER" role hides the status view and the drawer image; every other role value
        // leaves both visible.
        if ("USER".equals(UserRoleUtils.getUserRole())) {
            viewStatus.setVisibility(View.GONE);
            commonDrawerImage2.setVisibility(View.GONE);
        }
        // Add order decides page order and must match topTitles.
        mFragments.add(new FragDesignerList());
        mFragments.add(new FragDesignerGroupList());
        // Uses the child fragment manager so the pages are managed within this fragment.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return topTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Subclass on top of the color transition: the selected title grows to 20 and
                // deselected titles shrink to 16.
                ColorTransitionPagerTitleView tabView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(20f);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(16f);
                    }

                };
                tabView.setNormalColor(Color.parseColor("#97969B"));
                tabView.setSelectedColor(Color.parseColor("#312E38"));
                tabView.setText(topTitles[index]);
                // index is captured per title, so tapping title 1 calls setCurrentItem(1), which
                // fires onPageSelected.
                tabView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return tabView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Line width and height are both 0, so the selected tab is shown by title color
                // and size rather than by an underline.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_white));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(0f);
                linePagerIndicator.setLineHeight(0f);
                return linePagerIndicator;
            }
        });
        mIndicatorTop.setNavigator(commonNavigator);
        // The helper wraps the indicator, and onPageSelected feeds page indexes into it so the
        // title bar follows swipes as well as taps.
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicatorTop);
        mViewPager.addOnPageChangeListener(this);
    }

    protected void onClick(View v) {
        // Only the drawer image id opens FragDesignersAccount; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.common_drawer_image2) {
            JumpUtils.setTitleToSwitch(getActivity(), null, FragDesignersAccount.class, true);
        }
    }

    private List<SpecialityListModel> styles;

    /**
     * Returns null if styles was never set. Otherwise it returns a new ArrayList holding the same
     * elements, so callers can change the returned list without changing the stored one.
     */
    public List<SpecialityListModel> getStyles() {
        if (styles == null) {
            return null;
        }
        return new ArrayList<>(styles);
    }

    public void setStyles(List<SpecialityListModel> styles) {
        // Stores the caller's list reference as given, without copying it.
        this.styles = styles;
    }

    /**
     * Serves pages from mFragments by position, and the page count follows that list's size.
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
            return topTitles[position];
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Forwards the new page index so the indicator's selected title matches the pager.
        mFragmentContainerHelper.handlePageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_tab;
    }

    private void setUserInfo() {
        AuthorizeSmsModel user = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), user.getAvatar(), ivAvatar);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // On login the avatar is replaced only when the event carries a non-empty URL; otherwise
        // the current image stays. On logout an empty string is passed as the avatar URL.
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
        // Ignores every event type except "AvatarAlter" and uses the event object's toString() as
        // the new avatar URL.
        if (TextUtils.equals(event.getType(), "AvatarAlter")) {
            GlideUtils.displayAvatar(getActivity(), event.getObject().toString(), ivAvatar);
        }
    }

}
