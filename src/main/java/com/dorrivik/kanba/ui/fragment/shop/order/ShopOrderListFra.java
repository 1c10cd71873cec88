/*
 * Shows one page of shop orders for a single state filter, with pull-to-refresh, paged loading,
 * and buttons on each row that run order actions. getList posts the state, page number, user id
 * and optional date range, then either replaces or extends listBeans, the list the adapter
 * displays. Row buttons are dispatched by their label text in onItemDo, which asks for
 * confirmation in a dialog and sends the action through doOrder. A successful action posts
 * DoShopOrderEvent and a date choice posts OrderSelectTimeEvent; both make every registered page
 * reload from page 1, so all tabs stay in step.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoShopOrderEvent;
import com.dorrivik.kanba.event.OrderSelectTimeEvent;
import com.dorrivik.kanba.ui.fragment.order.WuLiuInfoFra;
import com.dorrivik.kanba.ui.fragment.shop.adapter.ShopOrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderListFra extends CachableFrg {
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
    ShopOrderAdapter adapter;
    /**
     * Rows of the loaded pages, in order. The list is cleared when page 1 arrives and extended for
     * later pages, and row positions from the adapter index into it.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    private String state;
    /**
     * Current 1-based page. It is raised before a load-more request and lowered back if that
     * request fails.
     */
    private int page = 1;
    /**
     * Page count from the last response; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    /**
     * Start and end of the date filter. Both are null until a time event arrives, and then kept
     * for every later load.
     */
    private String beginAdtime;
    private String endAdtime;


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registered here so time-filter and refresh events reach this page; unregistered in
        // onDestroy, and registered again in onResume when the pager adds the page back.
        EventBus.getDefault().register(this);
        // The filter string this page sends to the server, set by ShopOrderFra.
        state = getArguments().getString("state");
        adapter = new ShopOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                // States "6" to "9" open ShopShOrderDetailFra and any other state opens
                // ShopOrderDetailFra; for example, state "2" goes to the latter. Both screens
                // receive only the order number.
                switch (listBeans.get(position).state) {
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        ActivitySwitcher.startFragment(getActivity(), ShopShOrderDetailFra.class, bundle);
                        break;
                    default:
                        ActivitySwitcher.startFragment(getActivity(), ShopOrderDetailFra.class, bundle);
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is cast to TextView and its visible text picks the action, so
                // the labels the adapter sets must match the cases in onItemDo exactly.
                TextView tv = (TextView) view;
                onItemDo(tv.getText().toString(), position);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3, no request is sent and the footer is only marked as
                // having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data mark so that paging works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * A label that matches no case does nothing.
     */
    private void onItemDo(String label, int position) {
        Bundle bundle = new Bundle();
        switch (label) {
            case "拒绝":
                // Only OnRightClick sends the request; OnLeftClick does nothing.
                new NormalDialog(mContext, "提示", "确定要拒绝此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // Rejecting sends status "1"; approving, below, sends status "0".
                        orderbackauth(listBeans.get(position).ordernum, "1");
                    }
                }).show();
                break;
            case "同意":
                new NormalDialog(mContext, "提示", "确定要同意此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauth(listBeans.get(position).ordernum, "0");
                    }
                }).show();
                break;
            case "发货":
                // The whole row bean is passed, so DataListBean must remain Serializable.
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), SendGoodsFra.class, bundle);
                break;
            case "确认收货":
                new NormalDialog(mContext, "提示", "确定已经收到退款商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauthreceiving(listBeans.get(position).ordernum);
                    }
                }).show();
                break;
            case "查看物流":
                // state is parsed as an integer, so it must hold digits. Below 5 the first set of
                // logistics fields is used, otherwise the second; for example, state "3" uses
                // logisticscode1 and state "6" uses logisticscode2.
                if (Integer.parseInt(listBeans.get(position).state) < 5) {
                    bundle.putString("logisticscode", listBeans.get(position).logisticscode1);
                    bundle.putString("logisticsnum", listBeans.get(position).logisticsnum1);
                    bundle.putString("logisticstype", listBeans.get(position).logisticstype1);

                } else {
                    bundle.putString("logisticscode", listBeans.get(position).logisticscode2);
                    bundle.putString("logisticsnum", listBeans.get(position).logisticsnum2);
                    bundle.putString("logisticstype", listBeans.get(position).logisticstype2);

                }
                ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                break;
            case "删除订单":
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderdeleteshop(listBeans.get(position).ordernum);
                    }
                }).show();
                break;
            case "联系客户":
                break;
        }
    }

    /**
     * 操作成功刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoShopOrderEvent event) {
        // Reloads from page 1 after any successful order action, including one made on another
        // tab.
        page = 1;
        getList();
    }

    /**
     * 选择时间搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTimeEvent(OrderSelectTimeEvent event) {
        beginAdtime = event.getBeginAdtime();
        endAdtime = event.getEndAdtime();
        // A new range makes the pages already loaded stale, so loading starts over at page 1.
        page = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("state", state);
        // The page number is sent as a string, and the date values may be null before any range is
        // chosen.
        map.put("nowPage", page + "");
        map.put("beginAdtime", beginAdtime);
        map.put("endAdtime", endAdtime);
        mOkHttpHelper.post_json(getContext(), Url.getList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 is never lowered.
                if (page > 1) page--;
                // Both finish calls run because the request may have come from either a refresh or
                // a load-more.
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
                // totalPage arrives as a string; if it is absent, the previous value stays.
                if (bean.totalPage != null)
                    totalPage = Integer.parseInt(bean.totalPage);
                // Page 1 replaces the rows and later pages append to them; for example, after
                // pages 1 and 2 with 10 rows each, the list holds 20.
                if (page == 1)
                    listBeans.clear();
                if (bean.dataList != null)
                    listBeans.addAll(bean.dataList);
                adapter.notifyDataSetChanged();
                // An empty result swaps the list for the no-data view.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as in onFailure, here for a server-reported error.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 订单操作，成功后各列表重新加载
     */
    private void doOrder(String url, Map<String, Object> map) {
        // Each action adds the user id to the caller's map before posting.
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Broadcast instead of reloading only this page, so every registered list page
                // refreshes.
                EventBus.getDefault().post(new DoShopOrderEvent());
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 拒绝同意退款接口
     */
    private void orderbackauth(String ordernum, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        map.put("status", status);
        doOrder(Url.orderbackauth, map);
    }

    /**
     * 商家删除订单
     */
    private void orderdeleteshop(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        doOrder(Url.orderdeleteshop, map);
    }


    /**
     * 确认已收到退款商品
     */
    private void orderbackauthreceiving(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        doOrder(Url.orderbackauthreceiving, map);
    }

    /**
     * EventBus rejects registering the same subscriber twice, so the check in this method avoids
     * repeating the registration already made in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A page the pager adds back keeps its view, so initView does not run again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in initView and onResume; after this call the page receives
        // no more events.
        EventBus.getDefault().unregister(this);
    }
}
