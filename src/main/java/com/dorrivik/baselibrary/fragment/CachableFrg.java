/*
 * Base fragment that inflates its layout once per instance and returns that same view on later
 * onCreateView calls, as when it is shown again in a pager or tab. On attach it reads the user id
 * and the location from SharePref, with fixed fallbacks. Only userId is read again on resume, so
 * city, province, lat and lng keep the values they had at attach time.
 */
package com.dorrivik.baselibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;

import butterknife.ButterKnife;

/**
 * 页面/标签页基类：第一次创建时 inflate rootLayout()、绑定视图并调用 initView()，之后复用同一个视图
 */
public abstract class CachableFrg extends Fragment {
    protected Context mContext;
    protected View rootView;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    /** 当前用户 id，未登录为 null 或 "" */
    protected String userId;
    /** 定位的城市、省份、纬度、经度 */
    protected String city;
    protected String province;
    protected String lat;
    protected String lng;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        userId = SharePrefUtil.getString(context, "uid", null);
        city = SharePrefUtil.getString(context, "city", "郑州市");
        province = SharePrefUtil.getString(context, AppConsts.province, "");
        lat = SharePrefUtil.getString(context, "lat", "39.91095");
        lng = SharePrefUtil.getString(context, "lng", "116.403981");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still sit in its old container. It is detached from that parent first,
        // because adding a view that already has a parent to another one throws.
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录、退出后重新读取
        userId = SharePrefUtil.getString(mContext, "uid", null);
    }
}
