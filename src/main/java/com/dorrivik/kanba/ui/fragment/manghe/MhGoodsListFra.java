/*
 * Lists one zone's goods, chosen by the "said" argument, in a two-column staggered grid with
 * pull-to-refresh and paged loading. initView reads the argument, sets up the click and refresh
 * listeners, then loads page 1 through getList. getList replaces the list for page 1, appends for
 * later pages, and switches between the grid and the empty view. The listener and the callbacks
 * share page and totalPage: load-more advances page before the request, and the failure paths step
 * it back.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.MhGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MhGoodsListFra extends CachableFrg {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    MhGoodsAdapter adapter;

    List<DataListBean> listBeans = new ArrayList<>();

    private int page = 1;
    private int totalPage = 1;


    private String said;

    @Override
    protected void initView() {
        // The fragment must be created with arguments holding "said", as MangHeFra.setTab does;
        // without arguments this line fails.
        said = getArguments().getString("said");
        adapter = new MhGoodsAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the zone's saved count into AppConsts.CanCjTimes before the detail screen
                // opens, falling back to "0" if MangHeFra has not stored one yet.
                AppConsts.CanCjTimes = SharePrefUtil.getString(mContext, said, "0");
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).pid);
                bundle.putString("said", said);
                bundle.putInt("type", 2);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 no request is sent and the footer reports no more
                // data; with page 2, page becomes 3 and is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears the no-more-data flag, so load-more
                // works again after the list reached its end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });


        recyclerView.setAdapter(adapter);


        getList();
    }

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_scrollview_margin;
    }


    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("said", said);
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getboxproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the page that load-more advanced, so a failed page 3 leaves page 2
                // and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // totalPage is updated only when the server sends it; otherwise the previous
                // value, 1 at first, still limits load-more.
                if (result.totalPage != null) {
                    totalPage = Integer.parseInt(result.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, which covers both the first load and a
                // pull-to-refresh; later pages append.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }

                adapter.notifyDataSetChanged();

                // The empty view replaces the grid only when nothing has been loaded at all,
                // including after a refresh that returns no items.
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
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

}
