/*
 * Shows one text view whose content is the msg field of the CustomMessage JSON held in the
 * message's text body, with emoji spans applied.
 */
package com.hyphenate.chatuidemo.widget.custom;

import android.content.Context;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class CustomCRCenterBarkText extends EaseChatRow {

    private TextView contentView;

    public CustomCRCenterBarkText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_center_bark, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(com.hyphenate.easeui.R.id.tv_chatcontent);
    }

    /**
     * This row does not show send status, and no progress or status view is changed here.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * The body must be an EMTextMessageBody that holds CustomMessage JSON. Here msg is shown as
     * text and not parsed again, unlike in the card rows.
     */
    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) this.message.getBody();
        Gson gson = new Gson();
        CustomMessage customMessage = gson.fromJson(txtBody.getMessage(), CustomMessage.class);
        Spannable span = EaseSmileUtils.getSmiledText(context, customMessage.getMsg());
        contentView.setText(span, TextView.BufferType.SPANNABLE);
    }
}
