/*
 * Static holder for the application Context and a debug flag. getContext() returns null until
 * setContext runs. setContext stores the application context rather than the one passed in, so a
 * passed Activity is not retained.
 */
package com.core.rsslib.utils;

import android.content.Context;

/**
 * 全局 Context 与调试开关（在 Application 中设置）
 */
public class ContextUtils {
    private static Context context;
    private static boolean debugMode;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        ContextUtils.debugMode = debugMode;
    }
}
