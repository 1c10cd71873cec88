/*
 * Base activity that keeps itself as mContext, the shared OkHttpHelper and the user id read from
 * the SharePref key "uid". Subclasses can read userId after calling super.onCreate, and onResume
 * reads it again so a login or logout made in another page is seen on return.
 */
package com.dorrivik.baselibrary.act;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity 基类
 */
public class BaseFragAct extends FragmentActivity {
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    /** 当前用户 id，未登录为 null 或 "" */
    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The null default means a missing key gives null, so callers must treat both null and ""
        // as logged out.
        userId = SharePrefUtil.getString(this, "uid", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录、退出后重新读取
        userId = SharePrefUtil.getString(this, "uid", null);
    }

    public void finishSelf() {
        finish();
    }
}
