/*
 * Formats a millisecond duration as minutes and seconds.
 */
package com.dorrivik.kanba.audio.utils;

import java.util.Locale;

public class SystemUtils {

    /** 毫秒转为 pattern 中的 mm、ss，如 ("mm:ss", 75000) 得 "01:15" */
    public static String formatTime(String pattern, long milli) {
        long s = milli / 1000;
        // Minutes are not capped at 60: 3,725,000 ms gives "62:05".
        return pattern.replace("mm", String.format(Locale.getDefault(), "%02d", s / 60))
                .replace("ss", String.format(Locale.getDefault(), "%02d", s % 60));
    }
}
