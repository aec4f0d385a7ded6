/*
 * Offers a null-or-empty test across texts, collections and maps, and a table-driven writer of
 * Chinese numerals.
 */
package com.zk.balddeliveryclient.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Small checks and conversions shared by the screens.
 */
public class UtilTool {
    /**
     * The index equals the digit, 0 to 9.
     */
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * True for null, an empty text, an empty collection or an empty map.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Whitespace counts as content: " " is not empty.
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Arrays and all other types are never empty here.
        return false;
    }

    /**
     * Writes 0 to 99 in Chinese numerals: 1 is "一", 10 is "十", 12 is "十二", 20 is "二十", 21 is "二十一".
     */
    public static String convertEnglishNumToChineseNum(int num) {
        // Negative input, or 100 and above, indexes outside the table and throws.
        if (num < 10) {
            return CHINESE_DIGITS[num];
        }
        int tens = num / 10;
        int units = num % 10;
        // 35 gives tens 3 and units 5, so 三 + 十 + 五; a tens digit of 1 is dropped, so 15 gives 十五.
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (units == 0 ? "" : CHINESE_DIGITS[units]);
    }
}
