// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMMessage (library not served).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A chat message: text body, sender, receiver (a user or a group id), attributes, and on each
 * side its own copy with its direction, send status and unread flag.
 */
public class EMMessage {

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    final String msgId;
    final String to;
    final EMMessageBody body;
    final Map<String, Object> attributes;
    String from;
    EMConversation.EMConversationType chatType = EMConversation.EMConversationType.Chat;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    long msgTime = System.currentTimeMillis();
    volatile boolean unread;

    private EMMessage(String msgId, String to, EMMessageBody body, Map<String, Object> attributes) {
        this.msgId = msgId;
        this.to = to;
        this.body = body;
        this.attributes = attributes;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(UUID.randomUUID().toString(), to, new EMTextMessageBody(content), new HashMap<>());
    }

    /**
     * The copy a receiver keeps: same id, body and attributes, received and unread.
     */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, to, body, new HashMap<>(attributes));
        copy.from = from;
        copy.chatType = chatType;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public void setChatType(EMConversation.EMConversationType chatType) {
        this.chatType = chatType;
    }

    /**
     * Sender of the message; left unset, sending takes the current user.
     */
    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return Type.TXT;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
