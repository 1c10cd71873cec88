/*
 * Keeps per-zone draw counts in shared preferences as decimal strings keyed by the zone's said.
 */
package com.dorrivik.kanba.utils;

import android.content.Context;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.utils.SharePrefUtil;

/**
 * 盲盒抽奖次数（按专区 said 存在 SharePref，由 getspecialarea 写入）
 */
public class CurrentUtils {

    /** 抽奖一次后本地减一，同时更新当前专区可抽次数 */
    public static void reduceCjTimes(Context context, String said) {
        // Clamped at zero: a stored "3" becomes 2, while a stored "0" or a missing key stays 0;
        // the stored value must parse as an integer.
        int n = Math.max(0, Integer.parseInt(SharePrefUtil.getString(context, said, "0")) - 1);
        SharePrefUtil.saveString(context, said, String.valueOf(n));
        // The new count is also copied into the global AppConsts.CanCjTimes.
        AppConsts.CanCjTimes = String.valueOf(n);
    }
}
