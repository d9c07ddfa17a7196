/*
 * Renders an image-and-text push card with its own layout. The text body parses as a CustomMessage
 * and its msg parses again as a SubCustomMessage. Glide loads its thumb, and its title and intro
 * are shown with emoji spans. Send status updates are ignored.
 */
package com.hyphenate.chatuidemo.widget.custom;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.chatuidemo.domain.SubCustomMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class CustomCRImgTextPackage extends EaseChatRow {

    private ImageView ivThumb;
    private TextView tvMsg;
    private TextView tvIntro;
    /**
     * Replaced on every setup. The nested SubCustomMessage stays local to onSetUpView.
     */
    private CustomMessage customMessage;

    public CustomCRImgTextPackage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_img_text_package, this);
    }

    @Override
    protected void onFindViewById() {
        // The explicit casts are redundant with the generic findViewById but do no harm.
        ivThumb = (ImageView) findViewById(R.id.iv_thumb);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvIntro = (TextView) findViewById(R.id.tv_intro);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    public void onSetUpView() {
        Gson gson = new Gson();
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        customMessage = gson.fromJson(txtBody.getMessage(), CustomMessage.class);
        // msg must itself be JSON with thumb, title and intro, since the card reads only that
        // inner object.
        SubCustomMessage subCustomMessage = gson.fromJson(customMessage.getMsg(), SubCustomMessage.class);
        // The load completes asynchronously through Glide and follows the lifecycle of the given
        // context.
        Glide.with(context).load(subCustomMessage.getThumb()).into(ivThumb);
        tvMsg.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getTitle()), TextView.BufferType.SPANNABLE);
        tvIntro.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getIntro()), TextView.BufferType.SPANNABLE);
    }
}
