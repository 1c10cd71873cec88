/*
 * Shows the DataListBean entries for the order named by the "ordernum" argument, under the title
 * 报价清单. onCreateView inflates the layout and binds views, then initView reads the argument,
 * attaches an adapter over an empty list and sends one POST request. On success the returned
 * dataList is appended to that same list and the adapter is told to redraw. onDestroyView releases
 * the view bindings.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.BjqdAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class OrderBjqdFra extends TitleFragment{

    Unbinder unbinder;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the fragment arguments in initView, so the fragment must be created with a Bundle
     * set through setArguments.
     */
    private String ordernum;

    /**
     * The adapter is built over this same list object, so rows appear by mutating the list and
     * then calling notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    BjqdAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bjqd_order,container,false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){

        ordernum = getArguments().getString("ordernum");

        // A fresh list and adapter are made each time the view is created, so rows from an earlier
        // view are not added twice.
        listBeans = new ArrayList<>();
        adapter = new BjqdAdapter(listBeans);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);


        getcustomizedorderdetaillist();
    }

    private void getcustomizedorderdetaillist(){

        Map<String,Object> map = new HashMap<>();
        // The request body holds just the order number, sent as JSON by post_json.
        map.put("ordernum",ordernum);


        mOkHttpHelper.post_json(getContext(), Url.getcustomizedorderdetaillist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean data) {

                // A null dataList leaves the list unchanged; otherwise the items are appended, for
                // example 3 items on an empty list give 3 rows.
                if (data.dataList != null){

                    listBeans.addAll(data.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings made in onCreateView, after which rv is null.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "报价清单";
    }
}
