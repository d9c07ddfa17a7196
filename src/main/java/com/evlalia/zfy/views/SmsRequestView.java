package com.evlalia.zfy.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取短信验证码按钮：点击后请求发送，发送成功后倒计时 60 秒才能再次获取
 */
public class SmsRequestView extends AppCompatTextView {
    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    private OnSendSmsListener listener;
    private boolean sending;

    public interface OnSendSmsListener {
        void onSendSms();
    }

    public SmsRequestView(Context context) {
        this(context, null);
    }

    public SmsRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setText("获取验证码");
    }

    public void setOnSendSmsListener(OnSendSmsListener listener) {
        this.listener = listener;
    }

    /**
     * The click may also have a listener bound from outside (ButterKnife), so the send request
     * starts here rather than in an OnClickListener of its own.
     */
    @Override
    public boolean performClick() {
        if (!sending && listener != null) {
            sending = true;
            setText("发送中…");
            listener.onSendSms();
        }
        return super.performClick();
    }

    /**
     * 发送结果：成功开始倒计时，失败可重新获取
     */
    public void sendSmsComplete(boolean success) {
        if (!success) {
            sending = false;
            setText("获取验证码");
            return;
        }
        new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                sending = false;
                setText("重新获取");
            }
        }.start();
    }
}
