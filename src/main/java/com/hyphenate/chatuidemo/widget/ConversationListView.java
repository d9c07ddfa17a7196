package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The loaded conversations that hold messages, latest first: the contact's nickname (else the id)
 * with the unread count, and a line for the last message that the helper gives (else its text).
 */
public class ConversationListView extends ListView {

    public interface ConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationListHelper helper;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            EMConversation conversation = getItem(position);
            EaseUser contact = DemoHelper.getInstance().getContactList().get(conversation.conversationId());
            String name = contact != null && contact.getNickname() != null ? contact.getNickname() : conversation.conversationId();
            int unread = conversation.getUnreadMsgCount();
            ((TextView) view.findViewById(android.R.id.text1)).setText(unread > 0 ? name + " (" + unread + ")" : name);
            EMMessage last = conversation.getLastMessage();
            String text = helper != null ? helper.onSetItemSecondaryText(last) : null;
            ((TextView) view.findViewById(android.R.id.text2)).setText(text != null ? text
                    : last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            return view;
        }
    };

    public ConversationListView(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void setConversationListHelper(ConversationListHelper helper) {
        this.helper = helper;
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        adapter.notifyDataSetChanged();
    }
}
