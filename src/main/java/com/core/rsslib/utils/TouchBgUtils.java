/*
 * Runs a listener's onFinish 50 ms after setOnClickListener via a static Handler; removeCallbacks
 * cancels only the latest runnable, since each call overwrites mRunnable.
 */
package com.core.rsslib.utils;

import android.os.Handler;

/**
 * @Description: 按钮点击背景
 */

public class TouchBgUtils {

    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class.
     */
    private static Handler mHandler = new Handler();
    private static Runnable mRunnable;

    public static void setOnClickListener(final OnTouchBgListener onTouchListener) {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (onTouchListener != null)
                    onTouchListener.onFinish();
            }
        };
        mHandler.postDelayed(mRunnable, 50);
    }


    public static void removeCallbacks() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    public interface OnTouchBgListener {
        void onFinish();
    }

}
