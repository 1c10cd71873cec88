/*
 * Shows a shop's product evaluations as a paged list with pull-to-refresh and load-more. initView
 * reads the shop id from the arguments, attaches the adapter to listBeans and loads page 1. Every
 * request goes through getList, whose callback stops both refresh indicators, replaces the list on
 * page 1 or appends on later pages, and switches between the list and the empty view. page and
 * totalPage are shared between the refresh listener and the callback.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsEvaluateAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopCommentFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter and listBeans share one list instance; the callback changes listBeans in place
     * and then only notifies the adapter.
     */
    GoodsEvaluateAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    private String sid;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_scrollview;
    }

    @Override
    protected void initView() {
        sid=getArguments().getString("id");
        adapter = new GoodsEvaluateAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // totalPage comes from the last response. E.g. with totalPage 3, pulls made on
                // pages 1 and 2 fetch pages 2 and 3, and a pull on page 3 only marks that there is
                // no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the callback clear the old items first;
                // setNoMoreData(false) turns load-more back on after it was shut off at the last
                // page.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);

            }
        });
        recyclerView.setAdapter(adapter);

        getList();

    }
    /**
     * Pages start at 1, and totalPage stays 1 until a response reports more, so load-more fetches
     * nothing before the first success.
     */
    private int page = 1;
    private int totalPage = 1;
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("nowPage", page + "");
        params.put("type","2");
        mOkHttpHelper.post_json(getContext(), Url.getproductsevaluatelist, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty state is judged on the whole accumulated list, not this page, so an
                // empty later page leaves the list visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }
}
