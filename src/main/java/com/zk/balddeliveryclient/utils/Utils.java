/*
 * Formats decimal texts and rounds doubles for price display, and hands gallery saving to
 * BitmapUtils.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.math.BigDecimal;

/**
 * Price texts and image saving.
 */
public class Utils {

    /**
     * Drops trailing zeros of a decimal text, and the dot if nothing is left after it:
     * "12.50" gives "12.5", "12.00" gives "12", "120" stays "120".
     */
    public static String subZeroAndDot(String s) {
        // Only texts with a dot after the first character are touched, so ".50" stays as is and
        // integers like 120 keep their zeros.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            // Runs after the zeros are gone, so "12.00" becomes "12." and then "12".
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * Rounds to two decimals, half up: 3.14159 gives 3.14, 2.005 gives 2.01.
     */
    public static double initDouble(double value) {
        // Going through String.valueOf uses the shortest decimal text of the double, so 2.005
        // rounds as written and not as its binary value.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Saves the bitmap to the gallery (Pictures) under the given name.
     *
     * @return the name saved under, or "" when saving failed
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        return BitmapUtils.saveBitmapViaMediaStore(bitmap, context, fileName) ? fileName : "";
    }
}
