/*
 * Shows shop orders matching a search term in a paged, pull-to-refresh list and runs order actions
 * from each row's buttons. The term arrives in the arguments under "keyWord" and is put into the
 * search box. getList reads the box on every request, so the first load, later searches and
 * reloads all use whatever text is typed at that moment. page and totalPage drive load-more: a
 * page-1 result replaces listBeans and later pages are appended. Row buttons are dispatched by
 * their visible text, confirmed in a dialog and sent through doOrder, whose success posts
 * DoShopOrderEvent, which this fragment itself subscribes to in order to reload from page 1.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoShopOrderEvent;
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

public class OrderSearchResultFra extends TitleFragment implements View.OnClickListener {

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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * getList changes this list in place and then notifies the adapter built on it in initView, so
     * the list object is kept for the fragment's life rather than replaced.
     */
    List<DataListBean> listBeans;

    ShopOrderAdapter adapter;
    /**
     * 1-based page sent as nowPage. Refresh, search and order events reset it to 1, and load-more
     * raises it.
     */
    private int page = 1;
    /**
     * Stays 1 until a response carries totalPage, so load-more is refused before the first
     * successful load.
     */
    private int totalPage = 1;//总共多少页


    /**
     * Used only to prefill the search box; requests read the box, not this field.
     */
    String keyWord;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_search_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();

        return rootView;
    }

    private void initView() {
        keyWord = getArguments().getString("keyWord");
        // Subscribes orderEvent, so actions taken here or on SendGoodsFra reload this list.
        EventBus.getDefault().register(this);
        if (keyWord != null){
            etSearch.setText(keyWord);
        }
        listBeans = new ArrayList<>();
        adapter = new ShopOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // ShopOrderDetailFra receives only the tapped row's order number, under
                // "ordernum".
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                ActivitySwitcher.startFragment(getActivity(), ShopOrderDetailFra.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Assumes every child view the adapter reports clicks for is a TextView, because
                // its text selects the action.
                TextView tvBtn = (TextView) view;
                onItemDo(tvBtn.getText().toString(), position);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3, pulls move page from 1 to 2 and then to 3. The next pull finds
                // 3 >= 3 and only marks the footer as having no more data, without a request.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
                // Clears the no-more-data flag set by onLoadMore, so paging works again once page
                // 1 reloads.
                refreshlayout.setNoMoreData(false);
            }
        });

        tvSearch.setOnClickListener(this);
        // Same handler as the search button; onClick tells them apart by view id.
        ivBack.setOnClickListener(this::onClick);
        // Runs after the box is prefilled so that the first request already uses the passed
        // keyword.
        getList();
    }

    /**
     * Matches the button text exactly against the fixed labels below. Text matching no case has no
     * effect.
     */
    private void onItemDo(String label, int position) {
        Bundle bundle;
        switch (label) {
            case "查看物流":

                break;
            case "联系客户":

                break;
            case "发货":
                bundle = new Bundle();
                // Passes the whole row bean as Serializable. SendGoodsFra reads it back under the
                // same "bean" key.
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(getActivity(), SendGoodsFra.class, bundle);
                break;

            case "同意":
                // Only OnRightClick sends the request; it calls orderbackauth with status "0" for
                // this approve dialog.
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
            case "拒绝":

                // Same flow as the approve dialog, but sends status "1".
                new NormalDialog(mContext, "提示", "确定要拒绝此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauth(listBeans.get(position).ordernum, "1");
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
                        orderdeleteshop(listBeans.get(position).ordernum);
                    }
                }).show();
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
        }
    }

    /**
     * Delivered on the main thread because getList's callbacks touch views. Any DoShopOrderEvent
     * restarts the list at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoShopOrderEvent event) {
        page=1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The current box text, trimmed, is the search content, so edits take effect on the next
        // request.
        map.put("content", etSearch.getText().toString().trim());
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(mContext, Url.getList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls are made because the request may have been started by a
                // refresh or by a load-more.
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
                // totalPage is updated only when the server sends it; otherwise the previous value
                // stays.
                if (bean.totalPage != null)
                    totalPage = Integer.parseInt(bean.totalPage);
                // Clearing waits for the response, so old rows stay visible until the new page 1
                // arrives.
                if (page == 1)
                    listBeans.clear();
                if (bean.dataList != null)
                    listBeans.addAll(bean.dataList);
                adapter.notifyDataSetChanged();
                // The empty placeholder and the list are toggled together so that exactly one of
                // them shows.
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

    /**
     * 订单操作，成功后各列表重新加载
     */
    private void doOrder(String url, Map<String, Object> map) {
        // Adds uid to the caller's map, so callers only put in the order-specific fields.
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Triggers orderEvent here, which reloads page 1 with the current search text.
                EventBus.getDefault().post(new DoShopOrderEvent());
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }



    /**
     * Sends only the order number; the list reloads through doOrder's event on success.
     */
    private void orderdeleteshop(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        doOrder(Url.orderdeleteshop, map);
    }

    //审核退款申请
    private void orderbackauth(String ordernum, String agree) {
        // agree becomes the status field, "0" from the approve dialog and "1" from the refuse
        // dialog in onItemDo.
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        map.put("status", agree);
        doOrder(Url.orderbackauth, map);
    }

    //确认收货
    private void orderbackauthreceiving(String ordernum) {
        // Sends the order number for the return-receipt confirmation; on success doOrder reloads
        // the list.
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        doOrder(Url.orderbackauthreceiving, map);
    }

    @Override
    public String getTitleName() {
        return "搜索结果";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                // Back closes the host through act rather than popping this fragment.
                act.finishSelf();
                break;
                case R.id.tv_search:
                    // A new search restarts at page 1 with the current box text, replacing the
                    // shown rows.
                    page = 1;
                    getList();
                    break;
        }
    }
}
