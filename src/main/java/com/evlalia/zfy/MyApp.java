/*
 * Application start-up: after the chat base class initialises, onCreate sets the shared context
 * and debug flag, then sets up crash reporting, HTTP, object storage, the API client and the other
 * SDKs in a fixed order.
 */
package com.evlalia.zfy;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.SaveManager;
import com.hyphenate.chatuidemo.ChatApp;
import com.karumi.dexter.Dexter;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.evlalia.zfy.api.ApiDomain;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.utils.NetWorkUtils.OkHttpUtil;
import com.evlalia.zfy.utils.Utils;

/**
 * Description: 程序入口
 */

public class MyApp extends ChatApp {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setContext(this);
        // Must come before ApiServiceUtils.init, which reads isDebugMode to choose the HTTP log
        // level.
        ContextUtils.setDebugMode(BuildConfig.ISDEBUG);
        UMConfigure.setLogEnabled(false);//友盟统计
        initCrashReport(BuildConfig.ISDEBUG);
        OkHttpUtil.init();
        initOss(this);
        ApiServiceUtils.init(this);
        // Compares against BuildConfig.BUILD_TYPE, so with the release value shown LeakCanary is
        // not installed.
        if (TextUtils.equals(BuildConfig.BUILD_TYPE, "debug")) {
            LeakCanary.install(this);
        }
        DataManager.init(this);//初始化数据信息
        SaveManager.init(this);
        Dexter.initialize(this);
        ShareSDK.initSDK(this);
        UMConfigure.init(this, 1, ""); // 1: phone device type
    }

    private void initOss(Context context) {
        // Runs on its own thread so that OssUtils.initOss does not block onCreate, and onCreate
        // does not wait for it.
        new Thread(() -> OssUtils.initOss(context, ApiDomain.rss_URL)).start();
    }

    /**
     * 腾讯bugly
     *
     * @param isDebug whether show log
     */
    private void initCrashReport(boolean isDebug) {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = Utils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, whose name equals the package name, uploads reports, and a null
        // process name is treated as the main one.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }
}
