/*
 * Lists the evaluations of one product, identified by the pid argument, in a pull-to-refresh list
 * loaded page by page. onCreateView inflates the shared recycler layout, binds views with
 * ButterKnife and then calls initView, which sets up the adapter, the refresh and load-more
 * listener and the item click, and requests page 1. getList posts uid, pid and nowPage and merges
 * each reply into listBeans, using the same page and totalPage logic as the product list. Tapping
 * an evaluation opens GoodsEvaluateDetailFra with that item and the isbuy value. getTitleName
 * supplies "评价" as the title.
 */
package com.dorrivik.kanba.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsEvaluateListAdapter;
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

/**
 * 商品评价
 */
public class GoodsEvaluatFra extends TitleFragment {

    /**
     * Holds the handle returned by ButterKnife.bind for this fragment's root view.
     */
    Unbinder unbinder;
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
    /**
     * pid selects whose evaluations are fetched; isbuy is only forwarded to the detail screen.
     */
    private String pid, isbuy;
    GoodsEvaluateListAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    private int page = 1;
    private int totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding must happen before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        pid = getArguments().getString("pid");
        // Defaults to "1" when the arguments have no "isbuy" key.
        isbuy = getArguments().getString("isbuy", "1");

        adapter = new GoodsEvaluateListAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request once the last known page is reached; example: page 2 of 2 marks no
                // more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The whole tapped evaluation object is passed along, so DataListBean must be
                // Serializable.
                bundle.putSerializable("bean", listBeans.get(i));
                bundle.putString("isbuy", isbuy);
                ActivitySwitcher.startFragment(act, GoodsEvaluateDetailFra.class, bundle);
            }
        });

        getList();
    }

    /**
     * Reads page and pid at call time; the load-more path raises page before calling.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", pid);
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductsevaluatelist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the load-more increment so the same page is requested next time.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Without a totalPage in the reply the previous total is kept.
                if (resultBean.totalPage!=null)
                totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the list; later pages are appended after the existing items.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();

                // Shows the empty-state layout when no evaluations are loaded, otherwise the list.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });


    }

    @Override
    public String getTitleName() {
        return "评价";
    }
}
