// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMChatManager (library not served).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps every account's conversations in memory (the part a chat server would hold) and the
 * current user's loaded ones. Sending files a message in the sender's conversation and a received
 * copy in each receiver's: the user for a one-to-one chat, or every other account that has the
 * group's conversation. Listeners hear of copies that reach the current user.
 */
public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();
    private final Map<String, EMConversation> loaded = new HashMap<>();
    private final Set<EMMessageListener> listeners = new CopyOnWriteArraySet<>();

    EMChatManager() {
    }

    synchronized void openAccount(String user) {
        conversationsOf(user);
    }

    synchronized void closeSession() {
        loaded.clear();
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = accounts.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            accounts.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type) {
        EMConversation conversation = conversationsOf(user).get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            conversationsOf(user).put(id, conversation);
        }
        if (user.equals(EMClient.getInstance().getCurrentUser())) {
            loaded.put(id, conversation);
        }
        return conversation;
    }

    public synchronized void loadAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            loaded.putAll(conversationsOf(user));
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(loaded);
    }

    /**
     * With no user logged in, a made conversation belongs to no account and is kept nowhere.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return createIfNotExists ? new EMConversation(id, type) : null;
        }
        if (!createIfNotExists && !conversationsOf(user).containsKey(id)) {
            return null;
        }
        return conversationOf(user, id, type);
    }

    /**
     * Loads the current user's conversation and answers with up to pageSize of its messages
     * before startMsgId (the latest ones when it is empty); nothing for a conversation it lacks.
     */
    public synchronized List<EMMessage> fetchHistoryMessages(String id, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException("no user logged in");
        }
        if (!conversationsOf(user).containsKey(id)) {
            return new ArrayList<>();
        }
        List<EMMessage> messages = conversationOf(user, id, type).getAllMessages();
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(startMsgId)) {
                end = i;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /**
     * Sends from the message's sender, or else from the current user; with neither the message
     * fails.
     */
    public void sendMessage(EMMessage message) {
        List<EMMessage> received = new ArrayList<>();
        synchronized (this) {
            String user = EMClient.getInstance().getCurrentUser();
            if (message.from == null) {
                message.from = user;
            }
            if (message.from == null) {
                message.status = EMMessage.Status.FAIL;
                return;
            }
            boolean single = message.chatType == EMConversation.EMConversationType.Chat;
            List<String> receivers = new ArrayList<>();
            if (single) {
                receivers.add(message.to);
            } else {
                for (Map.Entry<String, Map<String, EMConversation>> account : accounts.entrySet()) {
                    if (!account.getKey().equals(message.from) && account.getValue().containsKey(message.to)) {
                        receivers.add(account.getKey());
                    }
                }
            }
            message.status = EMMessage.Status.SUCCESS;
            conversationOf(message.from, message.to, message.chatType).appendMessage(message);
            for (String receiver : receivers) {
                EMMessage copy = message.receivedCopy();
                conversationOf(receiver, single ? message.from : message.to, message.chatType).appendMessage(copy);
                if (receiver.equals(user)) {
                    received.add(copy);
                }
            }
        }
        if (!received.isEmpty()) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(received);
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
