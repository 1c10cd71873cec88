/*
 * Parses a date string into epoch milliseconds, returned as a decimal string, using the device's
 * default time zone.
 */
package com.dorrivik.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    //"yyyy-MM-dd HH:mm:ss" 转毫秒时间戳
    public static String dateToStamp(String date) throws ParseException {
        return dateToStamp(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String dateToStamp(String date, String pattern) throws ParseException {
        // Throws ParseException when the start of the text does not match the pattern.
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
    }
}
