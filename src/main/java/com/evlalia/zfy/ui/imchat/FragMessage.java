/*
 * Message tab that hosts two child screens, conversations and notices, in one container and
 * switches between them from two tab labels. checkMenu adds each child on its first selection and
 * afterwards only hides and shows them, so both instances are kept. The fragment also shows the
 * user's avatar, reloading it on login status changes and on avatar-change events. Tapping the
 * avatar area opens the account screen for the USER or DESIGNER role.
 */
package com.evlalia.zfy.ui.imchat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.account.FragDesignersAccount;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */

public class FragMessage extends BaseFragment {
    /**
     * -1 means no tab yet, so the first checkMenu(0) is not skipped by the same-position check.
     */
    private int selectMenuPosition = -1;
    /**
     * Colors for the selected and unselected tab labels; the selected label is also drawn at 20sp
     * against 16sp.
     */
    private int selectMenuColor = Color.parseColor("#343439");
    private int normalMenuColor = Color.parseColor("#BAB9BE");

    TextView tvNews;
    TextView tvNotice;
    ImageView ivAvatar;

    private FragConversationList fragConversationList;
    private FragNotice noticeFragment;

    @Override
    public void init(View view) {
        super.init(view);
        setUserInfo();
        // The conversation tab opens by default.
        checkMenu(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_news:
                checkMenu(0);
                break;
            case R.id.tv_notice:
                checkMenu(1);
                break;
            case R.id.fl_avatar:
                // Roles other than USER and DESIGNER do nothing on an avatar tap.
                if ("USER".equals(UserRoleUtils.getUserRole())) {
                    JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                } else if ("DESIGNER".equals(UserRoleUtils.getUserRole())) {
                    JumpUtils.setTitleToSwitch(getActivity(), null, FragDesignersAccount.class, true);
                }
                break;
        }
    }

    //0：消息，1：通知
    private void checkMenu(int position) {
        // Reselecting the current tab returns early, so no duplicate add or empty transaction is
        // made.
        if (position == selectMenuPosition) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (position == 0) {
            tvNews.setTextSize(20);
            tvNotice.setTextSize(16);
            tvNews.setTextColor(selectMenuColor);
            tvNotice.setTextColor(normalMenuColor);
            // Only hides the other child if it was the one showing; on the first call the position
            // is -1, so nothing is hidden.
            if (selectMenuPosition == 1)
                transaction.hide(noticeFragment);
            // Added once; later selections show the kept instance, so its state survives
            // switching.
            if (fragConversationList == null) {
                fragConversationList = new FragConversationList();
                transaction.add(R.id.fl_container, fragConversationList);
            } else {
                transaction.show(fragConversationList);
            }
        } else if (position == 1) {
            tvNews.setTextSize(16);
            tvNotice.setTextSize(20);
            tvNews.setTextColor(normalMenuColor);
            tvNotice.setTextColor(selectMenuColor);
            if (selectMenuPosition == 0)
                transaction.hide(fragConversationList);
            if (noticeFragment == null) {
                noticeFragment = new FragNotice();
                transaction.add(R.id.fl_container, noticeFragment);
            } else {
                transaction.show(noticeFragment);
            }
        }
        // commit runs asynchronously, but the position is updated now so a repeated tap before it
        // runs is still skipped.
        transaction.commit();
        selectMenuPosition = position;
    }

    public void refreshMessage() {
        // Does nothing until the conversation tab has been opened once.
        if (fragConversationList != null) {
            fragConversationList.refresh();
        }
    }

    private void setUserInfo() {
        AuthorizeSmsModel account = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), account.getAvatar(), ivAvatar);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) {
            // 登录
            if (!TextUtils.isEmpty(event.getAvatar())) {
                GlideUtils.displayAvatar(getActivity(), event.getAvatar(), ivAvatar);
            }
        } else {
            // 退出登录
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent event) {
        // Only events of type "AvatarAlter" count; the object's toString is taken as the new
        // avatar path.
        if (TextUtils.equals(event.getType(), "AvatarAlter")) {
            //更新了头像
            GlideUtils.displayAvatar(getActivity(), event.getObject().toString(), ivAvatar);
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_message;
    }
}
