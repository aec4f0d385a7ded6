/*
 * Formats Date values and millisecond stamps with SimpleDateFormat in the default time zone, and
 * computes the first and last day of the current month from a Calendar.
 */
package com.zk.balddeliveryclient.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the device's time zone.
 */
public class DateUtil {

    /**
     * As "yyyy-MM-dd HH:mm:ss".
     */
    public static String getFormatDate(Date date) {
        return getFormatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatDate(Date date, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.CHINA fixes
        // the symbols, not the zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @param millis time stamp in milliseconds
     */
    public static String timeStampToTimeStr(long millis, String pattern) {
        // The stamp is read as milliseconds since the epoch, not seconds.
        return getFormatDate(new Date(millis), pattern);
    }

    /**
     * First day of the current month, "yyyy-MM-dd" (e.g. "2024-02-01").
     */
    public static String getMonthStart() {
        Calendar c = Calendar.getInstance();
        // Only the day changes; the time of day stays but is not printed.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return getFormatDate(c.getTime(), "yyyy-MM-dd");
    }

    /**
     * Last day of the current month, "yyyy-MM-dd" (e.g. "2024-02-29").
     */
    public static String getMonthEnd() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum follows month length and leap years, e.g. 30 for a 30-day month.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getFormatDate(c.getTime(), "yyyy-MM-dd");
    }
}
