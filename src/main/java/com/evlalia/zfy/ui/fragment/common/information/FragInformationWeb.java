/*
 * Shows a single-title header above a web page whose address comes from the information service.
 * init sets the avatar, the header buttons and the one-title indicator. loadDatas fetches the base
 * URL, and selectSex loads it with the platform and current access token appended. selectSex runs
 * again on each login status change, so the page reloads with the new token once a URL is known.
 * The header buttons either close the activity or open the user account page.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.Objects;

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

public class FragInformationWeb extends BaseWebView {
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicatorTop;
    @BindView(R.id.view_data_empty)
    RelativeLayout viewDataEmpty;
    @BindView(R.id.common_drawer_image)
    LinearLayout commonDrawerImage;
    @BindView(R.id.common_drawer_image2)
    LinearLayout commonDrawerImage2;
    @BindView(R.id.common_drawer_space)
    View commonDrawerSpace;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * The indicator has exactly this one title, so index 0 is the only page selectSex can select.
     */
    private String[] topTitles = {"趋势"};
    private FragmentContainerHelper mFragmentContainerHelperTop;
    private FragmentContainerHelper mFragmentContainerHelperTab;
    /**
     * Stays empty until getRsWebUrl succeeds, and selectSex loads nothing while it is empty.
     */
    private String webUrl = "";

    @Override
    public void init(View view) {
        super.init(view);
        setUserInfo();
        // When the mBooleans value is true (it defaults to false), the close button is shown and
        // the account button and spacer are hidden.
        if ((boolean) IntentUtils.get(this, "mBooleans", false)) {
            commonDrawerImage.setVisibility(View.VISIBLE);
            commonDrawerImage2.setVisibility(View.GONE);
            commonDrawerSpace.setVisibility(View.GONE);
        }
        CommonNavigator mTopCommonNavigator = new CommonNavigator(getActivity());
        mTopCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                         // The selected title grows to 20 dip and a deselected one returns to 16
                         // dip, on top of the colour change made by the base class.
                         setTextSize(TypedValue.COMPLEX_UNIT_DIP,  20);

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                         setTextSize(TypedValue.COMPLEX_UNIT_DIP,  16);

                    }
                };

                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(topTitles[index]);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_white));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Zero width and height give the line indicator no visible size, so only the title
                // styling marks the selection.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicatorTop.setNavigator(mTopCommonNavigator);
        // selectSex uses this helper, so it must not run before init has reached this point.
        mFragmentContainerHelperTop = new FragmentContainerHelper(mIndicatorTop);
    }

    /** 拼接完整的链接并加载 */
    private void selectSex() {
        mFragmentContainerHelperTop.handlePageSelected(0);
        if (!TextUtils.isEmpty(webUrl)) {
            // For a base URL u, this loads u?platform=android&token= followed by the current
            // access token, so the page carries the token of the latest login state.
            loadWebUrl(webUrl + "?platform=android&token=" + LoginUtils.accessToken());
        }
    }

    /** 初始化用户相关 */
    private void setUserInfo() {
        AuthorizeSmsModel loginInfo = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), loginInfo.getAvatar(), ivAvatar);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Reloading here refreshes the page with the token of the new login state.
        selectSex();
        /** 头像信息相关 */
        if (event.isLogin()) {
            // A logged-in event with no avatar keeps the image already shown, while a logout
            // passes an empty avatar URL.
            if (!TextUtils.isEmpty(event.getAvatar())) GlideUtils.displayAvatar(getActivity(), event.getAvatar(), ivAvatar);
        } else {
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    /** 刷新用户信息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent event) {
        // Only AvatarAlter events are handled, and the text form of the event object is used as
        // the new avatar URL.
        if (TextUtils.equals(event.getType(), "AvatarAlter")) GlideUtils.displayAvatar(getActivity(), event.getObject().toString(), ivAvatar);
    }

    /** 事件区域 */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image://退出
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.common_drawer_image2://跳转个人中心
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDatas() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideInformationService().getRsWebUrl(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        // The response's text form becomes the base URL and is loaded at once.
                        // Stream errors go to ThrowableAction and leave webUrl unchanged.
                        webUrl = data.toString();
                        selectSex();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_information_web;
    }
}
