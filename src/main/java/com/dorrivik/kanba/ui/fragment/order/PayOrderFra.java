/*
 * Pays a customized-order amount through one of three routes chosen in PayDialogFra, and ends
 * every successful route in paid(), which shows a toast, broadcasts DoDzOrderEvent(4) and closes
 * the activity. The balance route completes on the server reply. The Alipay route hands the
 * returned order string to the Alipay SDK on a worker thread and checks its status on the main
 * thread. The WeChat route only launches the WeChat app, and completion arrives later as a
 * "WxPaySuccess" NormalEvent, which is why the fragment stays registered on EventBus from view
 * creation until onDestroy.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.PayResult;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.WxPayBean;
import com.dorrivik.kanba.event.DoDzOrderEvent;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.fragment.dialog.PayDialogFra;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付定制订单的定金或尾款：参数 "ordernum" 为支付单号，"paymoney" 为金额；微信、支付宝或余额支付
 */
public class PayOrderFra extends TitleFragment {

    private String ordernum, paymoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_order, container, false);
        EventBus.getDefault().register(this);
        ordernum = getArguments().getString("ordernum");
        paymoney = getArguments().getString("paymoney");
        ((TextView) rootView.findViewById(R.id.tvMoney)).setText("¥" + paymoney);
        ((TextView) rootView.findViewById(R.id.tvOrdernum)).setText("支付单号：" + ordernum);
        // Dialog type 0 picks WeChat, 1 picks Alipay, and any other value picks balance; pay()
        // later tells the routes apart by comparing the chosen URL.
        rootView.findViewById(R.id.tvPay).setOnClickListener(v ->
                new PayDialogFra().setData(paymoney, type -> pay(type == 0 ? Url.weixinpay : type == 1 ? Url.zhifubaopay : Url.balancepay))
                        .show(getChildFragmentManager(), ""));
        return rootView;
    }

    private void pay(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        // WeChat needs a WxPayBean reply, so it uses its own callback type and returns before the
        // shared ResultBean request below.
        if (url.equals(Url.weixinpay)) {
            mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<WxPayBean>(mContext) {
                @Override
                public void onSuccess(Response response, WxPayBean bean) {
                    // 结果由微信回调的 "WxPaySuccess" 事件送达
                    PayReq req = new PayReq();
                    req.appId = bean.getBody().getAppid();
                    req.partnerId = bean.getBody().getPartnerid();
                    req.prepayId = bean.getBody().getPrepayid();
                    // This is the fixed value the WeChat app-pay request expects; the other fields
                    // come straight from the server's signed body.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = bean.getBody().getNoncestr();
                    req.timeStamp = bean.getBody().getTimestamp();
                    req.sign = bean.getBody().getSign();
                    WXAPIFactory.createWXAPI(mContext, null).sendReq(req);
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
            return;
        }
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Balance payment is settled once the server accepts it, so no SDK step follows.
                if (url.equals(Url.balancepay)) {
                    paid();
                    return;
                }
                // 支付宝 payV2 会阻塞，放到子线程，结果回主线程
                new Thread(() -> {
                    // resultBean.body is the order string from the server; the true argument lets
                    // the SDK show its own loading view.
                    Map<String, String> result = new PayTask(act).payV2(resultBean.body, true);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Only status "9000" leads to paid(); every other status shows the failure
                        // toast and keeps the screen open.
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            paid();
                        } else {
                            ToastUtil.show("支付失败！");
                        }
                    });
                }).start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent normalEvent) {
        // Any other NormalEvent is ignored; the handler runs on the main thread because paid()
        // closes the activity.
        if ("WxPaySuccess".equals(normalEvent.event)) paid();
    }

    private void paid() {
        ToastUtil.show("支付成功！");
        EventBus.getDefault().post(new DoDzOrderEvent(4));
        act.finishSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register() in onCreateView so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "支付订单";
    }
}
