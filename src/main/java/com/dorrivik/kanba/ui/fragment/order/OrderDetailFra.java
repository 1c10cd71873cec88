/*
 * Shows one order's details, fetched by the order number passed in the arguments, and offers the
 * actions that fit its state. myorderdetail fills every view from the response, keeps it in
 * orderBean, and sets the texts of the two bottom buttons; doOrder then reads those texts back to
 * decide what a click does. Paying starts with combinationpay, which stores the payable amount and
 * pay order number in fields. wxPay, aliPay and balancepay then read those fields, and each
 * success path opens the pay-success screen. Order changes come back as DoOrderEvent, which
 * reloads the detail while this fragment is registered with EventBus.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.RQcode;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.PayResult;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.WxPayBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.act.PaySuccessAct;
import com.dorrivik.kanba.ui.fragment.dialog.ConfirmShDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.PayDialogFra;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:订单详情
 */
public class OrderDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    /**
     * Goods row for ordinary products; it and llGoodsYy both open the product page from onClick.
     */
    @BindView(R.id.llGoodsSp)
    LinearLayout llGoodsSp;
    @BindView(R.id.ivPImage)
    RoundedImageView ivPImage;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvPname)
    TagTextView tvPname;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvSkuprice)
    TextView tvSkuprice;
    @BindView(R.id.tvMdPrice)
    TextView tvMdPrice;
    @BindView(R.id.tvSkuname)
    TextView tvSkuname;
    @BindView(R.id.tvGoodsMoney)
    TextView tvGoodsMoney;
    @BindView(R.id.tvYhMoney)
    TextView tvYhMoney;
    @BindView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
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
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.llShtime)
    LinearLayout llShtime;
    @BindView(R.id.llPjtime)
    LinearLayout llPjtime;
    @BindView(R.id.llQxtime)
    LinearLayout llQxtime;
    /**
     * The views ending in Yy mirror the ordinary ones inside the llYingyuan block, which
     * myorderdetail shows instead of llGoods when ptype is "1".
     */
    @BindView(R.id.tvAmountYy)
    TextView tvAmountYy;
    @BindView(R.id.tvSkunameYy)
    TextView tvSkunameYy;
    @BindView(R.id.tvFhsj)
    TextView tvFhsj;
    @BindView(R.id.llYingyuan)
    LinearLayout llYingyuan;
    @BindView(R.id.tvCkwl)
    TextView tvCkwl;
    @BindView(R.id.ivPImageYy)
    RoundedImageView ivPImageYy;
    @BindView(R.id.ivTypeYy)
    ImageView ivTypeYy;
    @BindView(R.id.tvPnameYy)
    TagTextView tvPnameYy;
    @BindView(R.id.tvSnameYy)
    TextView tvSnameYy;
    @BindView(R.id.tvStateYy)
    TextView tvStateYy;
    @BindView(R.id.llGoodsYy)
    LinearLayout llGoodsYy;
    @BindView(R.id.tvPaddress)
    TextView tvPaddress;
    @BindView(R.id.tvQph)
    TextView tvQph;
    @BindView(R.id.llEwm)
    LinearLayout llEwm;
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.tvYingyuanEndTime)
    TextView tvYingyuanEndTime;
    @BindView(R.id.ivEwmState)
    ImageView ivEwmState;
    /**
     * The two action buttons. Their text is the command: doOrder switches on the label set in
     * myorderdetail, so a label changed in one place must be changed in the other.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    Unbinder unbinder;

    /**
     * Null until the first detail load succeeds, then replaced on every reload; doOrder and the
     * logistics click read it without a null check, so they depend on the buttons being hidden
     * until a load has filled it.
     */
    DataObjectBean orderBean;

    /**
     * Order number from the fragment arguments; used for loading the detail, refund, send-goods
     * and balance payment, while other actions use orderBean.ordernum.
     */
    private String ordernum;

    /**
     * Inflates the layout and binds the views before initView runs, because initView sets
     * listeners on the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);


        initView();
        return rootView;
    }

    /**
     * Precondition: the arguments must hold "ordernum"; getArguments() with no bundle would throw
     * here.
     */
    private void initView() {
        // Registered here so pay results and order changes posted elsewhere reach onPay and
        // orderEvent; unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        ordernum = getArguments().getString("ordernum");
        // Built here but shown only by aliPay while the Alipay task runs; onResume dismisses it.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // Both listener forms reach the same onClick; all five clickable views go through its id
        // switch.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this::onClick);
        llGoodsYy.setOnClickListener(this::onClick);
        llGoodsSp.setOnClickListener(this::onClick);
        tvCkwl.setOnClickListener(this::onClick);
        // First load; later loads come from orderEvent.
        myorderdetail();
    }


    /**
     * Rebuilds the whole screen from the server's detail response. Because reloads reuse the same
     * views, the buttons and logistics link are hidden first and then shown again only for the
     * current state, so a state change cannot leave a stale action visible.
     */
    private void myorderdetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.myorderdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderBean = resultBean.dataobject;
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                tvCkwl.setVisibility(View.GONE);

                // Shown by default and hidden again below for states "0" and "5", which have no
                // payment method to show.
                llPayType.setVisibility(View.VISIBLE);
                tvSkuname.setText(orderBean.skuname);
                tvSkunameYy.setText(orderBean.skuname);
                tvAmount.setText("x" + orderBean.amount);
                tvAmountYy.setText("x" + orderBean.amount);
                // Only the ordinary title gets the tag; the voucher title always shows the plain
                // name.
                if (orderBean.sautarky != null && orderBean.sautarky.equals("1")) {
                    tvPname.setContentAndTag(orderBean.pname, "自营");
                    tvPnameYy.setText(orderBean.pname);
                } else {
                    tvPname.setText(orderBean.pname);
                    tvPnameYy.setText(orderBean.pname);
                }
                GlideUtil.setImag(mContext, orderBean.pimage, ivPImage);
                GlideUtil.setImag(mContext, orderBean.pimage, ivPImageYy);

                // ordertype sets the price block. There is no default, so any other value leaves
                // the price views as inflated or as a previous load left them.
                if (orderBean.ordertype != null) {
                    switch (orderBean.ordertype) {
                        case "0":
                            //普通
                            ivType.setVisibility(View.GONE);
                            ivTypeYy.setVisibility(View.GONE);
                            // Ordinary order: only the per-item price shows; goods total is price
                            // times quantity, e.g. skuprice2 12.50 and amount 2 give 25 from
                            // BigDecimalUtils.multiply, formatted by StringUtil.get2Str.
                            tvMdPrice.setText("¥" + orderBean.skuprice2);
                            tvSkuprice.setVisibility(View.GONE);
                            tvGoodsMoney.setText(StringUtil.get2Str(BigDecimalUtils.multiply(orderBean.skuprice2, orderBean.amount)));
                            tvYhMoney.setText("0.00");
                            tvCouponMoney.setText(orderBean.couponsMoney);
                            tvPayMoney.setText(StringUtil.get2Str(orderBean.allmoney));
                            break;
                        case "1":
                            //免单
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setImageResource(R.mipmap.ic_miandan);
                            ivTypeYy.setVisibility(View.VISIBLE);
                            ivTypeYy.setImageResource(R.mipmap.ic_miandan);

                            tvSkuprice.setText("¥" + orderBean.skuprice2);
                            tvMdPrice.setText("¥0.00");
                            tvSkuprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvGoodsMoney.setText(StringUtil.get2Str(BigDecimalUtils.multiply(orderBean.skuprice2, orderBean.amount)));
                            tvYhMoney.setText(StringUtil.get2Str(BigDecimalUtils.multiply(orderBean.skuprice2, orderBean.amount)));
                            tvPayMoney.setText("0.00");
                            break;
                        case "2":
                            //抽奖
                        case "3":
                            // Types "2" and "3" share one branch through the fallthrough and
                            // differ from "1" only in the tag image.
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setImageResource(R.mipmap.ic_choujiang_tag);
                            ivTypeYy.setVisibility(View.VISIBLE);
                            ivTypeYy.setImageResource(R.mipmap.ic_choujiang_tag);

                            tvSkuprice.setText("¥" + orderBean.skuprice2);
                            tvMdPrice.setText("¥0.00");
                            tvSkuprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvGoodsMoney.setText(StringUtil.get2Str(BigDecimalUtils.multiply(orderBean.skuprice2, orderBean.amount)));
                            tvYhMoney.setText(StringUtil.get2Str(BigDecimalUtils.multiply(orderBean.skuprice2, orderBean.amount)));
                            tvPayMoney.setText("0.00");
                            break;
                    }

                }
                //ptype==1 营圆券
                switch (orderBean.ptype) {
                    // Voucher product: the goods block is swapped for a block with the write-off
                    // code as text and as a QR image from RQcode.
                    case "1":
                        llYingyuan.setVisibility(View.VISIBLE);
                        llGoods.setVisibility(View.GONE);
                        tvPaddress.setText(orderBean.paddress);
                        tvSnameYy.setText(orderBean.sname);
                        tvQph.setText(orderBean.writeoffcode);
                        tvYingyuanEndTime.setText("到期时间：" + orderBean.yingyuanEndTime);
                        ivEwm.setImageBitmap(RQcode.getRQcode(orderBean.writeoffcode));
                        tvFhsj.setText("核销时间：");

                        break;
                    default:
                        // Any other ptype shows the ordinary goods block.
                        llYingyuan.setVisibility(View.GONE);
                        llGoods.setVisibility(View.VISIBLE);
                        break;
                }
                //状态
                ivEwmState.setVisibility(View.GONE);
                // Maps each server state to a label and the buttons allowed in it; unlisted states
                // get no label change and no buttons.
                switch (orderBean.state) {
                    case "0":
                        tvState.setText("待付款");

                        llPayType.setVisibility(View.GONE);
                        // Only ordinary orders ("0") can be paid or cancelled from here; free and
                        // draw orders show the status alone.
                        if (orderBean.ordertype.equals("0")) {
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("去付款");
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText("取消订单");
                        }
                        llEwm.setVisibility(View.GONE);
                        break;
                    case "1":
                        // Voucher orders set only the voucher status text; others set the main
                        // status.
                        if (orderBean.ptype.equals("1")) {
                            tvStateYy.setText("待核销");
                        } else {
                            tvState.setText("待发货");
                        }
                        if (orderBean.ordertype.equals("0")) {
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText("退货售后");
                        }

                        break;
                    case "2":
                        tvState.setText("待收货");
                        tvStateYy.setText("待核销");
                        // Vouchers in this state get no buttons; shipped goods get logistics,
                        // after-sales and confirm-receipt.
                        if (!orderBean.ptype.equals("1")) {
                            tvCkwl.setVisibility(View.VISIBLE);
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText("退货售后");
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("确定收货");
                        }
                        break;
                    case "3":
                        tvState.setText("交易成功");
                        tvStateYy.setText("交易成功");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("去评价");
                        if (!orderBean.ptype.equals("1")) {
                            tvCkwl.setVisibility(View.VISIBLE);
                        }
                        // A completed voucher fades its QR code and stamps it with the used mark.
                        if (orderBean.ptype.equals("1")) {
                            ivEwm.setAlpha(0.2f);
                            ivEwmState.setVisibility(View.VISIBLE);
                            ivEwmState.setImageResource(R.mipmap.ic_yhx);
                        }
                        break;
                    case "4":
                        tvState.setText("交易成功");
                        tvStateYy.setText("交易成功");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("删除订单");
                        break;

                    // Closed order: hides payment method and QR, and offers deletion on the right
                    // button.
                    case "5":
                        tvState.setText("订单已关闭");
                        tvStateYy.setText("订单已关闭");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("删除订单");
                        llPayType.setVisibility(View.GONE);
                        llEwm.setVisibility(View.GONE);

                        break;
                    case "6":
                        // Only ordinary orders may withdraw the refund request.
                        tvState.setText("待审核");
                        if (orderBean.ordertype.equals("0")) {
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("撤销退款");
                        }
                        break;
                    case "7":
                        // Refund approved: the user can withdraw it or go on to enter the return
                        // shipment.
                        tvState.setText("已同意,待寄商品");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("撤销退款");
                        tvRight.setText("寄送商品");
                        break;
                    case "8":
                        tvState.setText("等待商家签收");
                        tvCkwl.setVisibility(View.VISIBLE);
                        break;
                    case "9":
                        tvState.setText("已退款");
                        break;
                    case "10":
                        // Only voucher orders react here: the QR is faded and stamped with the
                        // expired mark; no status text is set.
                        if (orderBean.ptype.equals("1")) {
                            ivEwm.setAlpha(0.2f);
                            ivEwmState.setVisibility(View.VISIBLE);
                            ivEwmState.setImageResource(R.mipmap.ic_ysx);
                        }
                        break;
                }
                //地址
                tvAddress.setText(orderBean.address);
                tvUserInfo.setText(orderBean.username + "  " + orderBean.userphone);


                tvSname.setText(orderBean.sname);
                //支付方式 0余额 1支付宝 2微信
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
                // Remarks only replace the layout's default text when present.
                if (StringUtil.isNoEmpty(orderBean.remarks)) {
                    tvRemarks.setText(orderBean.remarks);
                }
                tvOrdernum.setText(orderBean.ordernum);
                tvAdtime.setText(orderBean.adtime);
                // Each timestamp row is shown only when its time is non-empty, so rows appear as
                // the order progresses.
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

            // On failure the screen keeps its inflated defaults, and orderBean stays null until a
            // later load succeeds; the goods area does nothing meanwhile.
            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Runs the action named by a button label; labels not listed do nothing. Every branch but the
     * two that pass ordernum reads orderBean, so it must already be loaded.
     */
    private void doOrder(String type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "去评价":
                bundle.putString("ordernum", orderBean.ordernum);
                ActivitySwitcher.startFragment(act, EvaluateOrderFra.class, bundle);
                break;
            case "退货售后":
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(act, RefundOrderFra.class, bundle);
                break;
            case "去付款":
                // Starts the payment flow; see combinationpay.
                combinationpay(orderBean.ordernum);
                break;
            case "确定收货":
                // Receipt is confirmed only after the user accepts the dialog.
                new ConfirmShDialogFra().setData(orderBean, new ConfirmShDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform() {
                        orderconfirm(orderBean.ordernum);
                    }
                }).show(getChildFragmentManager(), "");
                break;
            case "删除订单":
                // The right-hand "确定" button deletes; the left button only closes the dialog.
                new NormalDialog(mContext, "提示", "确定要删除此订单？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                orderdelete(orderBean.ordernum);
                            }
                        }).show();

                break;
            case "取消订单":
                new NormalDialog(mContext, "温馨提示", "确定取消该订单吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                // Cancellation is keyed by orderBean.ordernum1, not ordernum.
                                ordercancel(orderBean.ordernum1);
                            }
                        }).show();

                break;
            case "查看物流":
                // Same choice as the tvCkwl click: states below 5 use logistics set 1, the rest
                // set 2, so state "2" gives set 1 and "8" gives set 2. parseInt throws on a
                // non-numeric state.
                if (Integer.parseInt(orderBean.state) < 5) {
                    bundle.putString("logisticscode", orderBean.logisticscode1);
                    bundle.putString("logisticsnum", orderBean.logisticsnum1);
                    bundle.putString("logisticstype", orderBean.logisticstype1);
                } else {
                    bundle.putString("logisticscode", orderBean.logisticscode2);
                    bundle.putString("logisticsnum", orderBean.logisticsnum2);
                    bundle.putString("logisticstype", orderBean.logisticstype2);
                }
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
            case "撤销退款":
                new NormalDialog(mContext, "提示", "确定要撤销退款吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                cancelorderback(orderBean.ordernum);
                            }
                        }).show();
                break;
            case "寄送商品":
                // Passes the argument order number to the send-goods screen.
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(act, SendGoodsFra.class, bundle);
                break;
        }
    }

    /**
     * Sends uid and the number under key "ordernum1"; on success tells listeners with
     * DoOrderEvent(1) and closes the screen. Errors are left to SpotsCallBack, and the screen
     * stays open.
     */
    private void ordercancel(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum1", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.ordercancel, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                //取消订单
                EventBus.getDefault().post(new DoOrderEvent(1));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });
    }

    /**
     * Asks the server for the payable amount, pay order number and lirunmoney, and stores them in
     * fields for the later pay calls, then opens the payment picker.
     */
    private void combinationpay(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.combinationpay, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // These fields are the shared state that wxPay, aliPay and the success screens
                // read, so they must be set before any of those runs.
                payOrdernum = resultBean.ordernum;
                paymoney = resultBean.paymoney;
                lirunmoney = resultBean.lirunmoney;
                new PayDialogFra().setData(paymoney, new PayDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int type) {
                        // Picker types map to WeChat (0), Alipay (1) and balance (2). With
                        // paymoney of 0 or less, types 0 and 1 also fall back to balance, e.g.
                        // "0.00" compares equal to "0" and goes to balancepay.
                        switch (type) {
                            case 0:
                                if (BigDecimalUtils.compare(paymoney, "0") > 0) {
                                    wxPay();
                                } else {
                                    balancepay();
                                }
                                break;
                            case 1:
                                if (BigDecimalUtils.compare(paymoney, "0") > 0) {
                                    aliPay();
                                } else {
                                    balancepay();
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
     * Receives the WeChat result broadcast; only "WxPaySuccess" acts, and it sends the same
     * DoOrderEvent(3) and success screen as the other pay paths, with lirunmoney from the last
     * combinationpay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent normalEvent) {
        if (normalEvent.event.equals("WxPaySuccess")) {
            Bundle bundle = new Bundle();
            bundle.putString("lirunmoney", lirunmoney);
            EventBus.getDefault().post(new DoOrderEvent(3));
            ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
            act.finishSelf();
        }
    }

    /**
     * Clears the dialog aliPay showed whenever this fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Gets signed parameters for payOrdernum and hands them to the WeChat SDK. The outcome is not
     * returned here; success arrives later through onPay.
     */
    private void wxPay() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", payOrdernum);
        mOkHttpHelper.post_json(getContext(), Url.weixinpay, map, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq req = new PayReq();
                req.appId = wxPayBean.getBody().getAppid();
                req.partnerId = wxPayBean.getBody().getPartnerid();
                req.prepayId = wxPayBean.getBody().getPrepayid();
                // Fixed package value the WeChat app-pay request expects.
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
     * Message code that ties the Alipay thread's result to the branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The fields below are written by combinationpay and read by the pay methods and success
     * paths.
     */
    private ProgressDialog loadingDialog;
    private String payOrdernum;
    private String paymoney;
    private String lirunmoney;

    /**
     * Gets the signed order string, then runs PayTask.payV2 on a new thread because it blocks
     * until the user finishes in the Alipay UI; the result map is sent to mHandler to be handled
     * on the thread that created it.
     */
    private void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", payOrdernum);
        mOkHttpHelper.post_json(getContext(), Url.zhifubaopay, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success mirrors onPay and balancepay: notify, open the success screen
                        // with lirunmoney, close this screen.
                        ToastUtil.show("支付成功！");
                        Bundle bundle = new Bundle();
                        bundle.putString("lirunmoney", lirunmoney);
                        EventBus.getDefault().post(new DoOrderEvent(3));
                        ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
                        act.finishSelf();
                    } else {
                        // Any other status, including a user cancel, only shows a toast and leaves
                        // the order unpaid on screen.
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };


    /**
     * Pays from balance with the argument order number rather than payOrdernum; on success it
     * follows the same finish path as the other pay methods.
     */
    private void balancepay() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.balancepay, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean o) {
                Bundle bundle = new Bundle();
                bundle.putString("lirunmoney", lirunmoney);
                EventBus.getDefault().post(new DoOrderEvent(3));
                ActivitySwitcher.start(getActivity(), PaySuccessAct.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Confirms receipt, notifies with DoOrderEvent(4) and closes the screen.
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
     * Deletes the order but keeps this screen open; the posted DoOrderEvent(2) also reaches this
     * fragment's orderEvent, which reloads the detail.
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

    private void cancelorderback(String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.cancelorderback, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The posted event makes orderEvent reload this order.
                EventBus.getDefault().post(new DoOrderEvent(7));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Goods rows open the product page; the two buttons defer to doOrder by their text; tvCkwl
     * opens logistics.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llGoodsSp:
            case R.id.llGoodsYy:
                // Nothing to open until the detail has loaded.
                if (orderBean == null) break;
                bundle.putString("id", orderBean.pid);
                if (orderBean.ptype != null)
                    bundle.putInt("type", Integer.parseInt(orderBean.ptype));
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
                break;
            case R.id.tvLeft:
                doOrder(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                doOrder(tvRight.getText().toString());
                break;
            case R.id.tvCkwl:
                // tvCkwl is shown only after a load, so orderBean is set by the time this runs.
                if (Integer.parseInt(orderBean.state) < 5) {
                    bundle.putString("logisticscode", orderBean.logisticscode1);
                    bundle.putString("logisticsnum", orderBean.logisticsnum1);
                    bundle.putString("logisticstype", orderBean.logisticstype1);
                } else {
                    bundle.putString("logisticscode", orderBean.logisticscode2);
                    bundle.putString("logisticsnum", orderBean.logisticsnum2);
                    bundle.putString("logisticstype", orderBean.logisticstype2);
                }
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
        }
    }

    /**
     * Any DoOrderEvent reloads the detail, including the ones this fragment posts itself, as long
     * as it is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        myorderdetail();
    }

    /**
     * Unregisters to match the register in initView; since initView runs again when the view is
     * recreated, skipping this would register the same subscriber twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Title shown by TitleFragment.
     */
    @Override
    public String getTitleName() {
        return "订单信息";
    }
}
