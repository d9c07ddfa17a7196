// Stand-in for EaseUI 3.x's com.hyphenate.easeui.widget.chatrow.EaseChatRow (library not served).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * The view of one message in a chat list. A subclass inflates its layout and finds its views when
 * the row is made; setUpView() then fills them and shows the send status. The common views are
 * found by id where the layout has them (else null): progress_bar, msg_status, iv_userhead, tv_ack.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected EMMessage message;
    protected BaseAdapter adapter;
    protected int position;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected ImageView userAvatarView;
    protected TextView ackedView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        onInflateView();
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        userAvatarView = findViewById(R.id.iv_userhead);
        ackedView = findViewById(R.id.tv_ack);
        onFindViewById();
    }

    public void setUpView() {
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
