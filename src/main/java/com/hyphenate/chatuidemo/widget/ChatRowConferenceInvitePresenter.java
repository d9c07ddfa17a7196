/*
 * Renders every message it handles as a CustomCRConferenceText row and leaves bubble clicks to the
 * EaseChatRowPresenter behavior.
 */
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.widget.custom.CustomCRConferenceText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new CustomCRConferenceText(cxt,message,position,adapter);
    }

    /**
     * Only forwards to the superclass and adds no behavior of its own.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }
}
