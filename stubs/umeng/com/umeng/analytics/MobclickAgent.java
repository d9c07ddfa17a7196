// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (library not served): inert.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
