/*
 * Masks the middle four digits of each 11-digit match; null stays null.
 */
package com.dorrivik.baselibrary.utils;

public class PhoneNumUtils {

    //隐藏手机号中间四位：138****1234
    public static String hindMiddle(String phone) {
        return phone == null ? null : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
