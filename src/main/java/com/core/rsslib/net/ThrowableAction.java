/*
 * Subscriber error callback that logs the throwable. It then closes the shared loading dialog on
 * the main thread and, unless built with false, shows a short retry toast.
 */
package com.core.rsslib.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;

import rx.functions.Action1;

/**
 * rx 订阅的异常处理：关闭加载框，按需提示
 */
public class ThrowableAction implements Action1<Throwable> {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isToast = true;

    public ThrowableAction() {
    }

    public ThrowableAction(boolean isToast) {
        this.isToast = isToast;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("ThrowableAction", "subscription failed", throwable);
        // Posting to the main looper lets call() run on any scheduler thread, because dialog and
        // toast work has to happen on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
                if (isToast) {
                    ToastUtils.showShort("网络异常，请稍后重试");
                }
            }
        });
    }
}
