// Stand-in for the Easemob chat SDK's com.hyphenate.EMMessageListener (library not served).
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Told of messages that reach the current user. This stand-in only ever calls onMessageReceived;
 * every method has an empty default, so a listener overrides what it needs.
 */
public interface EMMessageListener {

    default void onMessageReceived(List<EMMessage> messages) {
    }

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }

    default void onReadAckForGroupMessageUpdated() {
    }

    default void onGroupMessageRead(List<EMGroupReadAck> readAckList) {
    }
}
