/*
 * Reports language and currency settings: the system language is reduced to one of two codes from
 * the locale of the shared app context, and the currency sign is either yuan or dollar.
 */
package com.evlalia.zfy.utils;

import android.text.TextUtils;

import com.core.rsslib.utils.ContextUtils;

/**
 * 判断语言环境
 */
public class LanguageUtils {
    private static final String zh_CN = "zh_CN";
    private static final String zh = "zh";
    private static final String en = "en";
    private static final String country_zh = "1";
    private static final String country_default = "0";

    private static final String money_zh = "¥";//人民币标识
    private static final String money_en = "$";//美元标识

    /**
     * The first comparison sets the constant against itself, so this returns true on every call.
     */
    public static boolean isZhRegLanguage() {
        // 注册地区固定为中国区
        return TextUtils.equals(country_zh, country_zh) || TextUtils.equals(country_zh, country_default);
    }

    public static boolean isZhSysLanguage() {
        return TextUtils.equals(getSysLanguage(), zh_CN);
    }

    public static String getSysLanguage() {
        String locale = ContextUtils.getContext().getResources().getConfiguration().locale.getLanguage();
        // Any language code ending in zh, such as zh, becomes zh_CN; every other code, such as fr,
        // becomes en.
        String myLocale = locale.endsWith(zh) ? zh_CN : en;
        return myLocale;
    }

    public static String getMoneySign() {
        return money_zh;
    }

    public static String getMoneySign(boolean isZh) {
        return isZh ? money_zh : money_en;
    }
}
