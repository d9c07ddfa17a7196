/*
 * Renders a card row from JSON nested in two layers: the text body parses as a CustomMessage, and
 * its msg string parses again as a SubCustomMessage that supplies title, intro and createTime.
 * msgShowType chooses the link label, the hint, the accent color and whether the avatar shows. For
 * SELECTD_MANUSCRIPTS, createTime is read as an epoch-millisecond deadline. An RxJava interval
 * then counts it down once a second on the main thread until it expires. The subscription is
 * released each time the row is set up again and when the row leaves the window.
 */
package com.hyphenate.chatuidemo.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.core.rsslib.utils.TimeUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.chatuidemo.domain.SubCustomMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CustomCRButtonText extends EaseChatRow {

    /**
     * Holds the running countdown subscription. It stays null until the first countdown starts and
     * is not cleared after unsubscribe.
     */
    private Subscription observable;
    /**
     * Milliseconds left before the selection expires; zero or less means expired.
     */
    private long deadline;
    private View viewLeft;
    private TextView tvLink;
    private TextView tvContent;
    private TextView tvHint;

    public CustomCRButtonText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_button_text, this);
    }

    @Override
    protected void onFindViewById() {
        tvContent = findViewById(R.id.tv_content);
        tvHint = findViewById(R.id.tv_hint);
        tvLink = findViewById(R.id.tv_link);
        viewLeft = findViewById(R.id.view_left);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Any status not listed leaves the progress and status views unchanged.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
        }
    }

    /**
     * CREATE uses GONE but SUCCESS uses INVISIBLE, so the status view takes layout space only
     * after SUCCESS.
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.INVISIBLE);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSetUpView() {
        // The reset and unsubscribe run first, so a countdown from an earlier setup of this row
        // stops before the new content is drawn.
        deadline = 0;
        unsubscribe();
        Gson gson = new Gson();
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        CustomMessage customMessage = gson.fromJson(txtBody.getMessage(), CustomMessage.class);

        // The msg field must itself hold a JSON object with title, intro and createTime.
        SubCustomMessage subCustomMessage = gson.fromJson(customMessage.getMsg(), SubCustomMessage.class);
        Spannable span = EaseSmileUtils.getSmiledText(context, subCustomMessage.getTitle() + "\n" + subCustomMessage.getIntro());
        tvContent.setText(span, TextView.BufferType.SPANNABLE);
        // msgShowType must not be null, because a switch on a null String throws
        // NullPointerException. Any unmatched value falls to default and leaves the hint, link and
        // colors as they were.
        switch (customMessage.getMsgShowType()) {
            case CustomMessage.MsgShowType.CUSTOMER_CONFIRM_MANUSCRIPT:
                tvHint.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getCreateTime()), TextView.BufferType.SPANNABLE);
                tvHint.setTextColor(Color.parseColor("#5F686E"));
                tvLink.setText("进入确认");
                viewLeft.setBackgroundColor(Color.parseColor("#50E3C2"));
                userAvatarView.setVisibility(View.VISIBLE);
                break;
            case CustomMessage.MsgShowType.CUSTOMER_DOWNLOAD_MANUSCRIPT:
                tvHint.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getCreateTime()), TextView.BufferType.SPANNABLE);
                tvHint.setTextColor(Color.parseColor("#5F686E"));
                tvLink.setText("进入下载");
                viewLeft.setBackgroundColor(Color.parseColor("#50E3C2"));
                userAvatarView.setVisibility(View.VISIBLE);
                break;
            case CustomMessage.MsgShowType.BUTTON_TEXT:
                tvHint.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getCreateTime()), TextView.BufferType.SPANNABLE);
                tvHint.setTextColor(Color.parseColor("#5F686E"));
                tvLink.setText("查看订单信息");
                viewLeft.setBackgroundColor(Color.parseColor("#50E3C2"));
                userAvatarView.setVisibility(View.GONE);
                break;
            case CustomMessage.MsgShowType.CONFIRM_REQUIRE:
                tvHint.setText(EaseSmileUtils.getSmiledText(context, subCustomMessage.getCreateTime()), TextView.BufferType.SPANNABLE);
                tvHint.setTextColor(Color.parseColor("#5F686E"));
                tvLink.setText("查看并确认");
                viewLeft.setBackgroundColor(Color.parseColor("#50E3C2"));
                userAvatarView.setVisibility(View.GONE);
                break;
            case CustomMessage.MsgShowType.SELECTD_MANUSCRIPTS:
                try {
                    // In this case createTime holds an absolute deadline in epoch milliseconds.
                    // Example: a value 5000 ms ahead of now gives deadline 5000 and starts a
                    // countdown. A past or non-numeric value shows the expired state once.
                    long deadlineTime = Long.parseLong(subCustomMessage.getCreateTime());
                    deadline = deadlineTime - System.currentTimeMillis();
                    if (deadline > 0) {
                        // Draws at once, because the interval waits one full second before its
                        // first tick.
                        refreshCountDown();
                        countdown();
                    } else {
                        refreshCountDown();
                    }
                } catch (NumberFormatException e) {
                    refreshCountDown();
                }
                viewLeft.setBackgroundColor(Color.parseColor("#F53F7E"));
                userAvatarView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void countdown() {
        // Each tick subtracts 1000 and redraws. Example: deadline 2500 shows 2500, then 1500, then
        // 500, and at -500 the row switches to expired and the subscription ends.
        observable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    deadline -= 1000;
                    refreshCountDown();
                });
    }

    /**
     * A positive deadline shows the link and a pink countdown. Otherwise the row ends the
     * subscription, hides the link and shows the expired text in gray. That branch also stops the
     * ticks from inside their own callback.
     */
    private void refreshCountDown() {
        if (deadline > 0) {
            tvHint.setTextColor(Color.parseColor("#F53F7E"));
            tvLink.setVisibility(View.VISIBLE);
            tvLink.setText("进入选稿");
            tvHint.setText(EaseSmileUtils.getSmiledText(context, TimeUtils.countDownFormat(deadline) + "后失效"), TextView.BufferType.SPANNABLE);
        } else {
            unsubscribe();
            tvLink.setVisibility(View.GONE);
            tvHint.setText(EaseSmileUtils.getSmiledText(context, "已失效"), TextView.BufferType.SPANNABLE);
            tvHint.setTextColor(Color.parseColor("#5F686E"));
        }
    }

    /**
     * The null check covers a row that has not started a countdown yet.
     */
    private void unsubscribe() {
        if (observable != null) {
            observable.unsubscribe();
        }
    }

    /**
     * Stops the ticks once the row leaves the window, so they no longer update its views.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribe();
    }
}
