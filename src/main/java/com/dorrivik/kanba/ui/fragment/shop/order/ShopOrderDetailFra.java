/*
 * Shows one shop order's details to the seller and lets the seller act on it. onCreateView binds
 * the views and registers with EventBus, then myorderdetail fetches the order by the "ordernum"
 * argument. It fills the address, goods list, money and timeline rows, and picks the state label
 * and up to two action buttons from the order state. Clicking a button passes its current text to
 * doOrder, which opens a confirmation dialog or another screen. Confirmed actions go through
 * shopOrder, which posts DoShopOrderEvent and then either closes this screen or reloads the
 * details.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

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

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.FormatTimeUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.OrderGoodsAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.OrdertailListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.event.DoShopOrderEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.order.RefundOrderFra;
import com.dorrivik.kanba.ui.fragment.order.WuLiuInfoFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:订单信息
 */
public class ShopOrderDetailFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvMoney1)
    TextView tvMoney1;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvMoney3)
    TextView tvMoney3;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvOrdernum)
    TextView tvOrdernum;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvPaytime)
    TextView tvPaytime;
    @BindView(R.id.tvSendtime)
    TextView tvSendtime;
    @BindView(R.id.tvShtime)
    TextView tvShtime;
    @BindView(R.id.tvPjtime)
    TextView tvPjtime;
    @BindView(R.id.tvQxtime)
    TextView tvQxtime;
    @BindView(R.id.llQxtime)
    LinearLayout llQxtime;
    @BindView(R.id.llShtime)
    LinearLayout llShtime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    /**
     * Action buttons whose text both labels an action and selects it in doOrder; myorderdetail
     * hides both and then shows the ones the order state needs.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Countdown shown only for unpaid orders while time remains before the 30-minute close.
     */
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView countDownTimerView;
    @BindView(R.id.tvState)
    TextView tvState;
    /**
     * Notice line, shown with the countdown for unpaid orders and with the auto-confirm text for
     * state "2".
     */
    @BindView(R.id.tvQx)
    TextView tvQx;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.llPjtime)
    LinearLayout llPjtime;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    /**
     * Its label comes from the layout; onClick hands that text to doOrder like the action buttons.
     */
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;

    /**
     * Order number read from the fragment arguments. It is sent with every request here and passed
     * on to the refund screen.
     */
    private String ordernum;

    OrderGoodsAdapter adapter;
    /**
     * Backing list shared with the adapter. It is refilled in place so the adapter sees new items,
     * and item clicks read productid from it by position.
     */
    List<OrdertailListBean> listBeans;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        // A fragment started without arguments throws a NullPointerException here.
        ordernum = getArguments().getString("ordernum");
        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // GoodsDetailAct receives the clicked line's productid under the key "id".
                bundle.putString("id", listBeans.get(position).productid);
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLxkf.setOnClickListener(this);

        // The first load runs after the list and listeners are in place, so the result can fill
        // them straight away.
        myorderdetail();
    }

    /**
     * Last loaded order, null until the first successful load. The shipping and logistics branches
     * of doOrder read it; their buttons only become visible after a load.
     */
    DataObjectBean orderBean;

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.myorderdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response can arrive after the view is destroyed and unbound; writing to the
                // views then would fail.
                if (getView() == null) return;
                orderBean = resultBean.dataobject;
                // Every reload starts by hiding all actions because the details reload after
                // actions and events. Each state branch re-shows only what it needs. An unknown
                // state matches no case, so all actions stay hidden and tvState keeps its previous
                // text.
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                act.right.setVisibility(View.INVISIBLE);
                countDownTimerView.setVisibility(View.GONE);
                tvQx.setVisibility(View.GONE);
                llMoney.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                // 0等待客户付款 1待发货 2等待客户收货 3等待客户评价 4交易成功 5订单已关闭 6待处理 7等待客户寄送商品 8待签收 9已退款
                switch (orderBean.state) {
                    case "0":
                        tvState.setText("等待客户付款");
                        tvQx.setVisibility(View.VISIBLE);
                        countDownTimerView.setVisibility(View.VISIBLE);
                        // Any parse failure of adtime or of the formatted time lands in the catch
                        // below.
                        try {
                            // unpaid orders are closed 30 minutes after creation
                            String time = FormatTimeUtil.formatLongToTimeStr(Long.parseLong(TimeUtil.dateToStamp(orderBean.adtime)) + 1000 * 60 * 30L - System.currentTimeMillis());
                            // Remaining time is adtime plus 30 minutes minus now. Created at
                            // 10:00:00 and viewed at 10:12:30, it is 1,050,000 ms and the
                            // countdown starts. Viewed at 10:40, it is negative and the countdown
                            // and notice are hidden. The timer runs only when compare("0",
                            // remainder) returns below zero.
                            if (BigDecimalUtils.compare("0", "" + (Long.parseLong(TimeUtil.dateToStamp(orderBean.adtime)) + 1000 * 60 * 30L - System.currentTimeMillis())) < 0) {
                                // The second to fourth colon-separated fields of the formatted
                                // time are passed to setTime, so the format must yield at least
                                // four fields.
                                String[] strs = time.split(":");
                                countDownTimerView.setTime(Integer.parseInt(strs[1]), Integer.parseInt(strs[2]), Integer.parseInt(strs[3]));
                                countDownTimerView.start();
                            } else {
                                countDownTimerView.setVisibility(View.GONE);
                                tvQx.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // On failure the countdown and notice stay visible as set before the
                            // try, but the timer is not started.
                            e.printStackTrace();
                        }
                        break;
                    // Button labels set in these branches must equal the case strings in doOrder
                    // exactly, or a click does nothing.
                    case "1":
                        tvState.setText("待发货");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("发货");
                        break;
                    // State "2" offers the logistics view of the shipment.
                    case "2":
                        tvState.setText("等待客户收货");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("查看物流");
                        tvQx.setVisibility(View.VISIBLE);
                        tvQx.setText("发货后七天订单自动确认收货");
                        break;
                    case "3":
                        tvState.setText("等待客户评价");
                        break;
                    case "4":
                        tvState.setText("交易成功");
                        break;
                    case "5":
                        tvState.setText("订单已关闭");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("删除订单");
                        break;
                    // Pending refund request: "拒绝" sends status "1" and "同意" sends status "0"
                    // through shopOrder.
                    case "6":
                        tvState.setText("待处理");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("拒绝");
                        tvRight.setText("同意");
                        break;
                    // States "7" and "8" show the same pair of actions, logistics and confirm
                    // receipt of the returned goods.
                    case "7":
                        tvState.setText("等待客户寄送商品");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("确认收货");
                        break;
                    case "8":
                        tvState.setText("待签收");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("确认收货");
                        break;
                    case "9":
                        tvState.setText("已退款");
                        break;
                }

                tvAddress.setText(orderBean.address);
                tvUserInfo.setText(orderBean.username + "  " + orderBean.userphone);
                tvSname.setText(orderBean.sname);
                // A null list from the server leaves the previously shown goods in place.
                if (orderBean.ordertailList != null) {
                    listBeans.clear();
                    listBeans.addAll(orderBean.ordertailList);
                    adapter.notifyDataSetChanged();
                }

                tvMoney1.setText(orderBean.money1);
                tvMoney2.setText(orderBean.money2);
                tvMoney3.setText(orderBean.money3);
                // A pay type other than "0", "1" or "2" leaves the text from the last load or the
                // layout.
                if (orderBean.paytype != null) {
                    switch (orderBean.paytype) {
                        case "0":
                            tvPayType.setText("余额");
                            break;
                        case "1":
                            tvPayType.setText("支付宝");
                            break;
                        case "2":
                            tvPayType.setText("微信");
                            break;
                    }
                }
                // Empty remarks keep whatever text the view already has.
                if (StringUtil.isNoEmpty(orderBean.remarks))
                    tvRemarks.setText(orderBean.remarks);

                tvOrdernum.setText(orderBean.ordernum);
                tvAdtime.setText(orderBean.adtime);
                // Each optional timeline row is shown only when its time is non-empty and hidden
                // otherwise, so a reload after a state change adds or removes rows.
                if (StringUtil.isNoEmpty(orderBean.paytime)) {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPaytime.setText(orderBean.paytime);
                } else {
                    llPayTime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.sendtime)) {
                    llSendTime.setVisibility(View.VISIBLE);
                    tvSendtime.setText(orderBean.sendtime);
                } else {
                    llSendTime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.shtime)) {
                    llShtime.setVisibility(View.VISIBLE);
                    tvShtime.setText(orderBean.shtime);
                } else {
                    llShtime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.pjtime)) {
                    llPjtime.setVisibility(View.VISIBLE);
                    tvPjtime.setText(orderBean.pjtime);
                } else {
                    llPjtime.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.qxtime)) {
                    llQxtime.setVisibility(View.VISIBLE);
                    tvQxtime.setText(orderBean.qxtime);
                } else {
                    llQxtime.setVisibility(View.GONE);
                }
            }

            // Errors are ignored and the screen keeps the last loaded content.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Dispatches on a button's visible label, so this method and the label texts in myorderdetail
     * must change together.
     */
    private void doOrder(String str) {
        Bundle bundle = new Bundle();
        // The bundle is filled only by the shipping and logistics branches.
        switch (str) {
            case "删除订单":
                // Deleting, confirming and answering refunds send a request only from
                // OnRightClick; OnLeftClick does nothing here.
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        shopOrder(Url.orderdeleteshop, null);
                    }
                }).show();
                break;
            // Matches this label but takes no action.
            case "联系客户":
                break;
            case "发货":
                // The shipping screen gets the receiver details from the loaded order and the
                // number from the arguments.
                DataListBean bean = new DataListBean();
                bean.address = orderBean.address;
                bean.username = orderBean.username;
                bean.userphone = orderBean.userphone;
                bean.ordernum = ordernum;
                bundle.putSerializable("bean", bean);
                ActivitySwitcher.startFragment(act, SendGoodsFra.class, bundle);
                break;
            // Confirms receipt of returned goods; status is null for this call, as for delete.
            case "确认收货":
                new NormalDialog(mContext, "提示", "确定已经收到退款商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        shopOrder(Url.orderbackauthreceiving, null);
                    }
                }).show();
                break;
            // Accepting and rejecting use the same endpoint and differ only in status, "0" for
            // accept and "1" for reject.
            case "同意":
                new NormalDialog(mContext, "提示", "确定要同意此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        shopOrder(Url.orderbackauth, "0");
                    }
                }).show();
                break;
            case "拒绝":
                new NormalDialog(mContext, "提示", "确定要拒绝此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        shopOrder(Url.orderbackauth, "1");
                    }
                }).show();
                break;
            // Logistics uses the fields suffixed 1 of the loaded order.
            case "查看物流":
                bundle.putString("logisticscode", orderBean.logisticscode1);
                bundle.putString("logisticsnum", orderBean.logisticsnum1);
                bundle.putString("logisticstype", orderBean.logisticstype1);
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
        }
    }

    /**
     * 商家处理订单（status 为审核结果），成功后列表和本页重新加载，删除后关闭本页
     */
    private void shopOrder(String url, String status) {
        // status is null for delete and receipt confirmation; HashMap accepts the null value.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("status", status);
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // This class subscribes only to DoOrderEvent, so this post does not reload this
                // screen; the explicit call below does.
                EventBus.getDefault().post(new DoShopOrderEvent());
                // The order no longer exists after deletion, so the screen closes instead of
                // reloading.
                if (url.equals(Url.orderdeleteshop)) act.finishSelf();
                else myorderdetail();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts DoOrderEvent(4) on success and closes the screen. This fragment also subscribes to
     * DoOrderEvent.
     */
    private void orderconfirm(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.orderconfirm, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoOrderEvent(4));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts DoOrderEvent(2) on success and stays open. While registered, this fragment receives
     * that event too, and orderEvent then reloads the details.
     */
    private void orderdelete(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.orderdelete, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoOrderEvent(2));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Each click passes the view's current text, so a button acts according to the label the last
     * load gave it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                doOrder(tvRight.getText().toString());
                break;
            case R.id.tvLeft:
                doOrder(tvLeft.getText().toString());
                break;
            case R.id.tvLxkf:
                doOrder(tvLxkf.getText().toString());
                break;
        }
    }

    /**
     * Any DoOrderEvent reloads the details whatever value it carries. MAIN delivery keeps the view
     * updates on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        myorderdetail();
    }

    /**
     * Unregistering here stops later events from reloading a destroyed view; unbinding releases
     * the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The title bar's right action opens the refund screen for this order. myorderdetail hides
     * that action on every load, and no state branch shows it again.
     */
    @Override
    public void onRightClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("ordernum", ordernum);
        ActivitySwitcher.startFragment(act, RefundOrderFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        return "订单信息";
    }

    @Override
    public int rightText() {
        // String resource used as the label of the title bar's right action.
        return R.string.sqtk;
    }
}
