/*
 * Shows one conversation as a list and sends the text typed in the input. onViewCreated reads the
 * arguments, wires the list and send button, then opens the conversation, fetching server history
 * first when roaming. refreshMessages rebuilds the shown list from the conversation on open, on
 * resume, after each send and, while resumed, on each received message. Rows are built per
 * message: conference invites go to the conference presenter, text bodies parsed as a
 * CustomMessage pick a row by show type, and other messages become a plain TextRow. A tap is
 * routed the same way, with custom links ending in the OnBubbleClickListener or onLoginRoleError.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.chatuidemo.widget.ChatRowConferenceInvitePresenter;
import com.hyphenate.chatuidemo.widget.custom.CustomCRButtonText;
import com.hyphenate.chatuidemo.widget.custom.CustomCRCenterBarkText;
import com.hyphenate.chatuidemo.widget.custom.CustomCRImgTextLink;
import com.hyphenate.chatuidemo.widget.custom.CustomCRImgTextPackage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Chat with one user or group. Arguments: "userId" (the other side), "chatType" (1 chat, 2 group,
 * 3 chat room). Text bodies that hold a CustomMessage are drawn by its msgShowType and a tap on
 * them goes to the OnBubbleClickListener by its linkKey; the link's values are read from its map
 * ("orderNumber", "manuscriptsId", "customerId"). Other text shows as it is.
 */
public class ChatFragment extends Fragment {

    /**
     * Receives taps on custom link bubbles; any id argument is null when the message's map lacks
     * that key or is no map.
     */
    public interface OnBubbleClickListener {
        void onAboutUs();

        void onSelectPackage();

        void onOrderDetail(String orderNumber);

        void onViewAndConfirmation(String orderNumber);

        void onConfirmManuscripts(String manuscriptsId);

        void onDownloadManuscripts(String manuscriptsId, String orderNumber, String customerId);

        void onSelectManuscripts(String manuscriptsId, String orderNumber, String customerId);
    }

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected boolean isRoaming;
    /**
     * Number of messages asked from the server when the conversation opens with roaming on.
     */
    protected int pagesize = 20;
    protected View inputMenu;
    protected View inputMenuLogin;

