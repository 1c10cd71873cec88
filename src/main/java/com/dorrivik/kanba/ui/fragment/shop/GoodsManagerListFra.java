/*
 * Shows one state's goods, loaded page by page from myproductlist, and lets each row open detail,
 * open the edit screen, toggle listing or delete. initView reads the state and wires the adapter
 * and the refresh listeners. onResume, pull-to-refresh and a confirmed action all go through
 * reload, which resets page to 1; load-more increments page. listBeans is the adapter's backing
 * data and is cleared only when a page-1 response arrives. A successful action reloads every
 * sibling list page, so both tabs stay current.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.ShopGoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.shop.adapter.GoodsManagerAdapter;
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
 * 商品管理列表：参数 state 0 出售中 1 已下架；分页，查看、编辑、上下架、删除
 */
public class GoodsManagerListFra extends CachableFrg {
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
    GoodsManagerAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    private String state;
    /**
     * page is the page last requested. totalPage comes from the latest response and starts at 1,
     * so load-more requests nothing until the server reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // state must be a numeric string, because Integer.parseInt throws on anything else;
        // GoodsManagerFra passes "0" or "1".
        state = getArguments().getString("state");
        adapter = new GoodsManagerAdapter(listBeans, Integer.parseInt(state));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The pid is looked up by position in listBeans, so this relies on the adapter showing
        // listBeans in the same order.
        adapter.setOnItemChildClickListener((a, view, position) -> onItemDo(view.getId(), listBeans.get(position).pid));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Example: with totalPage 3, at page 3 load-more only marks no more data, while at
                // page 2 it moves to page 3 and requests it.
                if (page >= totalPage) {
                    layout.setNoMoreData(true);
                    return;
                }
                page++;
                myproductlist();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                reload();
                // Cleared after reload so that a list that had reached its last page can load more
                // again once refreshed.
                layout.setNoMoreData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从详情、编辑返回后刷新
        reload();
    }

    void reload() {
        // With page back at 1, onSuccess clears listBeans before adding the response, so the old
        // rows are replaced rather than appended to.
        page = 1;
        myproductlist();
    }

    /**
     * id is the clicked child view's id. pid goes in a Bundle to the detail activity or the edit
     * fragment, or into the confirmed request.
     */
    private void onItemDo(int id, String pid) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        switch (id) {
            case R.id.tvMore:
                ActivitySwitcher.start(mContext, ShopGoodsDetailAct.class, bundle);
                break;
            case R.id.flEdit:
                ActivitySwitcher.startFragment(mContext, AddGoodsFra.class, bundle);
                break;
            case R.id.flXj:
            case R.id.flSj:
                // 出售中只能下架，已下架只能上架
                if ((id == R.id.flXj) != state.equals("0")) {
                    ToastUtil.show(state.equals("0") ? "商品已上架" : "商品已下架");
                    return;
                }
                confirm(id == R.id.flXj ? "您确定要下架此商品吗？" : "您确定要上架此商品吗？", Url.myproductputon, pid);
                break;
            case R.id.flDelete:
                confirm("您确定要删除此商品吗？", Url.deleteproduct, pid);
                break;
        }
    }

    /**
     * 确认后执行上下架或删除，成功后两个标签页都刷新
     */
    private void confirm(String content, String url, String pid) {
        // Only OnRightClick sends a request; OnLeftClick is empty.
        new NormalDialog(mContext, "温馨提示", content, "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
            @Override
            public void OnLeftClick() {

            }

            @Override
            public void OnRightClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userId);
                map.put("pid", pid);
                mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Walks the parent manager's fragments, which include this page and its
                        // sibling tab, and reloads each list. A goods item that changes state
                        // leaves one tab and appears in the other.
                        for (Fragment f : getParentFragmentManager().getFragments())
                            if (f instanceof GoodsManagerListFra) ((GoodsManagerListFra) f).reload();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
            }
        }).show();
    }

    private void myproductlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("state", state);
        // nowPage is sent as a string, not a number.
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(mContext, Url.myproductlist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run, because the same method serves refresh and load-more and
                // either indicator may be active.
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
                // totalPage keeps its old value when the response omits it.
                if (bean.totalPage != null)
                    totalPage = Integer.parseInt(bean.totalPage);
                // Clearing here rather than in reload keeps the old rows visible until the new
                // first page arrives.
                if (page == 1)
                    listBeans.clear();
                if (bean.dataList != null)
                    listBeans.addAll(bean.dataList);
                adapter.notifyDataSetChanged();
                // The empty view and the list are toggled opposite each other, based on all loaded
                // rows and not only this page.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
