/*
 * Shows the current user's shopping cart above a paged, pull-to-refresh list of recommended
 * products, with a checkout bar holding a select-all box, a total price and buy or delete buttons.
 * The cart is refetched on every onResume. Each fetch, each checkbox change in CarAdapter and each
 * select-all tap ends in refreshData, which recomputes isAll, goodsNum and the price label from
 * the isSelect flags on listBeans. Buying passes the selected rows to ConfirmOrderFra, while
 * deleting sends their pcid values and then refetches the cart. The recommendation list pages with
 * page and totalPage, and rolls page back when a load fails.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.CarAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.order.ConfirmOrderFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class CarFra extends CachableFrg implements View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.tvBuy)
    TextView tvBuy;

    @BindView(R.id.tvManger)
    TextView tvManger;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    @BindView(R.id.llCheck)
    LinearLayout llCheck;

    private boolean isManager;//判断是否在购物车编辑模式
    /**
     * Mirrors whether every cart row is selected: refreshData recomputes it after each change, and
     * the select-all handler flips it before setSelect pushes it to every row.
     */
    private boolean isAll;
    List<DataListBean> listBeans;
    CarAdapter adapter;
    /**
     * Count of selected units, summed from amount1 and amount2 in refreshData; tvBuy only opens
     * checkout when it is above zero.
     */
    int goodsNum = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HomeGoodsAdapter goodsAdapter;
    List<DataListBean> recommendList;

    /**
     * Current recommendation page, starting at 1; totalPage is read from each response and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;

    public CarFra() {
    }


    @Override
    protected void initView() {

        tvManger.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        listBeans = new ArrayList<>();

        // The adapter shares listBeans, so fetches change the list in place and then notify;
        // OnCheckChange fires when a row's selection changes and re-runs the totals.
        adapter = new CarAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new CarAdapter.OnItemDoListener() {
            @Override
            public void OnCheckChange() {
                refreshData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        tvBuy.setOnClickListener(this);
        //设置全选
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换全选状态
                isAll = !isAll;
                setSelect();
            }
        });

        recommendList = new ArrayList<>();

        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new HomeGoodsAdapter(recommendList);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // A type of "0" opens the detail screen with type 0, and any other value maps to
                // 1.
                if (recommendList.get(i).type.equals("0"))
                    bundle.putInt("type", 0);
                else
                    bundle.putInt("type", 1);
                bundle.putString("id", recommendList.get(i).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // At the last known page the footer is marked as exhausted and no request is sent;
                // e.g. with totalPage 3, pulling up on page 3 stops here.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                gettuiproductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the page-1 response replaces the list instead of
                // appending to it.
                page = 1;
                gettuiproductList();
                refreshlayout.setNoMoreData(false);
            }
        });

        // The first recommendation page loads once, when the view is built; the cart itself loads
        // in onResume.
        gettuiproductList();

    }

    //推荐商品列表
    private void gettuiproductList() {
        // Sends type "1", the user id when one is set, and nowPage; both callbacks end the refresh
        // and load-more spinners.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        if (userId != null) {
            map.put("uid", userId);
        }
        map.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.gettuiproductList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (result.totalPage != null) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                // An empty page leaves the list untouched, so after a page-1 refresh that returns
                // nothing the previous items stay shown.
                if (ListUtil.isNoEmpty(result.dataList)) {
                    if (page == 1) {
                        recommendList.clear();
                    }
                    recommendList.addAll(result.dataList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; page never drops below 1.
                if (page > 1) page--;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the cart current each time the fragment comes back into
        // view.
        getmyproductcarlist();
    }

    //购物车列表
    private void getmyproductcarlist() {
        // Without a user id no request is made, and the cart and totals keep whatever they showed
        // before.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        OkHttpHelper.getInstance().post_json(mContext, Url.getmyproductcarlist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The list is replaced, not merged, so selection flags come from the new beans; a
                // null dataList leaves it empty and shows the no-data view.
                listBeans.clear();
                if (result.dataList != null) {
                    listBeans.addAll(result.dataList);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    private void deleteproductcar() {
        // Collects the pcid of every selected row; with none selected only a toast is shown and no
        // request goes out.
        List<String> pcids = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect) {
                pcids.add(listBeans.get(i).pcid);
            }
        }
        if (ListUtil.isEmpty(pcids)) {
            ToastUtil.show("请选择要删除的商品！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pcids", pcids);
        OkHttpHelper.getInstance().post_json(mContext, Url.deleteproductcar, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Refetching the cart, rather than removing rows locally, updates the list, the
                // empty view and the totals together.
                getmyproductcarlist();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //判断是否选中全部商品
    private boolean isSelectAll() {
        // Returns true for an empty cart, so the select-all icon shows as checked when the cart
        // holds nothing.
        for (int i = 0; i < listBeans.size(); i++) {
            if (!listBeans.get(i).isSelect)
                return false;
        }
        return true;
    }

    //刷新购物车结算区域数据
    private void refreshData() {
        //判断全选
        if (isSelectAll()) {
            isAll = true;
            ivCheck.setImageResource(R.drawable.ic_checked);
        } else {
            isAll = false;
            ivCheck.setImageResource(R.drawable.ic_uncheck);
        }
        double money = 0.00;
        //循环判断
        goodsNum = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            //判断是否选中，计算总价
            if (listBeans.get(i).isSelect) {
                // Each amount must parse as a decimal integer, because Integer.parseInt throws
                // otherwise; e.g. a selected row with amount1 "2" and amount2 "1" adds 3 to
                // goodsNum.
                goodsNum += Integer.parseInt(listBeans.get(i).amount1);
                goodsNum += Integer.parseInt(listBeans.get(i).amount2);
                // For each selected row, sku1price and amount1 go through BigDecimalUtils as
                // strings and the result is folded into the running total.
                money = BigDecimalUtils.add("" + money,
                        "" + BigDecimalUtils.multiply(listBeans.get(i).sku1price, listBeans.get(i).amount1));
            }

        }
        tvTotalPrice.setText("¥" + money);

    }

    private void setSelect() {
        for (int i = 0; i < listBeans.size(); i++) {
            // Writes the current isAll to every row; refreshData then derives isAll again from the
            // rows, so on an empty cart it ends up true whichever way it was toggled.
            if (isAll) {
                listBeans.get(i).isSelect = true;
            } else {
                listBeans.get(i).isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();
        refreshData();
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_car_home;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvManger:
                //点击管理直接取反
                isManager = !isManager;
                // Manage mode swaps the buy button for delete and leaves selections as they are,
                // so delete acts on the rows already checked.
                if (isManager) {
                    tvManger.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    tvManger.setText("管理");
                    tvDelete.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvBuy:
                // goodsNum is only current after refreshData, which runs after every fetch,
                // checkbox change and select-all tap.
                if (goodsNum > 0) {
                    Bundle bundle = new Bundle();
                    ArrayList<DataListBean> ll = new ArrayList<>();
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).isSelect) {
                            ll.add(listBeans.get(i));
                        }
                    }
                    // The selected beans go as a serializable ArrayList, together with type 1, to
                    // the order confirmation screen.
                    bundle.putSerializable("list", ll);
                    bundle.putInt("type", 1);
                    ActivitySwitcher.startFragment(mContext, ConfirmOrderFra.class, bundle);
                } else {
                    ToastUtil.show("请选择结算商品");
                }
                break;
            case R.id.tvDelete:
                deleteproductcar();
                break;
        }
    }
}
