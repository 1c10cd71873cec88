/*
 * Paged list of the user's reviews, built on PageListFra, where each row's child click offers
 * deletion. After the user confirms, the review's poeid is posted. On success the item is removed
 * from the local list and the view is redrawn without reloading any page.
 */
package com.dorrivik.kanba.ui.fragment.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.adapter.UserEvaluateGoodsAdpter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的评价：分页列表，可删除
 */
public class UserEvaluateFra extends PageListFra {

    @Override
    public String getTitleName() {
        return "我的评价";
    }

    @Override
    protected String url() {
        return Url.getmyproductevaluatelist;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        UserEvaluateGoodsAdpter evaluateAdapter = new UserEvaluateGoodsAdpter(list);
        // Any child view registered as clickable in the adapter opens the delete confirmation; the
        // clicked view's id is not checked.
        evaluateAdapter.setOnItemChildClickListener((a, view, position) ->
                new NormalDialog(mContext, "提示", "确定删除该评价吗？", "删除", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                // The bean is read from list when the user confirms and is passed
                                // on, so the later removal finds it by object, not by position.
                                deletemyevaluate(list.get(position));
                            }
                        }).show());
        return evaluateAdapter;
    }

    private void deletemyevaluate(DataListBean b) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("poeid", b.poeid);
        mOkHttpHelper.post_json(mContext, Url.deletemyevaluate, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Removal is local only; page and totalPage keep their last values.
                list.remove(b);
                showList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
