/*
 * Shows a paged, two-column product list for the category id passed in the fragment arguments,
 * with sort toggles and a category filter popup. initView wires the adapter, refresh and load-more
 * callbacks and the click handlers, then starts two requests: getList for products and
 * productclasslist2 for the filter categories. The fields page, totalPage, sort, c2id and c3id
 * hold the query that getList sends, and every sort or filter change ends in
 * refreshLayout.autoRefresh, which resets page to 1 and fetches again. Product results accumulate
 * in listBeans, which the adapter reads directly.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.popup.PxPopup2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ClassifyListFra extends CachableFrg implements View.OnClickListener {


    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.flSx)
    FrameLayout flSx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HomeGoodsAdapter goodsAdapter;
    /**
     * c1id is sent as "c1id" to the product list and as "cid" to the category request, so both
     * requests filter on the same value.
     */
    private String c1id, name;
    /**
     * Holds one of "0" to "5"; onClick moves it between pairs and refreshShow maps it to icon
     * states, so a new value needs a case in both places.
     */
    private String sort = "0";
    /**
     * The adapter is built on this same list object, so it must be changed in place (clear and
     * addAll) rather than replaced.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * page is the next page requested (1-based) and totalPage is the last page the server
     * reported; load-more stops once page reaches totalPage.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Selected child category ids from the filter popup, rebuilt on each confirm and sent as lists
     * in every product request.
     */
    List<String> c2id = new ArrayList<>();
    List<String> c3id = new ArrayList<>();
    private boolean isTwo = false;
    /**
     * clssifys holds the category tree from productclasslist2 and is handed to each new popup;
     * clssifysChild keeps the child list from the last confirm so the next popup can start from
     * those selections.
     */
    List<DataListBean> clssifys = new ArrayList<>();
    List<DataListBean> clssifysChild = new ArrayList<>();

    PxPopup2 pxPopup;

    @Override
    protected int rootLayout() {
        return R.layout.fra_classify_list;
    }

    @Override
    protected void initView() {
        // Requires the fragment to be created with an arguments bundle; without one getArguments()
        // returns null and this line throws.
        c1id = getArguments().getString("c1id");
        name = getArguments().getString("name");

        goodsAdapter = new HomeGoodsAdapter(listBeans);

        // Two vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped product's pid is passed as "id" to GoodsDetailAct; position indexes
                // listBeans because the adapter was built on that list.
                bundle.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, the footer is marked as having no more
                // data and no request is sent; with page 2, page becomes 3 and that page is
                // fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and onSuccess clears the list when page is 1;
                // re-enabling load-more here undoes a previous setNoMoreData(true).
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(goodsAdapter);

        llTime.setOnClickListener(this);
        flSx.setOnClickListener(this);
        flPrice.setOnClickListener(this);
        flXl.setOnClickListener(this);

        // Both requests run independently; the filter popup shows whatever categories have arrived
        // in clssifys by the time flSx is tapped.
        getList();

        productclasslist2();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("c1id", c1id);
        // The id lists go in as List objects, so an empty selection is sent as an empty list
        // rather than left out.
        map.put("c2id", c2id);
        map.put("c3id", c3id);

        map.put("sort", sort);
        // Sent as a string, for example "2" when the user has loaded the second page.
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls stop whichever indicator is running, since one callback serves
                // both refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the increment from onLoadMore so the same page is requested again
                // next time; page never drops below 1.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A null totalPage keeps the previous value; a non-numeric string makes parseInt
                // throw NumberFormatException inside this callback.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh or a new sort or filter, so the old rows are dropped
                // before the new ones are appended.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }

                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }

                goodsAdapter.notifyDataSetChanged();
                // The empty view and the list swap visibility based on the merged list size, so an
                // empty later page keeps earlier rows visible.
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


    /**
     * Loads the categories under c1id for the filter popup; results are appended to clssifys and
     * nothing clears them, so each call adds to what is there.
     */
    private void productclasslist2() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", c1id);
        mOkHttpHelper.post_json(getContext(), Url.productclasslist2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.dataList != null) {
                    clssifys.addAll(bean.dataList);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Stops any running refresh indicators when this request fails.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each control flips between its own pair: llTime between "0" and "1", flPrice
            // "2"/"3", flXl "4"/"5"; tapping a control from another pair starts at "1", "2" or "4"
            // respectively.
            case R.id.llTime:
                if (sort.equals("1"))
                    sort = "0";
                else
                    sort = "1";
                refreshShow();
                break;

            case R.id.flPrice:
                if (sort.equals("2"))
                    sort = "3";
                else
                    sort = "2";
                refreshShow();
                break;
            case R.id.flXl:
                if (sort.equals("4"))
                    sort = "5";
                else
                    sort = "4";
                refreshShow();
                break;
            case R.id.flSx:
                // A new popup is built on every tap from the current clssifys and clssifysChild,
                // so selections persist only through those lists.
                pxPopup = new PxPopup2(mContext, clssifys, clssifysChild, getActivity(), new PxPopup2.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<DataListBean> list, List<DataListBean> child) {
                        // Collects the cid of every selected top item into c2id; autoRefresh then
                        // runs onRefresh, which resets page to 1 and calls getList with the new
                        // ids.
                        c2id.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect) {
                                c2id.add(list.get(i).cid);
                            }
                            refreshLayout.autoRefresh();
                        }
                        // Stores the popup's child list so the next popup opens with these child
                        // selections.
                        clssifysChild = child;

                        c3id.clear();
                        for (int i = 0; i < child.size(); i++) {
                            if (child.get(i).isSelect) {
                                c3id.add(child.get(i).cid);
                            }
                            refreshLayout.autoRefresh();
                        }
                    }
                });
                // Anchors the popup below flSx, aligned to its start edge, with no offset.
                PopupWindowCompat.showAsDropDown(pxPopup, flSx, 0, 0, Gravity.START);
                break;
        }
    }

    /**
     * Starts a refresh for the new sort, then updates the three header icons to match it.
     */
    private void refreshShow() {
        refreshLayout.autoRefresh();
        // The control that owns the current sort gets ic_down_px_main, the other two get
        // ic_down_px at rotation 0; for example "3" turns ivPrice 180 degrees while "2" leaves it
        // at 0.
        switch (sort) {
            case "0":
                ivTime.setRotation(0);
                ivTime.setImageResource(R.mipmap.ic_down_px_main);

                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
            case "1":
                ivTime.setImageResource(R.mipmap.ic_down_px_main);
                ivTime.setRotation(180);

                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);

                break;
            case "2":
                ivPrice.setRotation(0);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);

                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px_main);
                break;
            case "3":
                ivPrice.setRotation(180);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);

                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px_main);

                break;
            case "4":
                ivXl.setRotation(180);
                ivXl.setImageResource(R.mipmap.ic_down_px_main);

                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);

                break;
            case "5":
                ivXl.setRotation(0);
                ivXl.setImageResource(R.mipmap.ic_down_px_main);

                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);

                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
        }
    }
}
