/*
 * Shows a paged list of refund orders for one state code, with pull-to-refresh, load-more,
 * per-item actions and reloads on order events. initView reads "state", registers on EventBus,
 * wires the adapter over listBeans and loads page 1. getList posts the user id, the state and the
 * page number; its success callback replaces the rows on page 1 or appends them otherwise, then
 * toggles the empty view. Actions are chosen by the tapped child view's label and either open
 * another screen or, after confirmation, call the server and post a DoOrderEvent that makes every
 * registered list, both tabs included, reload page 1. page and totalPage are shared by the refresh
 * listener, the getList callbacks and the event handler.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.OrderAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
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

public class TkshOrderListFra extends CachableFrg {
    Unbinder unbinder;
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
    int position;
    OrderAdapter adapter;
    private String state;

    /**
     * page is 1-based and is the page last requested; totalPage comes from the server, and
     * load-more stops once page reaches it.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Mutated in place and followed by notifyDataSetChanged, so item positions from the adapter
     * index straight into this list.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // "7" or "8" when created by TkshOrderFra; it is sent unchanged as the request filter.
        state = getArguments().getString("state");

        // Paired with unregister in onDestroy; until then this instance receives every
        // DoOrderEvent posted.
        EventBus.getDefault().register(this);

        adapter = new OrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                ActivitySwitcher.startFragment(getActivity(), ShOrderDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-click views must be TextViews, because their label picks the action in
                // onItemDo.
                TextView textView = (TextView) view;
                String text = textView.getText().toString();
                onItemDo(text, position);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is sent and the footer shows no
                // more data; with page 2, page becomes 3 and that page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows, and setNoMoreData(false)
                // re-enables load-more after an earlier end of data.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);

        getList();
    }

    /**
     * 获取退款售后订单列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("state", state);
        // The page number is sent as a string.
        map.put("nowPage", page + "");

        mOkHttpHelper.post_json(getContext(), Url.myorderlist, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The failed page is asked for again on the next load-more.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A missing totalPage keeps the value from the last response; a non-numeric one
                // makes parseInt throw.
                if (bean.totalPage != null)
                    totalPage = Integer.parseInt(bean.totalPage);


                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh or a reload, so the old rows are dropped before the new
                // ones are added. For example, 10 rows shown and 4 returned leaves 4.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();

                // Checked after the merge, so an empty later page keeps the rows already shown.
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
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure: if load-more from page 2 to page 3 fails, page
                // returns to 2 and the next load-more asks for page 3 again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void orderdelete(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.orderdelete, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // orderEvent ignores the event's code, so any post reloads page 1 in every
                // registered list.
                EventBus.getDefault().post(new DoOrderEvent(2));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void cancelorderback(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.cancelorderback, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new DoOrderEvent(7));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * type is the tapped child's label; cases that only break do nothing, and unmatched labels
     * fall through silently.
     */
    private void onItemDo(String type, int position) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "联系客户":
                break;
            case "寄送商品":
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                ActivitySwitcher.startFragment(getActivity(), SendGoodsFra.class, bundle);
                break;
            case "查看物流":
                break;
            case "撤销退款":
                // Only OnRightClick sends the cancel request; OnLeftClick just lets the dialog go.
                new NormalDialog(mContext, "提示", "确定要撤销退款吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        cancelorderback(listBeans.get(position).ordernum);
                    }
                }).show();
                break;
            case "删除订单":
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        orderdelete(listBeans.get(position).ordernum);
                    }
                }).show();
                break;
        }
    }

    /**
     * Delivered on the main thread; resetting page to 1 makes the reload replace rows instead of
     * appending them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(final DoOrderEvent event) {
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, posted DoOrderEvents no longer reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