    private final Gson gson = new Gson();
    private final EaseChatRowPresenter conferencePresenter = new ChatRowConferenceInvitePresenter();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Registered only between onResume and onPause; it ignores the received list and rereads the
     * whole conversation, posting to the UI thread because the adapter is changed there.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            getActivity().runOnUiThread(() -> refreshMessages());
        }
    };
    private OnBubbleClickListener bubbleClickListener;
    /**
     * Stays false unless a subclass sets it, so a USER_TYPE link then calls onLoginRoleError.
     */
    private boolean currentIsCustomer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The plain lifecycle entry always turns roaming on.
        return onCreateView(inflater, container, savedInstanceState, true);
    }

    /**
     * roaming: fetch the conversation's history when it opens.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        // Only recorded here; onConversationInit reads it after the view exists.
        isRoaming = roaming;
        return inflater.inflate(R.layout.chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here; a missing chatType counts as 1, a one-to-one chat.
        fragmentArgs = getArguments();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
        // initView attaches the adapter before onConversationInit fills it, so the first refresh
        // reaches the list.
        initView();
        onConversationInit();
    }

    protected void initView() {
        View view = getView();
        ((ListView) view.findViewById(R.id.chat_message_list)).setAdapter(adapter);
        inputMenu = view.findViewById(R.id.chat_input_menu);
        inputMenuLogin = view.findViewById(R.id.chat_input_login);
        EditText input = view.findViewById(R.id.chat_input_edit);
        view.findViewById(R.id.chat_input_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Empty input sends nothing; the field is cleared before the message goes out.
            if (!TextUtils.isEmpty(text)) {
                input.setText("");
                sendTextMessage(text);
            }
        });
    }

    protected void onConversationInit() {
        EMConversation.EMConversationType type = EaseCommonUtils.getConversationType(chatType);
        // The true flag asks the SDK to create a local conversation when none exists yet, so
        // conversation is set before the first refresh.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (isRoaming) {
            try {
                // A failed fetch is only printed; the locally stored messages are still shown by
                // the refresh below.
                EMClient.getInstance().chatManager().fetchHistoryMessages(toChatUsername, type, pagesize, "");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // The listener is off while paused, so messages that arrived meanwhile appear only through
        // this refresh.
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same listener instance that onResume added.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        bubbleClickListener = listener;
    }

    protected void setCurrentIsCustomer(boolean currentIsCustomer) {
        this.currentIsCustomer = currentIsCustomer;
    }

    /**
     * Called when a message asks for the customer's role and the current user is no customer.
     */
    protected void onLoginRoleError() {
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Uses the same chatType mapping as the conversation lookup, so the message goes to the
        // same kind of chat.
        message.setChatType(EaseCommonUtils.getConversationType(chatType));
        EMClient.getInstance().chatManager().sendMessage(message);
        // Rereads the conversation so the sent message shows at once.
        refreshMessages();
    }

    private void refreshMessages() {
        // The list is rebuilt from scratch each time; with no conversation yet it just empties.
        adapter.messages.clear();
        if (conversation != null) {
            // Opening or refreshing the screen counts every message as read.
            conversation.markAllMessagesAsRead();
            for (EMMessage message : conversation.getAllMessages()) {
                CustomMessage customMessage = toCustomMessage(message);
                // Only custom messages whose show type is CHAT_NOT_SHOW are hidden; messages that
                // are no CustomMessage are always kept.
                if (customMessage == null || !CustomMessage.MsgShowType.CHAT_NOT_SHOW.equals(customMessage.getMsgShowType())) {
                    adapter.messages.add(message);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Null for non-text bodies and for text Gson rejects; a JSON object with unrelated fields
     * still parses, giving a CustomMessage whose missing fields keep their defaults.
     */
    private CustomMessage toCustomMessage(EMMessage message) {
        try {
            if (!(message.getBody() instanceof EMTextMessageBody)) {
                return null;
            }
            return gson.fromJson(((EMTextMessageBody) message.getBody()).getMessage(), CustomMessage.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static boolean isConference(EMMessage message) {
        // An absent attribute defaults to an empty string, so only messages carrying a non-empty
        // conferenceId count.
        return !"".equals(message.getStringAttribute("conferenceId", ""));
    }

    private EaseChatRow createChatRow(EMMessage message, int position) {
        Context context = getContext();
        // Checked before custom parsing, so a conference invite never takes a custom row.
        if (isConference(message)) {
            return conferencePresenter.createChatRow(context, message, position, adapter);
        }
        CustomMessage customMessage = toCustomMessage(message);
        // A null show type becomes an empty string because switching on a null String throws
        // NullPointerException; the empty string falls to the default row.
        String showType = customMessage == null || customMessage.getMsgShowType() == null ? "" : customMessage.getMsgShowType();
        switch (showType) {
            // These five show types all use the button-and-text row.
            case CustomMessage.MsgShowType.BUTTON_TEXT:
            case CustomMessage.MsgShowType.CUSTOMER_CONFIRM_MANUSCRIPT:
            case CustomMessage.MsgShowType.CUSTOMER_DOWNLOAD_MANUSCRIPT:
            case CustomMessage.MsgShowType.CONFIRM_REQUIRE:
            case CustomMessage.MsgShowType.SELECTD_MANUSCRIPTS:
                return new CustomCRButtonText(context, message, position, adapter);
            case CustomMessage.MsgShowType.CENTERED_BARK_TEXT:
                return new CustomCRCenterBarkText(context, message, position, adapter);
            case CustomMessage.MsgShowType.IMG_TEXT_LINK:
                return new CustomCRImgTextLink(context, message, position, adapter);
            case CustomMessage.MsgShowType.IMG_TEXT_PACKAGE:
                return new CustomCRImgTextPackage(context, message, position, adapter);
            default:
                // The custom message's msg when present, else the raw text body, else an empty
                // string for non-text messages; e.g. a text body that is no CustomMessage shows
                // unchanged.
                String text = customMessage != null && customMessage.getMsg() != null ? customMessage.getMsg()
                        : message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
                return new TextRow(context, message, position, adapter, text);
        }
    }

    private void onBubbleClick(EMMessage message) {
        if (isConference(message)) {
            conferencePresenter.onBubbleClick(message);
            return;
        }
        CustomMessage customMessage = toCustomMessage(message);
        // Messages without a custom link, plain text included, do nothing on tap.
        if (customMessage == null || customMessage.getLinkKey() == null) {
            return;
        }
        // Checked before the listener test, so a role error is reported even with no listener set;
        // for a customer the tap does nothing.
        if (CustomMessage.LinkKey.USER_TYPE.equals(customMessage.getLinkKey())) {
            if (!currentIsCustomer) {
                onLoginRoleError();
            }
            return;
        }
        if (bubbleClickListener == null) {
            return;
        }
        // Read once for every link kind; each may be null, and each callback takes only the ones
        // it needs.
        String orderNumber = linkValue(customMessage, "orderNumber");
        String manuscriptsId = linkValue(customMessage, "manuscriptsId");
        String customerId = linkValue(customMessage, "customerId");
        switch (customMessage.getLinkKey()) {
            case CustomMessage.LinkKey.COMPANY_INTRODUCE_KEY:
                bubbleClickListener.onAboutUs();
                break;
            case CustomMessage.LinkKey.ORDER_KEY:
                bubbleClickListener.onSelectPackage();
                break;
            case CustomMessage.LinkKey.SELECT_ORDER_DETAIL_KEY:
                bubbleClickListener.onOrderDetail(orderNumber);
                break;
            case CustomMessage.LinkKey.CONFIRM_REQUIRE:
                bubbleClickListener.onViewAndConfirmation(orderNumber);
                break;
            case CustomMessage.LinkKey.CUSTOMER_CONFIRM_MANUSCRIPT:
                bubbleClickListener.onConfirmManuscripts(manuscriptsId);
                break;
            case CustomMessage.LinkKey.CUSTOMER_DOWNLOAD_MANUSCRIPT:
                bubbleClickListener.onDownloadManuscripts(manuscriptsId, orderNumber, customerId);
                break;
            case CustomMessage.LinkKey.SELECTD_MANUSCRIPTS:
                bubbleClickListener.onSelectManuscripts(manuscriptsId, orderNumber, customerId);
                break;
            // Unknown link keys are ignored.
            default:
                break;
        }
    }

    private static String linkValue(CustomMessage customMessage, String key) {
        // Any non-null value is passed on as its toString(), so a non-string map entry still
        // reaches the callbacks as text.
        Object value = customMessage.getMap() instanceof Map ? ((Map) customMessage.getMap()).get(key) : null;
        return value == null ? null : value.toString();
    }

    private class MessageAdapter extends BaseAdapter {

        /**
         * Refilled only by refreshMessages; the adapter just reads it.
         */
        private final List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so a row's id changes when messages are inserted before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // A fresh row is built on every call and convertView is not reused, so each row's
            // content and click target match the current message.
            EaseChatRow row = createChatRow(message, position);
            row.setUpView();
            // The whole row is the tap target, and the click is routed by message, not by
            // position.
            row.setOnClickListener(v -> onBubbleClick(message));
            return row;
        }
    }

    /**
     * A plain text message in the kit's sent or received row.
     */
    private static class TextRow extends EaseChatRow {

        private final String text;
        private TextView contentView;

        TextRow(Context context, EMMessage message, int position, BaseAdapter adapter, String text) {
            super(context, message, position, adapter);
            this.text = text;
        }

        @Override
        protected void onInflateView() {
            // Picks the kit's received or sent layout from the message direction; onFindViewById
            // then looks up tv_chatcontent in whichever was inflated.
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    com.hyphenate.easeui.R.layout.ease_row_received_message : com.hyphenate.easeui.R.layout.ease_row_sent_message, this);
        }

        @Override
        protected void onFindViewById() {
            contentView = findViewById(com.hyphenate.easeui.R.id.tv_chatcontent);
        }

        /**
         * Status updates are ignored; the row only shows the text given at construction.
         */
        @Override
        protected void onViewUpdate(EMMessage msg) {
        }

        @Override
        protected void onSetUpView() {
            // contentView comes from onFindViewById, so that hook must run before this one; the
            // text is set as a spannable built by EaseSmileUtils.getSmiledText.
            contentView.setText(EaseSmileUtils.getSmiledText(context, text), TextView.BufferType.SPANNABLE);
        }
    }
}
