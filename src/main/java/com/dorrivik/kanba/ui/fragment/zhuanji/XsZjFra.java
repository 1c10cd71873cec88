/*
 * Shows a paged list of sale albums fetched from Url.getmyproductcollList, with pull-to-refresh
 * and load-more from SmartRefreshLayout. page and totalPage are shared between the refresh
 * listener and getList's callback. Refresh requests page 1, which replaces the list, and load-more
 * requests the next page, which appends to it. Both success and error end the refresh or load
 * animation, and an error also steps page back. The no-data panel swaps in whenever listBeans ends
 * up empty.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.adapter.AudioAdapter;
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
 * 销售专辑
 */
public class XsZjFra extends CachableFrg {

    /**
     * Views bound through XsZjFra_ViewBinding by id from layout_recyclerview_margin_s.
     */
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
    AudioAdapter adapter;
    /**
     * Backing list for adapter; getList clears it and adds to it, then calls notifyDataSetChanged.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page last requested; totalPage comes from the server and starts at 1, so a load-more
     * before the first response marks no more data.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_margin_s;
    }

    @Override
    protected void initView() {
        // Ten empty beans fill the list until the first page-1 response clears them.
        for (int i = 0; i < 10; i++) {
            listBeans.add(new DataListBean());
        }
        adapter = new AudioAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 and totalPage 3, page becomes 3 and is fetched; a later load-more
                // sees 3 < 3 fail and shows no more data.
                if (page < totalPage) {
                    page++;
                    getList();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and turns load-more back on after an earlier
                // no-more-data state.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    //获取列表
    private void getList() {
        Map<String, Object> info = new HashMap<String, Object>();
        // The server receives the page number as a string, for example "2".
        info.put("uid", userId);
        info.put("nowPage", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.getmyproductcollList, info, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed page 3 rolls page back to 2, so the next load-more asks for page 3
                // again; page 1 is never decremented.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean collectionReo) {
                // totalPage is updated only when the server sends it; text that is not a number
                // makes parseInt throw NumberFormatException.
                if (collectionReo.totalPage != null) {
                    totalPage = Integer.parseInt(collectionReo.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 result replaces the list, which drops the placeholders on the first
                // load; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (collectionReo.dataList != null) {
                    listBeans.addAll(collectionReo.dataList);
                }
                adapter.notifyDataSetChanged();
                // An empty list hides the RecyclerView and shows llNoData instead, and a non-empty
                // list does the reverse.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same clean-up as onFailure: stop both animations and roll back page so the
                // request can be retried.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) page--;
            }
        });
    }
}
