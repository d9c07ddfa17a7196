/*
 * Designer main screen with four bottom tabs: home, information, work and messages. Each tab swaps
 * its fragment into main_content, and work and messages first require a login. The two view fields
 * and the tab clicks are wired by MainDesignerActivity_ViewBinding. Login changes reload the
 * current tab, while logout drops the message fragment and returns home. EMMessage events that
 * carry a screen-share flag open ScreenShareActivity unless a live, conference or screen-share
 * screen is already on top.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.core.rsslib.model.LoginStatusEvent;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.domain.StartMainEvent;
import com.hyphenate.easeui.EaseUI;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesigner;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationWeb;
import com.evlalia.zfy.ui.fragment.designers.FragWork;
import com.evlalia.zfy.ui.imchat.FragMessage;
import com.evlalia.zfy.ui.imchat.ScreenShareActivity;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.LoginUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设计师--主界面
 * <p>
 * 目前包括：首页、资讯、工作、消息
 */
public class MainDesignerActivity extends MainBaseActivity implements ChatUtils.LoginCallBack {
    /**
     * Package-private so MainDesignerActivity_ViewBinding can assign it; it must be bound before
     * init uses it.
     */
    LinearLayout mainBottomMenu;
    LinearLayout mainHomeLyt;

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

    public MainDesignerActivity() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_designer;
    }

    @Override
    public void init() {
        super.init();
        // Opens the home tab first, then starts the chat login.
        this.onViewClicked(mainHomeLyt);
        ChatUtils.login();
    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.main_home_lyt:
                //主页
                selectDrawerCls(view.getId(), FragDesigner.class);
                break;
            case R.id.main_msg_lyt:
                //消息
                if (LoginUtils.isLoginOperate(this)) {
                    // Passes this as the callback, whose onLoginCallback does nothing.
                    ChatUtils.login(this, this);
                    selectDrawerCls(R.id.main_msg_lyt, FragMessage.class);
                }
                break;
            case R.id.main_trend_lyt:
                //资讯
                selectDrawerCls(view.getId(), FragInformationWeb.class);
                break;
            case R.id.main_work_lyt:
                //工作
                if (LoginUtils.isLoginOperate(this)) {
                    selectDrawerCls(view.getId(), FragWork.class);
                }
                break;
        }
    }

    private void selectDrawerCls(int id, Class clazz) {
        // Tapping the current tab again does nothing; updateLoginStatus clears cls on purpose to
        // force a reload.
        if (cls == clazz) {
            return;
        }

        // Each LinearLayout child is expected to hold an ImageButton at index 0 and a TextView at
        // index 1. The one whose id matches is selected and turns blue, the rest turn black, and
        // children that are not LinearLayouts are skipped.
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
        // Only the message fragment instance is kept, so that logout can remove it.
        Fragment fragment = fragmentManager(R.id.main_content, clazz);
        if (cls == FragMessage.class) {
            fragMessage = (FragMessage) fragment;
        }
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) {
            // Clearing cls before reselecting gets past the same-class check. For example, the
            // messages tab is rebuilt under the new login.
            Class current = cls;
            cls = null;
            selectDrawerCls(layoutId, current);
        } else {
            if (null != fragMessage) {
                // Removing the fragment with commitAllowingStateLoss still works if the state has
                // already been saved. Home is then selected, because work and messages need a
                // login.
                this.getSupportFragmentManager().beginTransaction().remove(fragMessage).commitAllowingStateLoss();
                fragMessage = null;
            }
            this.onViewClicked(mainHomeLyt);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartMain(StartMainEvent event) {
        // A StartMainEvent brings this screen to the front again.
        startActivity(new Intent(this, MainDesignerActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ChatUtils.release(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEmMessage(EMMessage event) {
        // Only messages flagged "screenShare" are handled. An empty conferenceId skips the share
        // screen, and a notification is raised only when no app activity is in the foreground.
        if (event.getBooleanAttribute("screenShare", false)) {
            String conferenceId = event.getStringAttribute("conferenceId", "");
            if (!"".equals(conferenceId)) {
                String extension = event.getStringAttribute("msg_extension", "");
                goScreenShare(conferenceId, extension);
            }
            if (!EaseUI.getInstance().hasForegroundActivies()) {
                EaseUI.getInstance().getNotifier().notify(event);
            }
        }
    }

    public void goScreenShare(String conferenceId, String extension) {
        // Does nothing while a media screen is on top, so a second invite cannot stack another
        // session.
        if (isDuringMediaCommunication()) return;
        String inviter = "";
        String groupId = null;
        String projectCode = null;
        String orderCode = null;
        // optString returns an empty string for missing keys. If parsing throws, inviter stays
        // empty and the three ids stay null.
        try {
            JSONObject jsonObject = new JSONObject(extension);
            inviter = jsonObject.optString("inviter");
            groupId = jsonObject.optString("group_id");
            projectCode = jsonObject.optString("pro_code");
            orderCode = jsonObject.optString("order_no");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 扩展信息解析失败时仍然进入共享屏幕
        ScreenShareActivity.receiveScreenShare(this, conferenceId, inviter, groupId, projectCode, orderCode);
    }

    private boolean isDuringMediaCommunication() {
        // With no foreground activity there can be no media screen on top.
        if (!EaseUI.getInstance().hasForegroundActivies()) {
            return false;
        } else {
            // Compares only the top activity's simple class name with three fixed names.
            String topActivity = EaseUI.getInstance().getTopActivity().getClass().getSimpleName();
            return ("LiveActivity".equals(topActivity)
                    || "ConferenceActivity".equals(topActivity)
                    || "ScreenShareActivity".equals(topActivity));
        }
    }

    @Override
    public void onLoginCallback(boolean success) {

    }
}
