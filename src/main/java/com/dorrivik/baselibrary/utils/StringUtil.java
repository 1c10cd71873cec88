/*
 * Null-or-empty checks and two-decimal formatting of numeric strings.
 */
package com.dorrivik.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }

    //数字字符串保留两位小数
    public static String get2Str(String num) {
        // HALF_UP gives "2.345" → "2.35" and "5" → "5.00"; a non-numeric string throws
        // NumberFormatException.
        return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toString();
    }
}
