/*
 * Keeps the application Context passed to init in a static field.
 */
package com.core.rsslib.utils;

import android.content.Context;

/**
 * 本地保存管理（在 Application 中初始化）
 */
public class SaveManager {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
