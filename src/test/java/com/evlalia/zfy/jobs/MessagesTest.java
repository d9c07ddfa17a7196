/*
 * Checks the user's message tab against the chat client. Each test first empties the conversations
 * of account im1. Other accounts then send text to it by logging in as the sender, sending and
 * logging out again. The tests build adapter rows directly to read the conversation list and the
 * chat screen, compare them with the sent bodies, and follow the activity each click starts.
 * Message bodies are JSON written with single quotes and converted before sending; a button-row
 * body nests a second JSON document as a string.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderList;
import com.evlalia.zfy.ui.imchat.FragChatListActivity;
import com.evlalia.zfy.ui.imchat.FragConversationList;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;

public class MessagesTest extends JobTest {

    /**
     * Callback that does nothing on success, error or progress; the chat logins here pass it
     * because their outcome is never checked.
     */
    private static final EMCallBack NONE = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** The chat stand-in keeps its accounts for the whole run: start with no messages for the user "im1". */
    @Before
    public void emptyChats() {
        // Logging out first drops any account an earlier test left signed in, so the cleanup below
        // runs as im1.
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login("im1", "", NONE);
        EMClient.getInstance().chatManager().loadAllConversations();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            conversation.clearAllMessages();
        }
        EMClient.getInstance().logout(false);
        login("USER");
    }

    /** A designer's chat message to the user, its body the JSON the app's messages carry. */
    private static void receive(String from, String body) throws InterruptedException {
        EMClient.getInstance().login(from, "", NONE);
        // Turning single quotes into double quotes makes the body valid JSON: {'msg':'x'} is sent
        // as {"msg":"x"}.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(body.replace('\'', '"'), "im1"));
        EMClient.getInstance().logout(false);
        // The 5 ms pause keeps two receives in a row from landing in the same millisecond, which
        // the latest-first order checked below depends on.
        Thread.sleep(5);
    }

    /**
     * Finds the conversation list among the child fragments of the tab shown in main and returns
     * its root view as a ListView; if none is found it throws, so the test stops with a plain
     * message.
     */
    private static ListView conversations(MainUserActivity main) {
        for (Fragment fragment : shown(main).getChildFragmentManager().getFragments()) {
            if (fragment instanceof FragConversationList) {
                return (ListView) fragment.getView();
            }
        }
        throw new AssertionError("no conversation list");
    }

    private static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter build a fresh row for the position, and the text of
        // the given view id is read from that row.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private static FragChatListActivity openChat(int position) {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_msg_lyt);
        conversations(main).performItemClick(null, position, position);
        return follow(main);
    }

    @Test
    public void theConversationsListByLatestAndAChatShowsItsMessagesAndSends() throws InterruptedException {
        receive("d201", "{'msg':'样稿已上传','msgShowType':'ORDINARY_TEXT'}");
        receive("d202", "{'msg':'请确认需求','msgShowType':'ORDINARY_TEXT'}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_msg_lyt);
        ListView list = conversations(main);
        assertEquals(2, list.getCount());
        // d202 was received last, so its conversation heads the list at row 0 and d201 falls to
        // row 1, which is clicked below.
        assertEquals("d202 (1)", row(list, 0, android.R.id.text1));
        assertEquals("请确认需求", row(list, 0, android.R.id.text2));

        list.performItemClick(null, 1, 1);
        FragChatListActivity chat = follow(main);
        assertEquals("d201", text(chat, R.id.tv_title));
        assertEquals("d201", request("easemob/pageImChatList").param("toUser"));
        ListView messages = chat.findViewById(R.id.chat_message_list);
        assertEquals("样稿已上传", row(messages, 0, com.hyphenate.easeui.R.id.tv_chatcontent));

        type(chat, R.id.chat_input_edit, "今晚改好");
        click(chat, R.id.chat_input_send);

        // The count goes from one to two: the message received from d201 plus the one just sent.
        assertEquals(2, messages.getCount());
        assertEquals("今晚改好", row(messages, 1, com.hyphenate.easeui.R.id.tv_chatcontent));
        assertEquals(EMMessage.Status.SUCCESS, ((EMMessage) messages.getAdapter().getItem(1)).status());
        assertEquals("", text(chat, R.id.chat_input_edit));
    }

    @Test
    public void aButtonRowMessageShowsItsLinkAndOpensTheOrders() throws InterruptedException {
        // In this Java string each \\' is a backslash and a quote, and receive turns it into \".
        // The msg field therefore holds an escaped JSON document with title, intro and createTime.
        receive("d203", "{'msgShowType':'BUTTON_TEXT','linkKey':'SELECT_ORDER_DETAIL_KEY','map':{'orderNumber':'PO-1002'},"
                + "'msg':'{\\'title\\':\\'订单已创建\\',\\'intro\\':\\'系列设计套餐\\',\\'createTime\\':\\'2024-05-02\\'}'}");
        FragChatListActivity chat = openChat(0);
        ListView messages = chat.findViewById(R.id.chat_message_list);
        View button = messages.getAdapter().getView(0, null, messages);

        assertEquals("查看订单信息", text(button, R.id.tv_link));
        assertEquals("2024-05-02", text(button, R.id.tv_hint));
        assertEquals(View.GONE, button.findViewById(R.id.iv_userhead).getVisibility());
        assertEquals(View.INVISIBLE, button.findViewById(R.id.msg_status).getVisibility());

        button.performClick();
        JumpActivity orders = follow(chat);
        assertEquals(FragOrderList.class, shown(orders).getClass());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws InterruptedException {
        receive("d201", "{'msg':'样稿已上传','msgShowType':'ORDINARY_TEXT'}");
        FragChatListActivity chat = openChat(0);

        // Sending with an empty input must change neither the chat list nor the stored
        // conversation; both stay at the one received message.
        click(chat, R.id.chat_input_send);

        assertEquals(1, ((ListView) chat.findViewById(R.id.chat_message_list)).getCount());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("d201", EMConversation.EMConversationType.Chat, false).getAllMessages().size());
    }
}
