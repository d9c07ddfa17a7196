/*
 * Renders a plain text message in a standard EaseUI received or sent bubble, chosen by message
 * direction. The text gets a prefix for received or initiated, and it is logged at debug level.
 * The progress, status and ack indicators are hidden on every setup whenever the layout provides
 * them.
 */
package com.hyphenate.chatuidemo.widget.custom;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class CustomCRConferenceText extends EaseChatRow {

    private TextView contentView;

    public CustomCRConferenceText(Context context,EMMessage message,int pos,BaseAdapter adapter) {
        super(context, message, pos,adapter);
    }

    @Override
    protected void onInflateView() {
        // Uses the easeui R imported here, so these layouts and IDs come from the library and not
        // from the app.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_received_message : R.layout.ease_row_sent_message,
                this);

    }

    @Override
    protected void onFindViewById() {
        contentView =  findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        String txtContent = txtBody.getMessage();
        // Logs the raw body text on every setup under the ChatRowDebug tag.
        Log.d("ChatRowDebug","CustomCRConferenceText txtBody="+txtContent);
        //增加接收、发起
        String content = (
                message.direct() == EMMessage.Direct.RECEIVE ? "接收到" : "发起"
                )+txtContent;
        Spannable span = EaseSmileUtils.getSmiledText(context, content);
        //设置内容
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        // Each indicator is hidden only when the superclass found it in the inflated layout.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if(ackedView != null){
            ackedView.setVisibility(View.GONE);
        }
    }
}
