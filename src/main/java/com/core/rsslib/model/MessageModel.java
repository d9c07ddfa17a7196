/*
 * Event carrying one MessageUtils.Type value, fixed at construction.
 */
package com.core.rsslib.model;

import com.core.rsslib.utils.MessageUtils;

/**
 * 消息刷新事件
 */
public class MessageModel {
    private MessageUtils.Type type;

    public MessageModel(MessageUtils.Type type) {
        this.type = type;
    }
}
