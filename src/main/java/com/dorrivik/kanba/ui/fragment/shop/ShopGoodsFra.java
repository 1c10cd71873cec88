/*
 * Lists a shop's goods in a two-column grid with pull-to-refresh, load-more and a sort bar, and
 * opens the goods detail screen when an item is tapped. getList sends the user id, shop id,
 * current sort code and page; its callback replaces or extends listBeans and switches to the empty
 * view when nothing is loaded. The three sort-bar controls set the shared fields type and sort,
 * then call autoRefresh, so the refresh listener reloads from page 1 with the new code.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.popup.PxPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopGoodsFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.llZh)
    LinearLayout llZh;
    @BindView(R.id.tvSort)
    TextView tvSort;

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

    GoodsAdapter goodsAdapter;
    List<DataListBean> listBeans = new ArrayList<>();
    PxPopup pxPopup;//排序弹框

    private String id;

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_shop;
    }

    @Override
    protected void initView() {

        id=getArguments().getString("id");

        goodsAdapter = new GoodsAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(goodsAdapter);
        // The tapped position indexes listBeans directly, and that item's pid is passed to
        // GoodsDetailAct under the key id.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances only while page is below the totalPage of the last response;
                // otherwise it marks the end of the data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so the callback drops the old items; every sort
                // change also reaches this path through autoRefresh.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);

            }
        });
        recyclerView.setAdapter(goodsAdapter);

        llZh.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this::onClick);

        getList();
    }

    /**
     * Both counters start at 1, so no further page is requested until a response reports a larger
     * total.
     */
    private int page = 1;
    private int totalPage = 1;
    private String sort="";// sort code sent with the product list request
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("sid", id);
        params.put("sort", sort);
        params.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old items are dropped, so a new sort or refresh does not mix with
                // earlier results; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
                // The empty view depends on all items loaded so far, not on the size of this page.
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
            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }


    /**
     * Maps type to a sort code and to the arrow icons of the two sort buttons, resetting the other
     * button's icon to ic_px_wx; a type outside 1 to 4 matches no case and leaves sort and the
     * icons unchanged. autoRefresh then reloads from page 1.
     */
    private void refreshShow() {
        switch (type) {
            case 1:
                sort="2";
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 2:
                sort="3";
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 3:
                sort="4";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);
                break;
            case 4:
                sort="5";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);
                break;
        }

        refreshLayout.autoRefresh();

    }

    private int type;// selected sort option, mapped to sort in refreshShow

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llZh:
                // 排序弹框：综合（sort 为空）或最新（"0"）
                List<DataListBean> sorts = new ArrayList<>();
                // Builds the two popup entries and marks as selected the one whose label equals
                // tvSort's current text, so the popup opens with the current choice highlighted.
                for (String s : new String[]{"综合", "最新"}) {
                    DataListBean bean = new DataListBean();
                    bean.name = s;
                    bean.isSelect = s.equals(tvSort.getText().toString());
                    sorts.add(bean);
                }
                // The callback reads only the first entry: if it is selected, sort becomes "" and
                // tvSort shows the first label; otherwise sort is "0" with the second label. type
                // goes back to 0, so the next tap on flXl or flPrice starts at 1 or 3, and both
                // arrows reset to ic_px_wx.
                pxPopup = new PxPopup(mContext, sorts, getActivity(), false, "", options1 -> {
                    type = 0;
                    sort = options1.get(0).isSelect ? "" : "0";
                    tvSort.setText(options1.get(0).isSelect ? "综合" : "最新");
                    ivXl.setImageResource(R.mipmap.ic_px_wx);
                    ivPrice.setImageResource(R.mipmap.ic_px_wx);
                    refreshLayout.autoRefresh();
                });
                pxPopup.showAsDropDown(llZh);
                break;
            case R.id.flXl:
                // flXl toggles type between 1 and 2, and from any other type, such as 0 or a price
                // state, it starts at 1. E.g. three taps on flXl give 1, 2, 1, and a tap after
                // flPrice gives 1.
                type = type == 1 ? 2 : 1;
                refreshShow();
                break;
            case R.id.flPrice:
                // flPrice does the same with 3 and 4, so sort becomes "4" on the first tap and "5"
                // on the next.
                type = type == 3 ? 4 : 3;
                refreshShow();
                break;
        }
    }
}
