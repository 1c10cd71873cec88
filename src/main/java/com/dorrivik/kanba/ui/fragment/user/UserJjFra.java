/*
 * Intro tab of another user's home page. initView posts the viewer's uid and the viewed user's id,
 * taken from the "id" argument, to getmemberinfodetail. It then writes nickname, birthday and join
 * time into three labels with fixed prefixes; on error nothing is shown.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.widget.TextView;

import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 用户主页-简介：参数 id 为所看用户
 */
public class UserJjFra extends CachableFrg {

    @Override
    protected int rootLayout() {
        return R.layout.fra_user_jj;
    }

    @Override
    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The fragment must be created with arguments holding "id", since getArguments() is used
        // directly.
        map.put("taid", getArguments().getString("id"));
        mOkHttpHelper.post_json(mContext, Url.getmemberinfodetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The labels are looked up from rootView inside the callback instead of being kept
                // in fields.
                DataObjectBean bean = resultBean.dataobject;
                ((TextView) rootView.findViewById(R.id.tvNickname)).setText("昵称：" + bean.nickname);
                ((TextView) rootView.findViewById(R.id.tvBirthday)).setText("生日：" + bean.birthday);
                ((TextView) rootView.findViewById(R.id.tvAdtime)).setText("加入时间：" + bean.adtime);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
