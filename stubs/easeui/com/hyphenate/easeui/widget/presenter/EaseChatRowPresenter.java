// Stand-in for EaseUI 3.x's com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter (library not served).
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Makes the chat row of a kind of message and answers a click on its bubble.
 */
public abstract class EaseChatRowPresenter {

    public EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return onCreateChatRow(context, message, position, adapter);
    }

    protected abstract EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);

    /**
     * Does nothing unless a subclass acts on the click.
     */
    public void onBubbleClick(EMMessage message) {
    }
}
