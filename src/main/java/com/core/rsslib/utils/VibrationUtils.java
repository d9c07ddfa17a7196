package com.core.rsslib.utils;

/**
 * @Description: 震动工具类
 */
public class VibrationUtils {
}
