/*
 * Text button for requesting an SMS code. The sending flag blocks repeat clicks from the click
 * until the send fails or the countdown ends, so the caller must call sendSmsComplete once the
 * request triggered by the listener finishes. countdownEndTime is an absolute elapsedRealtime
 * deadline, so the timer can resume with the remaining time after the view is re-attached.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取短信验证码按钮：点击后请求发送，发送成功后倒计时 60 秒才能再次获取
 */
public class SmsRequestView extends AppCompatTextView {
    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    private OnSendSmsListener listener;
    private boolean sending;
    private CountDownTimer timer;
    private long countdownEndTime;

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
        // With no listener set, a click does nothing here beyond the normal click handling.
        if (!sending && listener != null) {
            sending = true;
            setText("发送中…");
            listener.onSendSms();
        }
        // super.performClick still runs on every click, so any other click listener fires even
        // while a send is pending.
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
        // elapsedRealtime is not affected by wall-clock changes, so the deadline holds if the user
        // changes the system time.
        countdownEndTime = SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS;
        startCountdown(COUNTDOWN_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Zero means no countdown is running.
        if (countdownEndTime > 0) {
            // If the deadline passed while the view was detached, the remainder is zero or
            // negative, and CountDownTimer then calls onFinish at once.
            startCountdown(countdownEndTime - SystemClock.elapsedRealtime());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks from updating a detached view; countdownEndTime is kept for the
        // next attach.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startCountdown(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,980 ms shows 60 and 1 ms shows 1, so the label
                // never reads 0 before onFinish.
                setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countdownEndTime = 0;
                sending = false;
                setText("重新获取");
            }
        }.start();
    }
}
