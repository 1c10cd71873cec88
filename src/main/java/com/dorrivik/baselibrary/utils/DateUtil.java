/*
 * Reads the current date from the device clock in the default time zone; each call builds a fresh
 * Calendar or formatter.
 */
package com.dorrivik.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //1 到 12
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getCurrentDate(String pattern) {
        // Locale.CHINA fixes the locale-dependent text in the pattern, such as month and weekday
        // names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
