/*
 * Converts between millisecond timestamps, date strings and countdown text with SimpleDateFormat
 * in the JVM default time zone. The millis2Date overloads hand back any input that is not a pure
 * digit string unchanged, and date2Millis reports empty or unparsable input as 0. The
 * three-argument millis2Date builds the default zone's raw offset as text through
 * getCurrentTimeZone, createGmtOffsetString and appendNumber, then reads the sign and hours back
 * to shift the timestamp.
 */
package com.core.rsslib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Description: 时间工具类
 */
public class TimeUtils {

    /**
     * HH is the 24-hour clock, so TIME_HH_SS renders 1:05 pm as 13:05:00.
     */
    public static final String TIME_YY_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_YY_HH = "yyyy-MM-dd HH";
    public static final String TIME_YY_MM = "yyyy-MM";
    public static final String TIME_MM_MINUTE = "MM-dd HH:mm";
    public static final String TIME_YY_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String TIME_YY_DD = "yyyy-MM-dd";
    public static final String TIME_HH_MINUTE = "HH:mm";
    public static final String TIME_HH_SS = "HH:mm:ss";

    /**
     * 毫秒时间戳转日期
     *
     * @param time 时间戳
     *
     * @return yyyy-MM-dd 日期
     */
    public static String millis2Date(String time) {
        // Only all-digit strings are parsed, so negative values or already formatted dates come
        // back as given; a digit string above Long.MAX_VALUE makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(time) && time.matches("[0123456789]*")) {
            long mills = Long.parseLong(time);
            time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(mills));
        }
        return time;
    }

    /**
     * 毫秒时间戳转日期
     *
     * @param time   时间戳
     * @param format 日期格式
     *
     * @return 按 format 格式化的日期
     */
    public static String millis2Date(String time, String format) {
        if (!TextUtils.isEmpty(time) && time.matches("[0123456789]*")) {
            long mills = Long.parseLong(time);
            time = new SimpleDateFormat(format, Locale.getDefault()).format(new Date(mills));
        }
        return time;
    }


    public static String getCurrentDate(String format) {
        return formatDate(new Date(), format);
    }

    public static String formatDate(long date, String format) {
        return formatDate(new Date(date), format);
    }

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built per call, so no formatter instance is shared across
        // threads; an invalid pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 毫秒时间戳转日期
     *
     * @param time       时间戳
     * @param format     日期格式
     * @param isTimeZone 是否按当前时区偏移修正
     *
     * @return 按 format 格式化的日期
     */
    public static String millis2Date(String time, String format, boolean isTimeZone) {
        if (!TextUtils.isEmpty(time) && time.matches("[0123456789]*")) {
            long mills = Long.parseLong(time);
            // 按时区的整小时偏移修正
            if (isTimeZone) {
                // getRawOffset excludes daylight saving and only the sign and whole hours are
                // read, so both branches move the timestamp back by the raw offset: at +08:00 the
                // hours text is 08, Integer.valueOf gives 8 and 28800000 ms is subtracted; at
                // -05:00, 18000000 ms is added.
                if (TextUtils.equals(getCurrentTimeZone(true, false, false, false, false), "+")) {
                    mills = mills - Integer.valueOf(getCurrentTimeZone(false, false, true, false, false)) * 60 * 60 * 1000;
                } else if (TextUtils.equals(getCurrentTimeZone(true, false, false, false, false), "-")) {
                    mills = mills + Integer.valueOf(getCurrentTimeZone(false, false, true, false, false)) * 60 * 60 * 1000;
                } else {
                    mills = mills - 28800000;
                }
            }
            time = new SimpleDateFormat(format).format(new Date(mills));
        }
        return time;
    }

    /**
     * 日期转时间戳
     *
     * @param date 传入日期 2015-12-12
     *
     * @return 毫秒时间戳 1450890331000
     */
    public static long date2Millis(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // Parsing uses the default zone, so 2015-12-12 with TIME_YY_DD gives local midnight of
        // that day.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long millis = 0;
        try {
            millis = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取当前时间时区
     */
    private static String getCurrentTimeZone(boolean one, boolean two, boolean three, boolean four, boolean five) {
        TimeZone zone = TimeZone.getDefault();
        return createGmtOffsetString(one, two, three, four, five,
                zone.getRawOffset());
    }


    private static String createGmtOffsetString(boolean includeSign,
                                                boolean includeGmt, boolean includeHours, boolean includeMinuteSeparator, boolean includeMinutes,
                                                int offsetMillis) {
        // Integer division truncates toward zero, so a negative offset stays negative until the
        // sign is split off: -19800000 ms gives minutes -330, sign '-', hours 05, minutes 30, or
        // GMT-05:30 with every flag set.
        int minutes = offsetMillis / 60000;
        char sign = '+';
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        if (includeSign) {
            builder.append(sign);
        }
        if (includeHours) {
            appendNumber(builder, 2, minutes / 60);
        }
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        if (includeMinutes) {
            appendNumber(builder, 2, minutes % 60);
        }
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Left-pads with zeros to count digits without truncating: 5 becomes 05, 123 stays 123.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * 格式化倒计时毫秒数
     *
     * @param millis 毫秒数
     *
     * @return 01：10
     */
    public static String countDownFormat(long millis) {
        // Fractional seconds are dropped and minutes are not capped: 70500 ms gives 70 s, so
        // "01:10"; 6000000 ms gives "100:00".
        long seconds = millis / 1000;
        int minute = (int) (seconds / 60);
        int second = (int) (seconds % 60);
        return (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" + (second < 10 ? "0" + second : String.valueOf(second));
    }
}
