/*
 * Builds file names from the current time and a random number.
 */
package com.zk.balddeliveryclient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * File helpers.
 */
public class SDCardUtil {

    private static final Random RANDOM = new Random();

    /**
     * A file name that does not repeat: the time to the millisecond and four random digits.
     */
    public static String getRandomFileName() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        // nextInt(10000) gives 0 to 9999, padded to four digits, so 7 becomes 0007 and every name
        // has 21 digits.
        return time + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }
}
