/*
 * Chat screen that shows FragChatList in fl_container, with the intent extras as its arguments,
 * and titles itself after the chat partner.
 */
package com.evlalia.zfy.ui.imchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.IMBaseActivity;

/**
 * 聊天界面，extras 即 FragChatList 的参数："userId"、"chatType"、"sjs_user_id"、"textMessage"
 */
public class FragChatListActivity extends IMBaseActivity {

    private TextView tvTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_frag_chat_list;
    }

    @Override
    public void init() {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.comm_title_back).setOnClickListener(v -> finish());
        replaceFragment(getIntent().getExtras());
    }

    /**
     * Shows the chat the bundle names in place of the current one.
     */
    public void replaceFragment(Bundle bundle) {
        // A null bundle throws here, and init passes the intent extras, so the screen must be
        // started with extras.
        String userId = bundle.getString("userId");
        // A userId missing from the contact list leaves user null. The title then falls back to
        // the userId, as it also does when the nickname is empty.
        EaseUser user = DemoHelper.getInstance().getContactList().get(userId);
        tvTitle.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : userId);
        FragChatList fragment = new FragChatList();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets a switch happen after the activity has saved its state, at
        // the cost of that change being lost if the state is restored.
        fragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }
}
