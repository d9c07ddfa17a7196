/*
 * Starts JumpActivity with the target fragment class, a title and an optional Bundle packed into
 * its extras, so every secondary page runs inside that one host activity. Every public overload
 * ends in getIntent. They differ in how they start it: a plain start, a start for a result, a
 * start behind a login check, or one that clears the task above an existing host.
 */
package com.evlalia.zfy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.register.FragLogin;

/**
 * 描述：打开二级页面，JumpActivity 按 "fragKey"、"fragTitle"、"data" 显示 fragment
 */
public class JumpUtils {

    public static void setTitleToSwitch(Context context, String title, Class<?> cls) {
        setTitleWithDataSwitch(context, title, cls, null);
    }

    public static void setTitleToSwitch(Context context, String title, Class<?> cls, int requestCode) {
        setTitleWithDataSwitch(context, title, cls, null, requestCode);
    }

    /**
     * @param needLogin true：未登录时打开登录页
     */
    public static void setTitleToSwitch(Context context, String title, Class<?> cls, boolean needLogin) {
        setTitleWithDataSwitch(context, title, cls, null, needLogin);
    }

    public static void setTitleWithDataSwitch(Context context, String title, Class<?> cls, Bundle bundle) {
        context.startActivity(getIntent(context, title, cls, bundle));
    }

    /**
     * context must be an Activity, because startActivityForResult needs one; any other Context
     * throws ClassCastException at the cast.
     */
    public static void setTitleWithDataSwitch(Context context, String title, Class<?> cls, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(getIntent(context, title, cls, bundle), requestCode);
    }

    public static void setTitleWithDataSwitch(Context context, String title, Class<?> cls, Bundle bundle, boolean needLogin) {
        // When login is required but missing, the login page opens with no title. The requested
        // page, its title and its bundle are dropped rather than kept for after login.
        if (needLogin && !LoginUtils.isLogin()) {
            setTitleToSwitch(context, null, FragLogin.class);
        } else {
            setTitleWithDataSwitch(context, title, cls, bundle);
        }
    }

    public static void setTitleToSwitchSingleTop(Context context, String title, Class<?> cls) {
        setTitleToSwitchSingleTop(context, title, cls, null);
    }

    /**
     * 关闭栈中其上的二级页面，新页面单独在顶
     */
    public static void setTitleToSwitchSingleTop(Context context, String title, Class<?> cls, Bundle bundle) {
        // Every secondary page is a JumpActivity, so FLAG_ACTIVITY_CLEAR_TOP matches a
        // JumpActivity already in the task, whatever fragment it shows.
        context.startActivity(getIntent(context, title, cls, bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private static Intent getIntent(Context context, String title, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, JumpActivity.class);
        // The Class is stored as a Serializable extra; with no bundle the data key is left out
        // rather than stored as null.
        intent.putExtra("fragKey", cls);
        intent.putExtra("fragTitle", title);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
