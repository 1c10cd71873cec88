/*
 * Null-safe emptiness checks, and joining of list elements by their string values.
 */
package com.dorrivik.baselibrary.utils;

import android.text.TextUtils;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }

    //用分隔符连接成一个字符串
    public static String separateList(List<?> list, String separator) {
        // TextUtils.join calls toString on each element: [1, 2] with "," gives "1,2".
        return TextUtils.join(separator, list);
    }
}
