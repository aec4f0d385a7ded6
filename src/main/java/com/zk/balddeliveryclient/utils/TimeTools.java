/*
 * Turns a millisecond count into zero-padded clock texts and texts with Chinese units by splitting
 * whole seconds with division and remainder.
 */
package com.zk.balddeliveryclient.utils;

import java.util.Locale;

/**
 * Texts of a remaining time given in milliseconds. Negative times count as zero.
 */
public class TimeTools {

    /**
     * Total hours, minutes and seconds: 3725000 ms gives "01:02:05", 90000000 ms gives "25:00:00".
     */
    public static String getCountTimeByLong(long millis) {
        // Milliseconds are truncated, so 1999 ms counts as 1 second; hours are not wrapped at 24.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Days, hours, minutes and seconds: 93784000 ms gives "1天02时03分04秒".
     */
    public static String formatDuring(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Days are not padded: 10 days show as 10天.
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Total minutes and seconds: 905000 ms gives "15分05秒"; zero gives "00分00秒".
     */
    public static String formatDuringMinSec(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Minutes are not capped at 59: 3725000 ms gives 62分05秒.
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }
}
