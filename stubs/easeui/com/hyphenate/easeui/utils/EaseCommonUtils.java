// Stand-in for EaseUI 3.x's com.hyphenate.easeui.utils.EaseCommonUtils (library not served).
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {

    /**
     * The app's chat types: 1 a one-to-one chat, 2 a group, any other a chat room.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        }
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
    }
}
