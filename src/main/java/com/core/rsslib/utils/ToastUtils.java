/*
 * Shows toasts from static helpers: plain text toasts raised above the bottom edge, and centred
 * custom-layout toasts, one of which runs a per-second countdown through an RxJava interval.
 * Toasts live in static fields, so a plain and a custom toast can coexist while repeated custom
 * calls reuse one instance with a freshly inflated view. dismiss() is the shared teardown that
 * stops the countdown and cancels both.
 */
package com.core.rsslib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.core.rsslib.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ToastUtils {

    private static Toast toast;
    private static Toast toastCustom;

    private static CompositeSubscription mCompositeSubscription;
    private static long second;

    /**
     * Each call makes a new Toast and overwrites the field without cancelling the old one, so
     * dismiss() cancels only the latest; the y offset is 100 dp converted by ScreenUtils.dip2px.
     */
    private static Toast initToast(CharSequence text, int duration) {
        toast = Toast.makeText(ContextUtils.getContext(), text, duration);
        toast.setText(text);
        toast.setDuration(duration);
        // toast 位置设置
        toast.setGravity(Gravity.BOTTOM, 0, (int) ScreenUtils.dip2px(100));
        return toast;
    }

    public static void showShort(CharSequence text) {
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int text) {
        initToast(ContextUtils.getContext().getResources().getText(text), Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int text) {
        initToast(ContextUtils.getContext().getResources().getText(text), Toast.LENGTH_LONG).show();
    }

    public static void dismiss() {
        // Clearing first stops the countdown ticks, so onDismiss is not called when dismiss() runs
        // before the count ends; nulling the fields makes the next call build new instances.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
            mCompositeSubscription = null;
        }
        if (toastCustom != null) {
            toastCustom.cancel();
            toastCustom = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static Toast showToastEvaluate(Context context, String text) {
        // The Toast is created once from ContextUtils' context and reused, while the view is
        // inflated from the caller's context each time.
        if (toastCustom == null)
            toastCustom = new Toast(ContextUtils.getContext());
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        TextView tvText = (TextView) view.findViewById(R.id.toast_custom_tv);
        if (!TextUtils.isEmpty(text))
            tvText.setText(text);
        else
            tvText.setVisibility(View.GONE);
        // 设置toastCustom显示的View
        toastCustom.setView(view);
        // 设置toastCustom显示位置
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.setDuration(Toast.LENGTH_SHORT);
        toastCustom.show();
        return toastCustom;
    }

    public static Toast showToastCustomer(Context context, String text, int res) {
        if (toastCustom == null)
            toastCustom = new Toast(ContextUtils.getContext());
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.toast_custom_iv);
        TextView tvText = (TextView) view.findViewById(R.id.toast_custom_tv);
        if (!TextUtils.isEmpty(text))
            tvText.setText(text);
        else
            tvText.setVisibility(View.GONE);
        // A res of 0 or below hides the icon.
        if (res > 0)
            ivIcon.setImageResource(res);
        else
            ivIcon.setVisibility(View.GONE);
        // 设置toastCustom显示的View
        toastCustom.setView(view);
        // 设置toastCustom显示位置
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.setDuration(Toast.LENGTH_SHORT);
        toastCustom.show();
        return toastCustom;
    }

    public static Toast showToastCountdown(Context context, String text, long millis, final ToastListener listener) {
        if (toastCustom == null)
            toastCustom = new Toast(ContextUtils.getContext());
        final TextView tvCountdown;
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_countdown, null);
        TextView tvText = (TextView) view.findViewById(R.id.toast_custom_tv);
        tvCountdown = (TextView) view.findViewById(R.id.toast_custom_cd);
        tvText.setText(text);
        // 设置toastCustom显示的View
        toastCustom.setView(view);
        // 设置toastCustom显示位置
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.setDuration(Toast.LENGTH_LONG);
        toastCustom.show();
        // 倒计时
        second = millis / 1000;
        // Clearing any earlier countdown keeps a single interval decrementing the shared second
        // counter.
        if (mCompositeSubscription != null)
            mCompositeSubscription.clear();
        mCompositeSubscription = new CompositeSubscription();
        // Ticks are observed on the main thread because they update the TextView; the count runs
        // apart from the LENGTH_LONG display time, so the toast can leave the screen before it
        // reaches zero.
        mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (second > 0) {
                    second--;
                    tvCountdown.setText(String.format("弹窗%dS后自动消失", second));
                } else {
                    // clear() unsubscribes the interval, so this branch runs once per countdown;
                    // the field stays set until dismiss() or a new countdown replaces it.
                    if (mCompositeSubscription != null) {
                        mCompositeSubscription.clear();
                        second = 0;
                        if (listener != null)
                            listener.onDismiss();
                    }
                }
            }
        }));
        return toastCustom;
    }


    public interface ToastListener {
        void onDismiss();
    }

}
