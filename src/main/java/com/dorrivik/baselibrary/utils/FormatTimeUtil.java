/*
 * Turns milliseconds into unpadded day:hour:minute:second fields; for example, 90061000 gives
 * "1:1:1:1".
 */
package com.dorrivik.baselibrary.utils;

public class FormatTimeUtil {

    //毫秒转 "天:时:分:秒"
    public static String formatLongToTimeStr(long ms) {
        long s = ms / 1000;
        return s / 86400 + ":" + s % 86400 / 3600 + ":" + s % 3600 / 60 + ":" + s % 60;
    }
}
