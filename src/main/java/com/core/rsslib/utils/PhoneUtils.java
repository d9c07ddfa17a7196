/*
 * Phone number helpers. Dialing opens the dialer with the number filled in but does not place the
 * call.
 */
package com.core.rsslib.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 手机号校验、格式化与拨号
 */
public class PhoneUtils {

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhone(String phone) {
        // matches() requires the whole string to fit, so spaces or a country prefix fail.
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }

    /**
     * 11 位手机号按 3-4-4 分组，如 "138 0000 0000"；其他内容原样返回
     */
    public static String formatPhone(String phone) {
        if (!isPhone(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is required because the launch uses the application Context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtils.getContext().startActivity(intent);
    }
}
