/*
 * Screen metrics read from the global Context's display metrics. dip2px scales by density; for
 * example, 10dp at density 3 gives 30px.
 */
package com.core.rsslib.utils;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {
    private static final int DESIGN_WIDTH = 375;

    public static float dip2px(float dp) {
        return dp * ContextUtils.getContext().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return ContextUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ContextUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 按 375 宽的设计稿换算控件宽度，如屏宽 1080 时 98 得 282
     */
    public static int getWidgetWidth(int designWidth) {
        // Multiplies before dividing, so integer division truncates only once.
        return getScreenWidth() * designWidth / DESIGN_WIDTH;
    }
}
