/*
 * Checks TimeUtils' date formatting, parsing and countdown text under fixed default time zones,
 * restoring the JVM's default zone after each test.
 */
package com.core.rsslib.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeUtilsTest {

    /**
     * Captured at construction, before a test changes the default zone, which is JVM-wide and
     * would otherwise leak into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void millis2DateFormatsDigitsAndPassesOtherTextThrough() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // 1609459200000 ms is 2021-01-01 00:00 UTC, so in GMT+8 it formats as 08:00; non-digit
        // text and the empty string come back unchanged.
        assertEquals("2021-01-01", TimeUtils.millis2Date("1609459200000"));
        assertEquals("2021-01-01 08:00", TimeUtils.millis2Date("1609459200000", TimeUtils.TIME_YY_MINUTE));
        assertEquals("2021-01-01", TimeUtils.millis2Date("2021-01-01"));
        assertEquals("", TimeUtils.millis2Date(""));
    }

    @Test
    public void timeZoneCorrectionShiftsByWholeHoursOfTheOffset() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // With correction on, both GMT+8 and GMT-5 show 00:00, the UTC time of the same instant.
        assertEquals("2021-01-01 00:00", TimeUtils.millis2Date("1609459200000", TimeUtils.TIME_YY_MINUTE, true));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        assertEquals("2021-01-01 00:00", TimeUtils.millis2Date("1609459200000", TimeUtils.TIME_YY_MINUTE, true));
    }

    @Test
    public void date2MillisGivesZeroForEmptyOrUnparsableDates() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // Midnight in GMT+8 is 8 hours (28800000 ms) before 1609459200000, giving 1609430400000.
        assertEquals(1609430400000L, TimeUtils.date2Millis("2021-01-01", TimeUtils.TIME_YY_DD));
        assertEquals(0, TimeUtils.date2Millis("", TimeUtils.TIME_YY_DD));
        assertEquals(0, TimeUtils.date2Millis("not a date", TimeUtils.TIME_YY_DD));
    }

    @Test
    public void countDownFormatDoesNotWrapMinutesIntoHours() {
        // 70500 ms is 1 min 10.5 s, shown as 01:10 with the fraction dropped; an hour shows as
        // 60:00.
        assertEquals("01:10", TimeUtils.countDownFormat(70500));
        assertEquals("60:00", TimeUtils.countDownFormat(3600000));
        assertEquals("00:09", TimeUtils.countDownFormat(9999));
    }
}
