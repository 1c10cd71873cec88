/*
 * Login gate: a non-empty "uid" in shared preferences counts as logged in. Otherwise isLogin opens
 * LoginFra and returns false, so a caller only needs to stop when it gets false.
 */
package com.dorrivik.kanba.utils;

import android.content.Context;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.ui.fragment.login.LoginFra;

/**
 * 登录判断
 */
public class CommentUtil {

    //已登录返回 true；未登录打开登录页并返回 false
    public static boolean isLogin(Context context) {
        if (StringUtil.isNoEmpty(SharePrefUtil.getString(context, "uid", ""))) {
            return true;
        }
        ActivitySwitcher.startFragment(context, LoginFra.class);
        return false;
    }
}
