/*
 * Shows the items being ordered, lets the user pick a delivery address and a coupon per row, then
 * places the order and pays for it. initView reads the item list and purchase type from the
 * arguments, loads the default address and totals the prices. Coupon and address choices come back
 * through onSelectCoupon and onActivityResult, which update the shared items list and addressid.
 * Submitting calls immediatelypurchase or shopgoodscarpurchase; their response fills ordernum,
 * paymoney and lirunmoney and opens PayDialogFra, whose choice runs wxPay, aliPay or balancepay.
 * Each success path posts DoOrderEvent(3), opens PaySuccessAct and finishes the host activity.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.ConfirmOrderShopAdapter;
import com.dorrivik.kanba.bean.CidlistBean;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.PayResult;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.WxPayBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.event.SelectCouponEvent;
import com.dorrivik.kanba.ui.act.PaySuccessAct;
import com.dorrivik.kanba.ui.fragment.dialog.CouponListDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.PayDialogFra;
import com.dorrivik.kanba.ui.fragment.user.AddressListFra;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class ConfirmOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tvAllGoodsNum)
    TextView tvAllGoodsNum;

    /**
     * Read from the "type" argument. A value of 1 hides the add-to-cart button, and on submit
     * every value other than 0 takes the cart purchase path.
     */
    private int type;//0 直接购买 1购物车
    Unbinder unbinder;

    /**
     * Filled from the last purchase response. The payment requests send ordernum and the success
     * screens receive lirunmoney, so all three stay null until a purchase has succeeded.
     */
    private String ordernum;
    private String paymoney;//需要支付的钱
    private String lirunmoney;//利润
    /**
     * Set from the default address or from the address picker. Both purchase methods stop with a
     * toast while it is empty.
     */
    private String addressid;

    /**
     * Beans passed in the "list" argument. Coupon choices are written back into them, so both the
     * adapter and refreshMoney see the change.
     */
    List<DataListBean> items;
    ConfirmOrderShopAdapter adapter;
    /**
     * Row whose coupon entry was tapped last. onSelectCoupon writes the chosen coupon into this
     * row.
     */
    private int doPosition;
    /**
     * Indeterminate dialog shown while the Alipay task runs; onResume hides it when the fragment
     * comes back to the front.
     */
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm, container, false);
        // Views must be bound before initView, which uses them immediately.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Registered before the null check below, so the unregister in onDestroy is still matched
        // when initView returns early.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        if (type == 1) {
            tvAddCar.setVisibility(View.GONE);
            tvSubmit.setBackgroundResource(R.drawable.bg_rect_main_50dp);
        }

        items = (ArrayList) getArguments().getSerializable("list");

        // With no list argument only this toast is shown. No adapter, click listeners, loading
        // dialog, address request or totals are set up.
        if (items == null) {
            ToastUtil.show("数据有误");
            return;
        }

        adapter = new ConfirmOrderShopAdapter(items);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the coupon row reacts; other child clicks are ignored.
                if (id == R.id.llCoupon) {
                    doPosition = position;
                    // Gathers the coupons already chosen on every row, this one included, and
                    // skips rows without one. For couponIds "7", null and "9" the list holds "7"
                    // and "9".
                    List<String> differentList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).couponId != null)
                            differentList.add(items.get(i).couponId);
                    }
                    Bundle bundle = new Bundle();
                    // The dialog gets this row's goods total and the collected ids. A later
                    // SelectCouponEvent is applied to the row stored in doPosition.
                    bundle.putString("price", items.get(position).allGoodsMoney);
                    bundle.putString("ids", ListUtil.separateList(differentList, ","));
                    CouponListDialogFra couponListDialogFra = new CouponListDialogFra();
                    couponListDialogFra.setArguments(bundle);
                    couponListDialogFra.show(getChildFragmentManager(), "");
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        llAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);


        // The address request and the local total are independent, because refreshMoney needs no
        // network data.
        getAddressList();

        refreshMoney();

    }

    /**
     * Recomputes the bottom totals from items. The price adds up, for each row, sku1price times
     * amount1 passed through get2Str, minus the row's couponPrice. The piece count adds amount1
     * and amount2 of every row, so both amounts must be integer strings or parseInt throws
     * NumberFormatException. Example: sku1price "12.50", amount1 "2", amount2 "1" and couponPrice
     * "5" give 25 - 5 = 20 and "共3件".
     */
    private void refreshMoney() {
        double allPrice = 0;
        int num = 0;
        for (int i = 0; i < items.size(); i++) {
            allPrice += BigDecimalUtils.subtract(StringUtil.get2Str(BigDecimalUtils.multiply(items.get(i).sku1price, items.get(i).amount1)), items.get(i).couponPrice);
            num = num + Integer.parseInt(items.get(i).amount1) + Integer.parseInt(items.get(i).amount2);
        }
        tvAllGoodsNum.setText("共" + num + "件");
        tvOrderPrice.setText(StringUtil.get2Str(allPrice + ""));
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.myAddressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    // Takes the entry whose state is "1". If several match, the last one wins; if
                    // none does, addressid stays unset and submitting asks for an address. state
                    // must be non-null for the equals call.
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        if (resultBean.dataList.get(i).state.equals("1")) {
                            tvAddress.setText(resultBean.dataList.get(i).address + resultBean.dataList.get(i).addressdetail);
                            tvUserName.setText(resultBean.dataList.get(i).name + resultBean.dataList.get(i).phone);
                            addressid = resultBean.dataList.get(i).addressid;
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 直接购买
     */
    private void immediatelypurchase() {

        if (StringUtil.isEmpty(addressid)) {
            ToastUtil.show("请选择收货地址");
            return;
        }

        // A direct purchase sends only the first row, with both its product/sku/amount pairs, its
        // coupon and its remarks.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("p1id", items.get(0).p1id);
        map.put("sku1id", items.get(0).sku1id);
        map.put("amount1", items.get(0).amount1);
        map.put("p2id", items.get(0).p2id);
        map.put("sku2id", items.get(0).sku2id);
        map.put("amount2", items.get(0).amount2);
        map.put("memberCouponsId", items.get(0).couponId);
        map.put("addressid", addressid);
        map.put("remarks1", items.get(0).remarks1);
        map.put("remarks2", items.get(0).remarks2);
        mOkHttpHelper.post_json(getContext(), Url.immediatelypurchase, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean pjPayBean) {
                // Stored before the pay dialog opens, because every payment request reads ordernum
                // and the success screens read lirunmoney.
                ordernum = pjPayBean.ordernum;
                paymoney = pjPayBean.paymoney;
                lirunmoney = pjPayBean.lirunmoney;
                new PayDialogFra().setData(paymoney, new PayDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int payType) {
                        // Types 0 and 1 fall back to balancepay when paymoney is zero or negative,
                        // so no external payment is started for an order with nothing to pay. Type
                        // 2 always uses balancepay, and any other value does nothing. Example:
                        // with type 1, paymoney "0.00" calls balancepay and "12.00" calls aliPay.
                        switch (payType) {
                            case 0:
                                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                                    balancepay();
                                } else {
                                    wxPay();
                                }
                                break;
                            case 1:
                                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                                    balancepay();
                                } else {
                                    aliPay();
                                }
                                break;
                            case 2:
                                balancepay();
                                break;
                        }

                    }
                }).show(getChildFragmentManager(), "");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }


    /**
     * 购物车购买
     */
    private void shopgoodscarpurchase() {
        if (StringUtil.isEmpty(addressid)) {
            ToastUtil.show("请选择收货地址");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addressid", addressid);
        // Each row becomes one CidlistBean carrying its pcid as carid plus that row's coupon and
        // remarks, so all rows are ordered in a single request.
        List<CidlistBean> beanList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CidlistBean bean = new CidlistBean();
            bean.carid = items.get(i).pcid;
            bean.memberCouponsId = items.get(i).couponId;
            bean.remarks1 = items.get(i).remarks1;
            bean.remarks2 = items.get(i).remarks2;
            beanList.add(bean);
        }
        map.put("caridlist", beanList);
        mOkHttpHelper.post_json(getContext(), Url.shopgoodscarpurchase, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean pjPayBean) {
                ordernum = pjPayBean.ordernum;
                paymoney = pjPayBean.paymoney;
                lirunmoney = pjPayBean.lirunmoney;
                new PayDialogFra().setData(paymoney, new PayDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int payType) {
                        // Same payment dispatch as in immediatelypurchase, applied to the cart
                        // order's paymoney.
                        switch (payType) {
                            case 0:
                                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                                    balancepay();
                                } else {
                                    wxPay();
                                }
                                break;
                            case 1:
                                if (BigDecimalUtils.compare(paymoney, "0") <= 0) {
                                    balancepay();
                                } else {
                                    aliPay();
                                }
                                break;
                            case 2:
                                balancepay();
                                break;
                        }

                    }
                }).show(getChildFragmentManager(), "");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Adds the first row to the cart with its product/sku/amount pairs only; no coupon, remarks or
     * address are sent.
     */
    private void addproductcar() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("p1id", items.get(0).p1id);
        map.put("sku1id", items.get(0).sku1id);
        map.put("amount1", items.get(0).amount1);
        map.put("p2id", items.get(0).p2id);
        map.put("sku2id", items.get(0).sku2id);
        map.put("amount2", items.get(0).amount2);
        mOkHttpHelper.post_json(getContext(), Url.addproductcar, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean pjPayBean) {
                // Success is confirmed with a centered toast that uses a custom layout instead of
                // text.
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                // 获得要显示的View对象
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_add_car_success, null);
                toast.setView(view);
                toast.show();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent event) {
        // wxPay only launches the payment request. Completion is handled here when a NormalEvent
        // whose name is exactly "WxPaySuccess" arrives.
        if (event.event.equals("WxPaySuccess")) {
            Bundle bundle = new Bundle();
            bundle.putString("lirunmoney", lirunmoney);
            bundle.putString("orderNum", ordernum);
            // DoOrderEvent(3) also reaches this fragment's own orderEvent, which finishes the host
            // as well; other subscribers receive the same signal.
            EventBus.getDefault().post(new DoOrderEvent(3));
            ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
            act.finishSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog was shown by aliPay before the Alipay task started, so coming back to the
        // fragment closes it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // Asks the server to prepare a WeChat payment for ordernum, then hands the returned fields
        // to the WeChat SDK.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.weixinpay, map, new SpotsCallBack<WxPayBean>(mContext) {

            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                // createWXAPI gets no app id here; the request carries the appId returned by the
                // server.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq req = new PayReq();
                req.appId = wxPayBean.getBody().getAppid();
                req.partnerId = wxPayBean.getBody().getPartnerid();
                req.prepayId = wxPayBean.getBody().getPrepayid();
                // packageValue is the fixed value the WeChat SDK takes for app payment. The
                // remaining fields are copied unchanged from the server response, which also
                // supplies the signature.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getBody().getNoncestr();
                req.timeStamp = wxPayBean.getBody().getTimestamp();
                req.sign = wxPayBean.getBody().getSign();
                api.sendReq(req);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * 阿里支付
     */
    private void aliPay() {
        // Fetches the Alipay order string for ordernum. The result then goes through mHandler.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.zhifubaopay, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Shown before the blocking payV2 call; onResume closes it.
                loadingDialog.show();

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // payV2 blocks until the user finishes paying, so it runs on a new thread.
                        // resultBean.body is the order string returned by the server.
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;

                        // The result map goes to mHandler, so the toast and navigation run on the
                        // handler's thread instead of the payment thread.
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    private static final int SDK_PAY_FLAG = 1;


    /**
     * Built with the no-argument constructor while the fragment is constructed, so it uses that
     * thread's Looper. Only SDK_PAY_FLAG messages are acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");

                        // Same success steps as balancepay and onPay.
                        Bundle bundle = new Bundle();
                        bundle.putString("lirunmoney", lirunmoney);
                        bundle.putString("orderNum", ordernum);
                        EventBus.getDefault().post(new DoOrderEvent(3));
                        ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
                        act.finishSelf();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 余额支付
     */
    private void balancepay() {
        // Asks the server to settle ordernum from the balance. It is also used for types 0 and 1
        // when paymoney is not positive.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.balancepay, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean pjPayBean) {
                ToastUtil.show("支付成功！");
                Bundle bundle = new Bundle();
                bundle.putString("lirunmoney", lirunmoney);
                bundle.putString("orderNum", ordernum);
                EventBus.getDefault().post(new DoOrderEvent(3));
                ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker started from onClick returns result code 2 with the chosen
        // DataListBean under "data", so data must be non-null in that case. Other result codes
        // leave the address unchanged. Here the phone is masked with hindMiddle.
        if (resultCode == 2) {
            DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
            tvAddress.setText(dataListBean.address + dataListBean.addressdetail);
            tvUserName.setText(dataListBean.name + PhoneNumUtils.hindMiddle(dataListBean.phone));
            addressid = dataListBean.addressid;
        }
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only for the address branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llAddress:
                bundle.putBoolean("isSelect", true);
                // Opens the address list with isSelect set; the choice comes back through
                // onActivityResult.
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 2);
                break;
            case R.id.tvAddCar:
                addproductcar();
                break;
            case R.id.tvSubmit:
                if (type == 0) {
                    immediatelypurchase();
                } else {
                    shopgoodscarpurchase();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        // Type 3 is posted by every payment success path in this class, so the host finishes when
        // an order is paid; other types are ignored.
        if (event.getType() == 3) {
            act.finishSelf();
        }
    }

    /**
     * 优惠券回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCoupon(SelectCouponEvent event) {
        // The coupon goes into the row remembered by doPosition. refreshMoney then subtracts its
        // money from that row's total.
        items.get(doPosition).couponId = event.getCouponBean().id;
        items.get(doPosition).couponPrice = event.getCouponBean().money;
        adapter.notifyDataSetChanged();
        refreshMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "确认订单";
    }


}
