/*
 * Returns Settings.Secure.ANDROID_ID from the given Context's resolver; the value may be null.
 */
package com.core.rsslib.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class PhoneIdUtils {

    public static String getPhoneId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
