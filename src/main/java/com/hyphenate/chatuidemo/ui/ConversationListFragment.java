/*
 * Lists the logged-in chat user's conversations and opens a chat screen for a tapped one. The list
 * view is built in code and refreshed on each resume and whenever the fragment is shown again; a
 * subclass supplies the chat activity through initChatClass.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.widget.ConversationListView;

/**
 * The current chat user's conversations. A tap opens the chat screen that initChatClass() names,
 * with the extras "sjs_user_id", "userId" and "chatType" (1 chat, 2 group, 3 chat room).
 */
public abstract class ConversationListFragment extends Fragment {

    protected ConversationListView conversationListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated; the list view itself is the fragment's whole view.
        conversationListView = new ConversationListView(getContext());
        return conversationListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void initView() {
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
            EMConversation.EMConversationType type = conversation.getType();
            Intent intent = new Intent(getActivity(), initChatClass());
            // Carries the current chat user's id, while userId holds the other side's id.
            intent.putExtra("sjs_user_id", EMClient.getInstance().getCurrentUser());
            intent.putExtra("userId", conversation.conversationId());
            // Chat maps to 1, GroupChat to 2, and every other type, such as a chat room, to 3.
            intent.putExtra("chatType", type == EMConversation.EMConversationType.Chat ? 1 : type == EMConversation.EMConversationType.GroupChat ? 2 : 3);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show and hide get no onResume, so becoming visible triggers the
        // reread here.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Rereads the conversations; before the view exists there is nothing to show yet.
     */
    public void refresh() {
        if (conversationListView != null) {
            conversationListView.refresh();
        }
    }

    /**
     * Subclasses name the chat activity started for each tap.
     */
    protected abstract Class initChatClass();
}
