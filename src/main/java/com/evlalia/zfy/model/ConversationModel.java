/*
 * Read-only pair of a conversation id and its chat type, both strings that start null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class ConversationModel implements Serializable {
    private String conversationId;
    private String chatType;

    public String getConversationId() {
        return conversationId;
    }

    public String getChatType() {
        return chatType;
    }
}
