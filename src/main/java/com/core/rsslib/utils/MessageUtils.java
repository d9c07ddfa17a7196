/*
 * Enum with a single constant, ease, which is the type MessageModel carries.
 */
package com.core.rsslib.utils;

/**
 * 消息相关类型
 */
public class MessageUtils {

    public enum Type {
        ease
    }
}
