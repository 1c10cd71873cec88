/*
 * Base fragment for pages hosted by NaviActivity, which reads getTitleName() once in its onCreate
 * to fill the title bar. On attach it keeps the host as act if the context is a NaviActivity,
 * otherwise act stays null. It also reads the user id and coordinates from SharePref; only userId
 * is refreshed on resume.
 */
package com.dorrivik.baselibrary.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.SharePrefUtil;

/**
 * 带标题的页面，放在 NaviActivity 中，标题取 getTitleName()；子类自己 inflate 到 rootView
 */
public abstract class TitleFragment extends Fragment {
    protected Context mContext;
    /** 所在的 NaviActivity */
    protected NaviActivity act;
    protected View rootView;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    /** 当前用户 id，未登录为 null 或 "" */
    protected String userId;
    /** 定位的纬度、经度 */
    protected String lat;
    protected String lng;

    public abstract String getTitleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof NaviActivity) {
            act = (NaviActivity) context;
        }
        userId = SharePrefUtil.getString(context, "uid", null);
        // These fallback coordinates are used while no location has been stored under "lat" and
        // "lng".
        lat = SharePrefUtil.getString(context, "lat", "39.91095");
        lng = SharePrefUtil.getString(context, "lng", "116.403981");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录、退出后重新读取
        userId = SharePrefUtil.getString(mContext, "uid", null);
    }
}
