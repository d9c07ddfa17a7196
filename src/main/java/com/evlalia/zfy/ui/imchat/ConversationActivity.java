/*
 * Conversation-list screen. It sets the title and back action, places FragConversationList in
 * fl_container and forwards message refreshes to that fragment.
 */
package com.evlalia.zfy.ui.imchat;

import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.IMBaseActivity;

/**
 * 会话列表
 */
public class ConversationActivity extends IMBaseActivity {

    TextView tvTitle;
    View mTitleBack;

    private FragConversationList fragConversationList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void init() {
        tvTitle.setText("消息");
        mTitleBack.setOnClickListener(v -> finish());
        fragConversationList = (FragConversationList) fragmentManager(R.id.fl_container, FragConversationList.class);
    }

    @Override
    protected void onMessageUIRefresh() {
        // Relies on init having run; before that, the fragment reference is null.
        fragConversationList.refresh();
    }
}
