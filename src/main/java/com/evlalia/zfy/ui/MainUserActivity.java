/*
 * User main screen with five bottom tabs: home, design, messages, supply and information.
 * ButterKnife annotations bind the views and clicks, and design and messages require a login. Tabs
 * switch through selectDrawerCls, as on the designer screen, and the status bar is also handled so
 * that home can style it. A MainTabEvent can jump to the design tab, and IM refreshes are
 * forwarded to the message fragment.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.StatusBarUtils;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chatuidemo.domain.StartMainEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.MainTabEvent;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationWeb;
import com.evlalia.zfy.ui.fragment.users.FragDesign;
import com.evlalia.zfy.ui.fragment.users.FragHome;
import com.evlalia.zfy.ui.fragment.users.make.FragMakeHome;
import com.evlalia.zfy.ui.imchat.FragMessage;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.LoginUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainUserActivity extends MainBaseActivity implements ChatUtils.LoginCallBack {

    @BindView(R.id.main_bottom_menu)
    LinearLayout mainBottomMenu;
    @BindView(R.id.main_home_lyt)
    LinearLayout mainHomeLyt;
    @BindView(R.id.main_trend_lyt)
    LinearLayout mainTrendLyt;

    @BindView(R.id.main_design_lyt)
    LinearLayout mainDesignLyt;
    @BindView(R.id.main_msg_lyt)
    LinearLayout mainMsgLyt;

    /**
     * Kept only so logout can remove it and onMessageUIRefresh can refresh it.
     */
    private FragMessage fragMessage;

    /**
     * Fragment辅助参数
     * cls 分别表示对应的Fragment
     * layoutId 是对应底部导航组件的layoutId
     */
    private Class cls = null;
    /**
     * Paired with cls so updateLoginStatus can reselect the same tab after login.
     */
    private int layoutId = 0;

    @Override
    public void init() {
        super.init();
        this.onViewClicked(mainHomeLyt);
        ChatUtils.login();
    }

    /**
     * The supply id is wired for clicks but has no field, and its tab needs no login.
     */
    @OnClick({R.id.main_design_lyt, R.id.main_home_lyt, R.id.main_msg_lyt, R.id.main_supply_lyt, R.id.main_trend_lyt})
    public void onViewClicked(View view) {
        // Sets a light status bar before any tab change; the home fragment can restyle it
        // afterwards in selectDrawerCls.
        StatusBarUtils.setLightStatusBar(this, true);
        switch (view.getId()) {
            case R.id.main_design_lyt:
                //设计 需求
                if (LoginUtils.isLoginOperate(this)) {
                    selectDrawerCls(view.getId(), FragDesign.class);
                }
                break;
            case R.id.main_home_lyt:
                //首页
                selectDrawerCls(view.getId(), FragHome.class);
                break;
            case R.id.main_msg_lyt:
                //消息
                if (LoginUtils.isLoginOperate(this)) {
                    ChatUtils.login(this, this);
                    selectDrawerCls(R.id.main_msg_lyt, FragMessage.class);
                }
                break;
            case R.id.main_supply_lyt:
                //供应
                selectDrawerCls(view.getId(), FragMakeHome.class);
                break;
            case R.id.main_trend_lyt:
                //资讯
                selectDrawerCls(view.getId(), FragInformationWeb.class);
                break;
        }
    }

    private void selectDrawerCls(int id, Class clazz) {
        // Tapping the current tab again does nothing; updateLoginStatus clears cls to force a
        // reload.
        if (cls == clazz) {
            return;
        }

        // Each LinearLayout child is expected to hold an ImageButton at index 0 and a TextView at
        // index 1. The matching one turns blue and selected, the others black.
        int childCount = mainBottomMenu.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mainBottomMenu.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout childLinearLayout = (LinearLayout) child;
                ImageButton childImageButton = (ImageButton) childLinearLayout.getChildAt(0);
                TextView childTextView = (TextView) childLinearLayout.getChildAt(1);
                if (childLinearLayout.getId() == id) {
                    childImageButton.setSelected(true);
                    childTextView.setTextColor(ContextCompat.getColor(this, R.color.color_body_blue2));
                } else {
                    childImageButton.setSelected(false);
                    childTextView.setTextColor(ContextCompat.getColor(this, R.color.color_black2));
                }
            }
        }

        cls = clazz;
        layoutId = id;
        Fragment fragment = fragmentManager(R.id.main_content, clazz);
        if (cls == FragHome.class) {
            FragHome fragHome = (FragHome) fragment;
            // The home fragment styles the status bar only when it is attached to an activity.
            if (fragHome != null && fragHome.getActivity() != null) {
                fragHome.setLightStatusBar();
            }
        } else if (cls == FragMessage.class) {
            fragMessage = (FragMessage) fragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainTabEvent event) {
        // Only the "main_user_design" type is handled, and it still goes through the login gate
        // for the design tab.
        if (TextUtils.equals(event.getClsType(), "main_user_design")) {
            this.onViewClicked(mainDesignLyt);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ChatUtils.release(this);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) {
            // Clearing cls lets the current tab be rebuilt under the new login; on logout the
            // message fragment is removed and home is shown.
            Class current = cls;
            cls = null;
            selectDrawerCls(layoutId, current);
        } else {
            if (null != fragMessage) {
                this.getSupportFragmentManager().beginTransaction().remove(fragMessage).commitAllowingStateLoss();
                fragMessage = null;
            }
            this.onViewClicked(mainHomeLyt);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home is left alone because its fragment manages its own status bar style.
        if (cls != FragHome.class) {
            StatusBarUtils.setLightStatusBar(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartMain(StartMainEvent event) {
        startActivity(new Intent(this, MainUserActivity.class));
    }

    @Override
    protected void onMessageUIRefresh() {
        super.onMessageUIRefresh();
        // Refresh reaches messages only after that tab has been opened at least once.
        if (null != fragMessage) {
            fragMessage.refreshMessage();
        }
    }

    @Override
    public void onLoginCallback(boolean success) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onReadAckForGroupMessageUpdated() {

    }

    @Override
    public void onGroupMessageRead(List<EMGroupReadAck> readAckList) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
