/*
 * Conversation list whose preview text comes from a helper set in initView. A text message body is
 * parsed as a JSON CustomMessage and its msg shown. For show types other than ORDINARY_TEXT and
 * CHAT_NOT_SHOW, that msg is parsed again as a SubCustomMessage and its title shown instead.
 * Non-text messages and unparsable bodies give null. initChatClass names FragChatListActivity as
 * the chat class for the base list.
 */
package com.evlalia.zfy.ui.imchat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.chatuidemo.domain.SubCustomMessage;
import com.hyphenate.chatuidemo.ui.ConversationListFragment;

public class FragConversationList extends ConversationListFragment {
    private Gson mGson; // json解析工具

    @Override
    protected void initView() {
        super.initView();
        // All locally stored conversations are loaded into the chat manager before the helper is
        // set.
        EMClient.getInstance().chatManager().loadAllConversations();
        conversationListView.setConversationListHelper(message -> {
            String content = null;
            if (message.getType() == EMMessage.Type.TXT) {
                CustomMessage customMessage = toCustomMessage(((EMTextMessageBody) message.getBody()).getMessage());
                if (customMessage != null) {
                    content = customMessage.getMsg();
                    // E.g. type "ORDINARY_TEXT" shows msg as is; any other type whose msg holds
                    // JSON with a title shows that title, and if the nested parse fails the raw
                    // msg stays.
                    if (!"ORDINARY_TEXT".equals(customMessage.getMsgShowType()) && !"CHAT_NOT_SHOW".equals(customMessage.getMsgShowType())) {
                        SubCustomMessage subCustomMessage = toSubCustomMessage(content);
                        if (subCustomMessage != null) {
                            content = subCustomMessage.getTitle();
                        }
                    }
                }
            }
            return content;
        });
    }

    @Override
    protected Class initChatClass() {
        return FragChatListActivity.class;
    }

    private CustomMessage toCustomMessage(String message) {
        CustomMessage customMessage = null;
        try {
            // One Gson instance is created on first use and shared by both parse helpers.
            if (mGson == null) {
                mGson = new Gson();
            }
            customMessage = mGson.fromJson(message, CustomMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            customMessage = null;
        }
        return customMessage;
    }

    private SubCustomMessage toSubCustomMessage(String message) {
        SubCustomMessage data = null;
        try {
            if (mGson == null) {
                mGson = new Gson();
            }
            data = mGson.fromJson(message, SubCustomMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            data = null;
        }
        return data;

    }
}
