/*
 * Shows a two-column grid of products for one category id, loaded page by page from the product
 * list endpoint inside a pull-to-refresh layout. initView sets up the adapter, the refresh and
 * load-more listener and the three sort controls, then makes the first request. getList posts uid,
 * cid, sort and nowPage and merges the reply into listBeans, which item clicks also read by
 * position. The sort controls change the sort string and the int type, then call autoRefresh so
 * the list reloads from page one. page and totalPage are shared by the listener and the request
 * callbacks to decide whether another page may be fetched.
 */
package com.dorrivik.kanba.ui.fragment.goods;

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
import com.library.flowlayout.SpaceItemDecoration;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.DisplayUtil;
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

/**
 * 分类商品列表
 */
public class ClassifyGoodsListFra extends CachableFrg implements View.OnClickListener {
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
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.llZh)
    LinearLayout llZh;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    /**
     * Active sort mode: 0 after a choice in the popup, 1 or 2 from the flXl toggle, 3 or 4 from
     * the flPrice toggle; onClick flips between the two values of a pair.
     */
    private int type;
    private String cid;
    /**
     * Sent unchanged as the "sort" field: empty for the popup's first option, "0" for its second,
     * "2" to "5" from refreshShow.
     */
    private String sort = "";
    GoodsAdapter goodsAdapter;
    /**
     * Handed to the adapter constructor and indexed by adapter position in the item click handler,
     * so it must match what the grid shows.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    PxPopup pxPopup;
    /**
     * 1-based page number sent as nowPage; onLoadMore raises it before a request and the failure
     * callbacks lower it again.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more stops at page 1 until a response reports a larger total.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_classify;
    }

    @Override
    protected void initView() {
        // Needs an arguments bundle; getArguments() is null when none was set, and this line would
        // then throw a NullPointerException.
        cid = getArguments().getString("cid");

        goodsAdapter = new GoodsAdapter(listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Gap between cells is 5dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 5)));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The tapped item's pid is passed to the detail screen under the key "id".
                bundle.putString("id", listBeans.get(i).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; clearing the no-more-data flag lets
                // load-more work again after an earlier end was reached.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 no request is sent and the footer is marked
                // as finished.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        llZh.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this::onClick);

        //获取列表数据
        getList();
    }

    /**
     * Reads page and sort at call time, so callers must set both before calling.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cid", cid);
        map.put("sort", sort);
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing totalPage keeps the previous value.
                if (resultBean.totalPage!=null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, later pages append: after page 1 gives 10 items and
                // page 2 gives 10, listBeans holds 20.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                goodsAdapter.notifyDataSetChanged();

                // With no items at all the empty-state layout takes the grid's place, and the
                // reverse once data arrives.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a popup under llZh; only the popup's callback changes sort and reloads.
            case R.id.llZh:
                // 排序弹框：综合（sort 为空）或最新（"0"）
                List<DataListBean> sorts = new ArrayList<>();
                for (String s : new String[]{"综合", "最新"}) {
                    DataListBean bean = new DataListBean();
                    bean.name = s;
                    // Pre-selects the option whose label matches the current text of tvSort.
                    bean.isSelect = s.equals(tvSort.getText().toString());
                    sorts.add(bean);
                }
                pxPopup = new PxPopup(mContext, sorts, getActivity(), false, "", options1 -> {
                    type = 0;
                    // The first option selected means an empty sort; otherwise "0". Both flXl and
                    // flPrice icons go back to ic_px_wx.
                    sort = options1.get(0).isSelect ? "" : "0";
                    tvSort.setText(options1.get(0).isSelect ? "综合" : "最新");
                    ivXl.setImageResource(R.mipmap.ic_px_wx);
                    ivPrice.setImageResource(R.mipmap.ic_px_wx);
                    refreshLayout.autoRefresh();
                });
                pxPopup.showAsDropDown(llZh);
                break;
            case R.id.flXl:
                // Example: type 1 becomes 2; 0, 2, 3 or 4 becomes 1, so the first tap always
                // starts at the first state of the pair.
                type = type == 1 ? 2 : 1;
                refreshShow();
                break;
            case R.id.flPrice:
                // Same toggle for flPrice: 3 becomes 4, any other value becomes 3.
                type = type == 3 ? 4 : 3;
                refreshShow();
                break;
        }
    }

    /**
     * Starts a refresh, then maps type to a sort value and the arrow icons: 1 to "2", 2 to "3", 3
     * to "4", 4 to "5"; the control not in use shows ic_px_wx. A type of 0 matches no case and
     * changes nothing here.
     */
    private void refreshShow() {
        refreshLayout.autoRefresh();

        switch (type) {
            case 1:
                sort = "2";
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 2:
                sort = "3";
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 3:
                sort = "4";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);
                break;
            case 4:
                sort = "5";
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);
                break;
        }
    }


}
