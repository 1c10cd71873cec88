/*
 * Shows paged product results for the keyword "content", limited by "sid" when one is given, in a
 * two-column staggered grid, and opens GoodsDetailAct for a tapped product. page and totalPage are
 * shared by the first load, pull-to-refresh and load-more, all of which call getList(). A reply
 * for page 1 replaces listBeans and later pages append. The request uses a plain BaseCallback, so
 * both onFailure and onError stop the refresh and load-more indicators.
 */
package com.dorrivik.kanba.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 搜索结果：按关键词 "content"（有 "sid" 时限该店铺）分页列出商品，点击进商品详情
 */
public class ShopSearchResultFra extends TitleFragment {
    RecyclerView recyclerView;
    ImageView ivNoData;
    TextView tvNoData;
    LinearLayout llNoData;
    SmartRefreshLayout refreshLayout;
    /**
     * Both are read from the arguments once; sid may be null and is then sent as null.
     */
    private String content, sid;
    private HomeGoodsAdapter adapter;
    private final List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Page to request; reset to 1 on refresh, raised by load-more.
     */
    private int page = 1;
    /**
     * Stays 1 until a reply carries totalPage, so load-more stops at page 1 before then.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "搜索结果";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        content = getArguments().getString("content");
        sid = getArguments().getString("sid");
        adapter = new HomeGoodsAdapter(listBeans);
        // Two vertical columns, so items of different heights pack without gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", listBeans.get(position).pid);
            ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Re-enables load-more after an earlier no-more-data state.
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // E.g. with totalPage 3, load-more fetches pages 2 and 3, and the next pull at
                // page 3 only sets no-more-data without a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }
        });
        getList();
        return rootView;
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("content", content);
        map.put("sid", sid);
        // nowPage is sent as a string here.
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // Clearing waits for the page-1 reply, so old results stay on screen until then.
                if (page == 1) {
                    listBeans.clear();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
                // An empty result swaps the grid for llNoData, and any rows swap them back.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors leave listBeans and the visibility of both views unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
