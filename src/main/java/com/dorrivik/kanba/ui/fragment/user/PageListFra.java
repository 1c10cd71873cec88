/*
 * Base class for paged lists. Subclasses give the endpoint and the adapter, and may also give a
 * layout and extra parameters; this class owns all loading. onCreateView wires the views, asks the
 * subclass for its adapter and requests page 1. Pull-to-refresh resets to page 1, and load-more
 * advances the page until totalPage is reached. A page-1 response replaces the list and later
 * pages append to it, then showList updates the adapter and the empty view.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 分页列表页：下拉刷新第一页，上拉加载下一页直到 totalPage，空列表显示暂无数据
 */
public abstract class PageListFra extends TitleFragment {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected View llNoData;
    protected BaseQuickAdapter adapter;
    /**
     * Shared with the subclass adapters. It is final, so the adapter's reference stays valid while
     * its content changes.
     */
    protected final List<DataListBean> list = new ArrayList<>();
    /**
     * page is the last requested page and totalPage is the count from the last response. Both
     * start at 1, so load-more stops at once if the server never sends totalPage.
     */
    private int page = 1, totalPage = 1;

    /** 列表接口 */
    protected abstract String url();

    /** 显示 list 的适配器 */
    protected abstract BaseQuickAdapter createAdapter();

    /**
     * The layout must contain the recyclerView, refreshLayout and llNoData ids, because
     * onCreateView looks them up.
     */
    protected int layout() {
        return R.layout.layout_recyclerview;
    }

    /** uid、nowPage 之外的参数 */
    protected void params(Map<String, Object> map) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layout(), container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        llNoData = rootView.findViewById(R.id.llNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // createAdapter runs after rootView is set, so subclasses can look up extra views from it
        // there, as UserCollectFra does.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Example: with totalPage 3 and page 3, this marks no more data and sends no
                // request. With page 2, page becomes 3 and the next page loads.
                if (page >= totalPage) {
                    layout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
        getList();
        return rootView;
    }

    /** 从第一页重新加载 */
    protected void refresh() {
        page = 1;
        // Clears the no-more-data flag that load-more may have set earlier.
        refreshLayout.setNoMoreData(false);
        getList();
    }

    /** 列表变化后刷新显示 */
    protected void showList() {
        adapter.notifyDataSetChanged();
        llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The page number is sent as a string.
        map.put("nowPage", page + "");
        params(map);
        mOkHttpHelper.post_json(mContext, url(), map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Both finish calls run whichever gesture started the request, so neither
                // indicator keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.totalPage != null) {
                    // totalPage arrives as a string. When it is absent, the previous value is
                    // kept.
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // 第一页替换，之后追加
                if (page == 1) {
                    list.clear();
                }
                if (bean.dataList != null) {
                    list.addAll(bean.dataList);
                }
                showList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
