/*
 * Shows a paged list of the user's custom orders, filtered by the "state" argument, and runs the
 * per-order actions offered on each row. initView hands the shared listBeans list to the adapter,
 * wires row clicks, button clicks and pull-to-refresh/load-more, then loads page 1 through
 * getList, which either replaces or extends listBeans depending on page. A button click stores the
 * row's ordernum in a field, then onItemDo picks a request, dialog or screen from the button's
 * label. Requests that change an order post a DoDzOrderEvent, and orderEvent reloads from page 1
 * on any such event.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.DzOrderAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoDzOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SelectAddressDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra;
import com.dorrivik.kanba.ui.fragment.system.KfFra;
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

//定制订单列表
public class DzOrderListFra extends CachableFrg {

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

    /**
     * The adapter wraps this same listBeans object, so getList must change it in place
     * (clear/addAll) and then call notifyDataSetChanged; assigning a new list to the field would
     * leave the adapter showing the old one.
     */
    DzOrderAdapter adapter;
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Read once from the "state" argument in initView and sent unchanged with every list request
     * as the filter.
     */
    private String state;
    /**
     * Set from the clicked row just before onItemDo runs, and read later by the action requests,
     * so every request and dialog answers the row whose button was clicked last.
     */
    private String ordernum;

    /**
     * page is 1-based; totalPage stays 1 until a response carries totalPage, so load-more is
     * refused before the first page arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here, or the fragment fails while building its view.
        state = getArguments().getString("state");

        adapter = new DzOrderAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A click on the row itself, rather than one of its buttons, opens DzOrderDetailFra for
        // that row's ordernum.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", listBeans.get(i).ordernum);
                ActivitySwitcher.startFragment(getActivity(), DzOrderDetailFra.class, bundle);
            }
        });

        // The clicked child is cast to TextView, so every child view the adapter registers for
        // clicks must be a TextView; its visible label is what selects the action.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ordernum = listBeans.get(i).ordernum;
                onItemDo(((TextView) view).getText().toString(), i);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and page 3 the footer switches to "no more data"
                // and no request is sent; with page 2 the page becomes 3 and getList appends that
                // page.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so onSuccess clears the list before adding rows.
                page = 1;
                getList();
                // Clears the no-more-data flag a previous load-more may have set, so loading
                // further pages works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        getList();
    }

    //获得列表
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("uid", userId);
        map.put("nowPage", "" + page);

        // The same callback serves refresh, load-more and event reloads; only page decides whether
        // rows replace or extend the list.
        mOkHttpHelper.post_json(getContext(), Url.mycustomizedorderlist, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure only the refresh and load-more animations stop; the rows already
                // shown stay as they are.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as a string and is parsed as a decimal integer; when it is
                // null the previous total is kept.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // On page 1 the old rows are dropped first, so a reload never shows stale orders
                // ahead of the new ones.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();

                // The empty view and the list are mutually exclusive: with zero rows after the
                // merge, llNoData is shown and the RecyclerView hidden.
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
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    //选择原石品质
    private void getcustomizedclass2(String cid) {

        // Asks the server for the choices under the row's ccid and opens the single-choice dialog
        // only when at least one comes back; otherwise a toast is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        mOkHttpHelper.post_json(getContext(), Url.getcustomizedclass2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    showSelectDialog(resultBean.dataList);
                } else {
                    ToastUtil.show("暂无品质可选！");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * The parameter shadows the listBeans field, so pos indexes the fetched choices, not the order
     * rows, and that choice's cid is what gets submitted.
     */
    private void showSelectDialog(List<DataListBean> listBeans) {
        new SingleChooseDialogFra().setData("选择原石品质", listBeans, new SingleChooseDialogFra.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                choicecustomizedorder(listBeans.get(pos).cid);
            }
        }, -1).show(getChildFragmentManager(), "");
    }

    //确认品质
    private void choicecustomizedorder(String cccid) {
        // Sends the chosen cid as cccid together with the ordernum field, which still holds the
        // row clicked before the choices were fetched.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("cccid", cccid);

        mOkHttpHelper.post_json(getContext(), Url.choicecustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posts code 1; orderEvent ignores the code and reloads page 1 for every event.
                EventBus.getDefault().post(new DoDzOrderEvent(1));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //确定订单,提交地址和备注
    private void confirmcustomizedorder(String addressid, String remarks) {
        // Reached only from the address dialog in onItemDo, which supplies addressId and remarks;
        // ordernum is the row clicked earlier.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("addressid", addressid);
        map.put("remarks", remarks);

        mOkHttpHelper.post_json(getContext(), Url.confirmcustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Code 3 is posted, but any DoDzOrderEvent leads to the same reload.
                EventBus.getDefault().post(new DoDzOrderEvent(3));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //支付定金
    private void paycustomizedorder1() {
        // The server answers with the ordernum and paymoney to charge; both are passed on to
        // PayOrderFra with type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.paycustomizedorder1, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("paymoney", resultBean.paymoney);
                bundle.putInt("type", 2);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //支付尾款
    private void paycustomizedorder2() {
        // Same flow as paycustomizedorder1 against the paycustomizedorder2 endpoint, also opening
        // PayOrderFra with type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.paycustomizedorder2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("paymoney", resultBean.paymoney);
                bundle.putInt("type", 2);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //确认收货
    private void Receivingcustomizedorder() {
        // Runs only after the user confirms with the right-hand dialog button; on success code 5
        // triggers a list reload.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.Receivingcustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoDzOrderEvent(5));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //删除订单
    private void deletecustomizedevaluate() {
        // Runs only after the right-hand button of the delete dialog; on success code 6 triggers a
        // reload, which removes the row if the server dropped it.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(getContext(), Url.deletecustomizedevaluate, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoDzOrderEvent(6));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Maps a button label to its action; the label must match a case string exactly, and text
     * matching none of them does nothing.
     */
    private void onItemDo(String text, int position) {
        Bundle bundle = new Bundle();
        switch (text) {
            case "支付定金":
                paycustomizedorder1();
                break;
            case "付尾款":
                paycustomizedorder2();
                break;
            case "取消订单":
                // Takes ordernum from the row at position, which equals the field set just before
                // this call; CancelOrderFra receives type as the string "1".
                bundle.putString("ordernum", listBeans.get(position).ordernum);
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                break;
            case "选择原石品质":
                // Passes the row's ccid, not its ordernum, to fetch the choices; the order is
                // identified later through the field.
                getcustomizedclass2(listBeans.get(position).ccid);
                break;
            case "查看加工进度":
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(getActivity(), DzOrderJgjdFra.class, bundle);
                break;
            case "联系客户":
                ActivitySwitcher.startFragment(getActivity(), KfFra.class);
                break;
            case "查看物流":
                // The three logistics fields of the row are passed through unchanged to
                // WuLiuInfoFra.
                bundle.putString("logisticscode", listBeans.get(position).logisticscode);
                bundle.putString("logisticsnum", listBeans.get(position).logisticsnum);
                bundle.putString("logisticstype", listBeans.get(position).logisticstype);
                ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                break;
            case "确认收货":
                // Only the right-hand button ("确定") sends the request; the left-hand button has an
                // empty handler.
                new NormalDialog(mContext, "提示", "确定已经收到商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        Receivingcustomizedorder();
                    }
                }).show();
                break;
            case "去评价":
                bundle.putString("ordernum", ordernum);
                // The evaluation screen gets the row's cpname, price1 and cpimage for display
                // alongside the ordernum.
                bundle.putString("name", listBeans.get(position).cpname);
                bundle.putString("price", listBeans.get(position).price1);
                bundle.putString("image", listBeans.get(position).cpimage);
                ActivitySwitcher.startFragment(getActivity(), EvaluateDzOrderFra.class, bundle);
                break;
            case "删除订单":
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        deletecustomizedevaluate();
                    }
                }).show();
                break;
            case "确定":
                // Two steps: after the right-hand button, the address dialog opens, and its
                // confirm callback submits the address and remarks.
                new NormalDialog(mContext, "您确定要定制此款式吗？", "如果不是，请取消订单重新下单", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        new SelectAddressDialogFra().setData(new SelectAddressDialogFra.OnConfirmClick() {
                            @Override
                            public void onConfirmClick(String addressId, String remarks) {
                                confirmcustomizedorder(addressId, remarks);
                            }
                        }).show(getChildFragmentManager(), "");
                    }
                }).show();
                break;
        }
    }

    /**
     * Runs on the main thread, so touching views and the adapter from getList's callbacks stays on
     * that thread; every registered instance of this fragment reloads, whichever instance posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoDzOrderEvent event) {
        page = 1;
        getList();
    }

}
