/*
 * Shows one order, identified by the "ordernum" argument: it loads the order from the server,
 * fills the screen from the result, and offers the next actions the order's state allows.
 * mycustomizedorderdetail keeps the response in orderBean. refreshShow then highlights a prefix of
 * the step views tv1..tv10, and a switch on the same state string sets the status text, the hint
 * and the labels of tvLeft and tvRight. A tap on a button is sent to orderDo by the button's
 * visible text, so each label set in onSuccess must match a case in orderDo exactly. Requests that
 * change the order post a DoDzOrderEvent, which this fragment receives itself, closing the screen.
 * The EventBus registration in initView is paired with the unregister in onDestroyView.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoDzOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SelectAddressDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra;
import com.dorrivik.kanba.ui.fragment.system.KfFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext, mOkHttpHelper, userId, act and rootView are not declared here, so they come from
 * TitleFragment or its parents. The request methods and orderDo depend on all of them being set
 * before any request starts or any button is tapped.
 */
public class DzOrderDetailFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivCpimage)
    RoundedImageView ivCpimage;
    @BindView(R.id.tvCpname)
    TextView tvCpname;
    @BindView(R.id.tvCcname)
    TextView tvCcname;
    @BindView(R.id.tvCccname)
    TextView tvCccname;
    /**
     * llPrice is shown only when both price1 and price2 are non-empty. If only one is present, the
     * whole row is hidden rather than half filled.
     */
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    /**
     * tvLxkf is routed through orderDo by its text. That text comes from the layout, not from
     * onSuccess, so it must equal the "联系客户" case for the tap to do anything.
     */
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    /**
     * The two action buttons carry no fixed meaning. onSuccess gives them a label for each state,
     * and onClick passes that label to orderDo, which chooses the action.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * The address block is shown only when useraddress is non-empty. tvUserInfo is filled in the
     * same branch, so name and phone appear only together with an address.
     */
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    /**
     * Only refreshShow styles tv1..tv10. It turns a leading run of them white on
     * bg_rect_main_50dp; the number depends on the state. The code here sets the highlighted look
     * but never resets it, because the detail is applied once per view.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    /**
     * tvHint is made visible in states 1, 2 and 4 to 7 only. In every other state its visibility
     * stays as the layout defines it, since onSuccess never hides it.
     */
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Each ll*time / tv*time pair below follows one rule in onSuccess. The row is visible and
     * filled only when its matching time field in orderBean is non-empty, and hidden otherwise.
     */
    @BindView(R.id.llxdtime)
    LinearLayout llxdtime;
    @BindView(R.id.tvxdtime)
    TextView tvxdtime;
    @BindView(R.id.llqxtime)
    LinearLayout llqxtime;
    @BindView(R.id.tvqxtime)
    TextView tvqxtime;
    @BindView(R.id.llbjtime)
    LinearLayout llbjtime;
    @BindView(R.id.tvbjtime)
    TextView tvbjtime;
    /**
     * tvBjqd is visible only when the numeric state is greater than 1. Its tap opens OrderBjqdFra
     * for this ordernum.
     */
    @BindView(R.id.tvBjqd)
    TextView tvBjqd;
    @BindView(R.id.llqrtime)
    LinearLayout llqrtime;
    @BindView(R.id.tvqrtime)
    TextView tvqrtime;
    @BindView(R.id.lldjtime)
    LinearLayout lldjtime;
    @BindView(R.id.tvdjtime)
    TextView tvdjtime;
    @BindView(R.id.lljgtime)
    LinearLayout lljgtime;
    @BindView(R.id.tvjgtime)
    TextView tvjgtime;
    @BindView(R.id.llwktime)
    LinearLayout llwktime;
    @BindView(R.id.tvwktime)
    TextView tvwktime;
    @BindView(R.id.llfhtime)
    LinearLayout llfhtime;
    @BindView(R.id.tvfhtime)
    TextView tvfhtime;
    @BindView(R.id.llshtime)
    LinearLayout llshtime;
    @BindView(R.id.tvshtime)
    TextView tvshtime;
    @BindView(R.id.llpjtime)
    LinearLayout llpjtime;
    @BindView(R.id.tvpjtime)
    TextView tvpjtime;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;

    /**
     * ordernum is read once from the arguments in initView. It is the key sent with every request
     * on this screen and passed on to every screen opened from here.
     */
    private String ordernum;
    /**
     * orderBean is null until the detail request succeeds. orderDo reads fields from it in several
     * cases. Those cases are reached through labels that onSuccess sets only after storing it.
     */
    DataObjectBean orderBean;
    /**
     * unbinder keeps the handle returned by ButterKnife.bind for the views bound to rootView.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        // The text returned here is the title the superclass shows for this screen.
        return "订单详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_order_dz, container, false);
        // Binding must come before initView, because initView sets listeners on the bound views
        // and starts the load that fills them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * initView registers for events, reads the order key, wires the four clickable views and
     * starts the detail load. The load must come last, because its callback uses ordernum and the
     * listeners should already be in place when the buttons appear.
     */
    private void initView() {
        // Registered here so that DoDzOrderEvent posted from this or another screen can close it;
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // getArguments() must return a Bundle. The fragment has to be started with one that
        // carries "ordernum"; without the key the value is null and is sent as the request key
        // as-is.
        ordernum = getArguments().getString("ordernum");
        // All four listeners lead to onClick. The method reference and the direct this reference
        // behave the same way here.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this::onClick);
        tvLxkf.setOnClickListener(this::onClick);
        tvBjqd.setOnClickListener(this::onClick);
        mycustomizedorderdetail();
    }

    /**
     * 功能描述：订制详情
     */
    private void mycustomizedorderdetail() {
        // The detail request carries only the order key. The server's reply is parsed into a
        // ResultBean whose dataobject holds every field that onSuccess reads.
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.mycustomizedorderdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The result is kept in a field because orderDo later reads ccid, price1, cpname,
                // cpimage and the logistics fields from it when a button is tapped.
                orderBean = resultBean.dataobject;
                // Both buttons are hidden first, and the switch below only ever makes them
                // visible. States that need no button, such as "9", therefore show none, whatever
                // the layout default.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                // refreshShow styles the step views from the same state string before the switch
                // sets the texts. The two switches must agree on which strings are valid states.
                refreshShow(orderBean.state);
                // The comparison is numeric. For example, state "2" gives 2 > 1 and the button
                // shows, "13" also shows it, while "0" and "1" hide it.
                if (BigDecimalUtils.compare(orderBean.state, "1") > 0) {//大于1即为 2（待再次确认款式），3（待支付），>3
                    tvBjqd.setVisibility(View.VISIBLE);
                } else {
                    tvBjqd.setVisibility(View.GONE);
                }
                // The state is matched as a string. A value with no case here leaves the status
                // text from the layout and both buttons hidden.
                switch (orderBean.state) {
                    // State "0": the only action is "选择原石品质", which orderDo turns into the
                    // quality-list request for orderBean.ccid.
                    case "0":
                        tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                        tvState.setText("待选原石品质");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("选择原石品质");
                        break;
                    // State "1": the user can only cancel, and the hint asks them to contact
                    // support for a quote. The cancel label leads to CancelOrderFra.
                    case "1":
                        tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                        tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                        tvState.setText("待报价");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("请联系客服为您报价");
                        break;
                    // State "2": "确定" opens a confirmation dialog, then the address dialog, and
                    // only after that sends confirmcustomizedorder.
                    case "2":
                        tvState.setText("待再次确认款式");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("确定");
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("为避免后期出现问题,请再次确认设计次款式");
                        break;
                    // State "3" offers cancel on the left and "支付定金" on the right, which starts
                    // paycustomizedorder1.
                    case "3":
                        tvState.setText("待支付");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("支付定金");
                        break;
                    // States "4" to "7" share one display. The hint concatenates endtime directly,
                    // so the server's text is shown as it is; a null value becomes the word null.
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                        tvState.setText("加工中");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("查看加工进度");
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("预计" + orderBean.endtime + "完成定制");
                        break;
                    // State "8" puts the balance payment on the right and the progress screen on
                    // the left. The same progress label sits on the right in states 4 to 7, and
                    // orderDo handles it the same on either button.
                    case "8":
                        tvState.setText("待付尾款");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("付尾款");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看加工进度");
                        break;
                    // State "9" only changes the status text. Both buttons stay hidden from the
                    // earlier reset.
                    case "9":
                        tvState.setText("等待平台发货");
                        break;
                    // State "10": the left button opens logistics with the orderBean tracking
                    // fields, and the right one confirms receipt after a dialog.
                    case "10":
                        tvState.setText("平台已发货");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("确认收货");
                        break;
                    // States "11" and "12" share the status text and the logistics button. Only
                    // the right action differs: "11" leads to evaluation, "12" to deletion.
                    case "11":
                        tvState.setText("交易成功");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("去评价");
                        break;
                    case "12":
                        tvState.setText("交易成功");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("删除订单");
                        break;
                    // State "13" offers only deletion, on the left button, guarded by a
                    // confirmation dialog in orderDo.
                    case "13":
                        tvState.setText("已取消");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("删除订单");
                        break;
                }
                    // useraddress decides whether the whole address block appears. The name and
                    // phone are joined with two spaces only in this branch.
                    if(StringUtil.isNoEmpty(orderBean.useraddress)){
                        llAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(orderBean.useraddress);
                        tvUserInfo.setText(orderBean.username+"  "+orderBean.userphone);
                    }else{
                        llAddress.setVisibility(View.GONE);
                    }
                    // GlideUtil loads the product image into ivCpimage from the URL in cpimage.
                    tvCpname.setText(orderBean.cpname);
                    GlideUtil.setImag(mContext, orderBean.cpimage, ivCpimage);
                    // The label is cleared explicitly when ccname is empty, so no stale text or
                    // bare prefix is left on screen.
                    if(StringUtil.isNoEmpty(orderBean.ccname)){
                        tvCcname.setText("材质：" + orderBean.ccname);
                    }else{
                        tvCcname.setText("");
                    }
                    // The quality line follows the same rule as the material line: prefix plus
                    // value, or empty text.
                    if(StringUtil.isNoEmpty(orderBean.cccname)){
                        tvCccname.setText("原石品质：" + orderBean.cccname);
                    }else{
                        tvCccname.setText("");
                    }

                    if (StringUtil.isNoEmpty(orderBean.price1) && StringUtil.isNoEmpty(orderBean.price2)) {
                        llPrice.setVisibility(View.VISIBLE);
                        tvPrice1.setText(orderBean.price1);
                        tvPrice2.setText(orderBean.price2);
                    } else {
                        llPrice.setVisibility(View.GONE);
                    }
                    // Remarks are written only when present. Otherwise tvRemarks keeps the text
                    // the layout gives it.
                    if(StringUtil.isNoEmpty(orderBean.remarks)){
                        tvRemarks.setText(orderBean.remarks);
                    }
                // adtime is set without a check and, unlike the other times, has no row of its own
                // to hide.
                tvAdtime.setText(orderBean.adtime);
                // The same show-or-hide block repeats below for each time field. For example, a
                // non-empty xdtime makes llxdtime visible with that text, and an empty one hides
                // the row.
                if (StringUtil.isNoEmpty(orderBean.xdtime)) {
                    llxdtime.setVisibility(View.VISIBLE);
                    tvxdtime.setText(orderBean.xdtime);
                } else {
                    llxdtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.qxtime)) {
                    llqxtime.setVisibility(View.VISIBLE);
                    tvqxtime.setText(orderBean.qxtime);
                } else {
                    llqxtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.bjtime)) {
                    llbjtime.setVisibility(View.VISIBLE);
                    tvbjtime.setText(orderBean.bjtime);
                } else {
                    llbjtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.qrtime)) {
                    llqrtime.setVisibility(View.VISIBLE);
                    tvqrtime.setText(orderBean.qrtime);
                } else {
                    llqrtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.djtime)) {
                    lldjtime.setVisibility(View.VISIBLE);
                    tvdjtime.setText(orderBean.djtime);
                } else {
                    lldjtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.jgtime)) {
                    lljgtime.setVisibility(View.VISIBLE);
                    tvjgtime.setText(orderBean.jgtime);
                } else {
                    lljgtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.wktime)) {
                    llwktime.setVisibility(View.VISIBLE);
                    tvwktime.setText(orderBean.wktime);
                } else {
                    llwktime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.fhtime)) {
                    llfhtime.setVisibility(View.VISIBLE);
                    tvfhtime.setText(orderBean.fhtime);
                } else {
                    llfhtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.shtime)) {
                    llshtime.setVisibility(View.VISIBLE);
                    tvshtime.setText(orderBean.shtime);
                } else {
                    llshtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.shtime)) {
                    llshtime.setVisibility(View.VISIBLE);
                    tvshtime.setText(orderBean.shtime);
                } else {
                    llshtime.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(orderBean.pjtime)) {
                    llpjtime.setVisibility(View.VISIBLE);
                    tvpjtime.setText(orderBean.pjtime);
                } else {
                    llpjtime.setVisibility(View.GONE);
                }


            }

            // When the request fails, orderBean keeps its previous value and this callback changes
            // no view.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 功能描述：获取可选的原石品质
     */
    private void getcustomizedclass2(String cid) {
        // The cid sent here is orderBean.ccid. The reply's dataList holds the qualities that can
        // be chosen for it.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        mOkHttpHelper.post_json(getContext(), Url.getcustomizedclass2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty or missing list shows a toast instead of opening the dialog, so the
                // user never sees an empty chooser.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    showSelectDialog(resultBean.dataList);
                } else {
                    ToastUtil.show("暂无品质可选！");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 功能描述：
     * 品质选择
     */
    private void showSelectDialog(List<DataListBean> listBeans) {
        // The dialog reports a position in listBeans, so it must show the items in the same order
        // as the list passed in. The trailing argument is passed as given.
        new SingleChooseDialogFra().setData("选择原石品质", listBeans, new SingleChooseDialogFra.OnItemClick() {
            @Override
            public void onItemClick(int position) {
               // The chosen item's cid is sent as the cccid of this order.
               choicecustomizedorder(listBeans.get(position).cid);
            }
        }, -1).show(getChildFragmentManager(), "");
    }

    // 选择原石品质
    private void choicecustomizedorder(String cccid){
        // The choice is sent with the user's id, the order key and the chosen cccid. Nothing on
        // screen changes here; the success event closes the screen instead.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("cccid", cccid);
        mOkHttpHelper.post_json(getContext(), Url.choicecustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posting code 1 reaches orderEvent in this fragment, which finishes the activity.
                // The detail is not reloaded.
                EventBus.getDefault().post(new DoDzOrderEvent(1));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //确认设计次款式
    private void confirmcustomizedorder(String addressid,String remarks){
        // addressid and remarks come from SelectAddressDialogFra's confirm callback and are
        // forwarded unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("addressid", addressid);
        map.put("remarks", remarks);
        mOkHttpHelper.post_json(getContext(), Url.confirmcustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Code 3 closes this screen in the same way as the other order events.
                EventBus.getDefault().post(new DoDzOrderEvent(3));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // 支付订单（支付定金）
    private void paycustomizedorder1(){
        // The deposit request sends only the user and the order. The amount to pay comes from the
        // server's reply, not from anything on this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.paycustomizedorder1, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The pay screen receives the ordernum and paymoney from the reply, not the local
                // field, so it pays exactly what the server returned.
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", resultBean.ordernum);
                bundle.putString("paymoney", resultBean.paymoney);
                // The balance payment below passes the same type value 2, so PayOrderFra receives
                // the same type for both payments.
                bundle.putInt("type", 2);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // 支付订单（支付尾款）
    private void paycustomizedorder2(){
        // The balance request mirrors paycustomizedorder1; only the endpoint differs, and its
        // reply is forwarded to PayOrderFra the same way.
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
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // 确认收货
    private void Receivingcustomizedorder(){
        // Receipt is sent only after the user accepts the confirmation dialog in orderDo.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.Receivingcustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Code 5 closes this screen, returning the user to the previous screen.
                EventBus.getDefault().post(new DoDzOrderEvent(5));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    // 删除订单
    private void deletecustomizedevaluate(){
        // Deletion runs only after the confirmation dialog in orderDo, with the user's id and the
        // order key.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.deletecustomizedevaluate, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Code 6 closes the screen once the deletion succeeds.
                EventBus.getDefault().post(new DoDzOrderEvent(6));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * Maps the state to how many leading step views are highlighted. For example, "0" gives tv1,
     * "3" gives tv1..tv4, "4" to "7" give tv1..tv5, "8" gives tv1..tv6, "11" gives tv1..tv9, and
     * "12" gives tv1..tv8 plus tv10. "13" or any other value highlights none.
     */
    private void refreshShow(String state) {
        // state must not be null, because switching on a null String throws NullPointerException.
        // This method is only called with orderBean.state from the detail reply.
        switch (state) {
            case "0":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "1":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "2":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "3":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "4":
            case "5":
            case "6":
            case "7":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "8":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv6.setTextColor(mContext.getResources().getColor(R.color.white));
                tv6.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "9":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv6.setTextColor(mContext.getResources().getColor(R.color.white));
                tv6.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv7.setTextColor(mContext.getResources().getColor(R.color.white));
                tv7.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "10":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv6.setTextColor(mContext.getResources().getColor(R.color.white));
                tv6.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv7.setTextColor(mContext.getResources().getColor(R.color.white));
                tv7.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv8.setTextColor(mContext.getResources().getColor(R.color.white));
                tv8.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "11":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv6.setTextColor(mContext.getResources().getColor(R.color.white));
                tv6.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv7.setTextColor(mContext.getResources().getColor(R.color.white));
                tv7.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv8.setTextColor(mContext.getResources().getColor(R.color.white));
                tv8.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv9.setTextColor(mContext.getResources().getColor(R.color.white));
                tv9.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;
            case "12":
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv1.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv4.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv5.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv6.setTextColor(mContext.getResources().getColor(R.color.white));
                tv6.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv7.setTextColor(mContext.getResources().getColor(R.color.white));
                tv7.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv8.setTextColor(mContext.getResources().getColor(R.color.white));
                tv8.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                tv10.setTextColor(mContext.getResources().getColor(R.color.white));
                tv10.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                break;

        }
    }

    /**
     * text is the trimmed label of the tapped view and must equal one of these cases exactly. An
     * unmatched label does nothing. The Bundle is created up front and filled only by the cases
     * that open a screen with arguments.
     */
    private void orderDo(String text) {
        Bundle bundle = new Bundle();
        switch (text) {
            // Opens KfFra with no arguments. It is reached only when the tapped view's text equals
            // this string.
            case "联系客户":
                ActivitySwitcher.startFragment(getActivity(), KfFra.class);
                break;
            // The three tracking fields are copied from orderBean. They are whatever the last
            // detail reply held, and may be null if the server sent none.
            case "查看物流":
                bundle.putString("logisticscode", orderBean.logisticscode);
                bundle.putString("logisticsnum", orderBean.logisticsnum);
                bundle.putString("logisticstype", orderBean.logisticstype);
                ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                break;
            // The quality list is requested for the order's ccid. The dialog and the choice
            // request follow from getcustomizedclass2's callback.
            case "选择原石品质":
                getcustomizedclass2(orderBean.ccid);
                break;
            // Cancellation opens CancelOrderFra with the order key and a type passed as the string
            // "1". Here type is a String, not an int as in the pay bundles.
            case "取消订单":
                bundle.putString("ordernum",ordernum);
                bundle.putString("type","1");
                ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class,bundle);
                break;
            // Confirming the style takes two steps. The right button of this dialog opens the
            // address dialog, and only that dialog's confirm sends confirmcustomizedorder.
            // Cancelling at either step sends nothing.
            case "确定":
                NormalDialog dialog = new NormalDialog(mContext, "您确定要定制此款式吗？"
                        , "如果不是，请取消订单重新下单",
                        "确定", "取消", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        new SelectAddressDialogFra().setData(new SelectAddressDialogFra.OnConfirmClick() {
                            @Override
                            public void onConfirmClick(String addressid, String remarks) {
                                confirmcustomizedorder(addressid,remarks);
                            }
                        } ).show(getChildFragmentManager(), "");
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                dialog.show();
                break;
            // The deposit label starts the payment request. The pay screen opens only after the
            // server replies successfully.
            case "支付定金":
                paycustomizedorder1();
                break;
            // The progress screen gets only the order key. The same label on either button, in
            // state 8 or states 4 to 7, ends up here.
            case "查看加工进度":
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(getActivity(), DzOrderJgjdFra.class, bundle);
                break;
            case "付尾款":
                paycustomizedorder2();
                break;
            // Deletion is guarded by a dialog. Only its right button calls
            // deletecustomizedevaluate, and the left button does nothing.
            case "删除订单":
                NormalDialog dialog3 = new NormalDialog(mContext, "提示"
                        , "确定要删除此订单？",
                        "确定", "取消", true);
                dialog3.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        deletecustomizedevaluate();
                    }
                    @Override
                    public void OnLeftClick() {
                    }
                });
                dialog3.show();
                break;
            // Receipt is confirmed only from the dialog's right button, and the success event then
            // closes the screen.
            case "确认收货":
                NormalDialog dialog1 = new NormalDialog(mContext, "提示"
                        , "确定已经收到商品了吗？",
                        "确定", "取消", true);
                dialog1.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        Receivingcustomizedorder();
                    }
                    @Override
                    public void OnLeftClick() {
                    }
                });
                dialog1.show();
                break;
            // The evaluation screen receives the order key, the product name, price1 as the price
            // and the image URL, all read from orderBean.
            case "去评价":
                bundle.putString("ordernum", ordernum);
                bundle.putString("name", orderBean.cpname);
                bundle.putString("price", orderBean.price1);
                bundle.putString("image", orderBean.cpimage);
                ActivitySwitcher.startFragment(getActivity(), EvaluateDzOrderFra.class, bundle);
                break;
        }
    }

    /**
     * Any DoDzOrderEvent closes this screen, whatever its code. It is posted with 1 after the
     * quality is chosen, 3 after the style is confirmed, 5 after receipt is confirmed and 6 after
     * deletion, so in each of those cases the user returns to the previous screen rather than
     * seeing this one refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoDzOrderEvent event) {
        act.finishSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the register in initView, which runs on every onCreateView.
        // EventBus rejects registering the same subscriber twice, so a recreated view depends on
        // this call.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case needs no loaded order. It passes only ordernum, and the button is
            // reachable once onSuccess has made it visible.
            case R.id.tvBjqd:
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(act, OrderBjqdFra.class, bundle);
                break;
            case R.id.tvLeft:
                // The action depends on the button's current text, not on its id. The text is
                // trimmed so that surrounding whitespace does not stop it from matching a case in
                // orderDo.
                orderDo(tvLeft.getText().toString().trim());
                break;
            case R.id.tvLxkf:
                orderDo(tvLxkf.getText().toString().trim());
                break;
            case R.id.tvRight:
                orderDo(tvRight.getText().toString().trim());
                break;
        }
    }
}
