/*
 * Renders an image-and-text link card. The text body parses as a CustomMessage and its msg parses
 * again as a SubCustomMessage. Glide loads its thumb into the image view, and its title and intro
 * are shown with emoji spans. Send status is never shown.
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

public class CustomCRImgTextLink extends EaseChatRow {

    private ImageView ivThumb;
    private TextView tvMsg;
    private TextView tvIntro;
    /**
     * Both are overwritten by the parse results on every setup.
     */
    private CustomMessage customMessage;
    private SubCustomMessage subCustomMessage;

    public CustomCRImgTextLink(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_img_text_link, this);
    }

    @Override
    protected void onFindViewById() {
        ivThumb = findViewById(R.id.iv_thumb);
        tvMsg = findViewById(R.id.tv_msg);
        tvIntro = findViewById(R.id.tv_intro);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    public void onSetUpView() {
        Gson gson = new Gson();
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        customMessage = gson.fromJson(txtBody.getMessage(), CustomMessage.class);
        // msg must hold a JSON object with thumb, title and intro.
        subCustomMessage = gson.fromJson(customMessage.getMsg(), SubCustomMessage.class);
        // Glide loads the image asynchronously and ties the request to the lifecycle of the given
        // context.
        Glide.with(context).load(subCustomMessage.getThumb()).into(ivThumb);
        tvMsg.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getTitle()), TextView.BufferType.SPANNABLE);
        tvIntro.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getIntro()), TextView.BufferType.SPANNABLE);
    }
}
