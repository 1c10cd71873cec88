/*
 * Shows the processing progress of a customized order: the "ordernum" argument is posted once to
 * Url.getcustomizedorderspeedlist, and the returned steps are appended to list, which WuLiuAdapter
 * renders in a vertical RecyclerView. There is no paging or refresh; the request is made each time
 * the view is created.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.WuLiuAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 定制订单（"ordernum" 参数）的加工进度：各步骤的内容和时间
 */
public class DzOrderJgjdFra extends TitleFragment {

    /**
     * Filled only by the single request; it starts empty, so an error leaves an empty list.
     */
    private List<DataListBean> list = new ArrayList<>();
    private WuLiuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 与报价清单同为一个列表
        rootView = inflater.inflate(R.layout.fra_bjqd_order, container, false);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        adapter = new WuLiuAdapter(mContext, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        getcustomizedorderspeedlist(getArguments().getString("ordernum"));
        return rootView;
    }

    private void getcustomizedorderspeedlist(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        // Only the order number is sent, without a user id.
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.getcustomizedorderspeedlist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing dataList still triggers notifyDataSetChanged, which just redraws the
                // current rows.
                if (resultBean.dataList != null) list.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "加工进度";
    }
}
