/*
 * Shows the user's collected products as a paged list with pull-to-refresh and load-more. The
 * `page` and `totalPage` fields are shared between the refresh listener and `getList`. Refresh
 * resets `page` to 1; load-more increments it before requesting and steps it back if the request
 * fails. On success, page 1 replaces the list, later pages append to it, and the empty view is
 * toggled to match.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class UserZjFra extends CachableFrg {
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
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * The 1-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more before any response reports no more data instead of requesting
     * page 2.
     */
    private int totalPage = 1;


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_margin_s;
    }

    @Override
    protected void initView() {
        // The list starts with ten empty items; they stay until a page-1 request succeeds and
        // clears them, and they remain if that request fails.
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with page 3 and totalPage 3 no request is sent and the footer shows
                // no more data.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
                // Clears the no-more flag set by an earlier load-more, so paging works again after
                // a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // page is updated before the call; a failed load-more steps it back.
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getmyproductcollList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed load-more from page 2 steps back to 1, so the next load-more asks for
                // page 2 again; a refresh stays on page 1.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing totalPage keeps the previous value; `parseInt` throws if the server
                // sends a non-numeric one.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing on page 1 makes a refresh replace the list rather than append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();

                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();

                // Checked after the merge, so the empty view appears only when the whole list, not
                // just this page, is empty.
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
                // The same rollback as on failure, so a server error does not skip a page.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
