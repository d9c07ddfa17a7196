/*
 * Calls StatusBarUtils.transparencyBar first, because it resets the bar color to transparent. It
 * then tints the bar black at the given alpha; for example, 102 gives about 40%.
 */
package com.core.rsslib.utils;

import android.app.Activity;
import android.graphics.Color;

/**
 * 沉浸式状态栏，可带半透明黑色遮罩
 */
public class BarUtils {

    /**
     * @param alpha 状态栏黑色遮罩的透明度 0~255，0 为全透明
     */
    public static void setTranslucent(Activity activity, int alpha) {
        StatusBarUtils.transparencyBar(activity);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }
}
