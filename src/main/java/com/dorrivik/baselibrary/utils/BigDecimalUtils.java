/*
 * Parses both strings as BigDecimal so the arithmetic itself is exact. add and subtract turn the
 * result back into a double, while multiply returns an exact two-decimal string.
 */
package com.dorrivik.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on numeric strings.
 */
public class BigDecimalUtils {

    public static Double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static Double subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    //乘积保留两位小数
    public static String multiply(String v1, String v2) {
        // HALF_UP rounding: 1.005 times 3 is 3.015, which becomes "3.02".
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toString();
    }

    //同 BigDecimal.compareTo：小于 -1，等于 0，大于 1
    public static int compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }
}
