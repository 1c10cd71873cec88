/*
 * Shows the after-sales (refund) detail of one shop order and lets the shop act on it. initView
 * reads the order number from the arguments, sets up a goods list and a three-column image grid,
 * wires the buttons and calls myorderdetail, which posts the order number and fills the views from
 * the returned dataobject. The state code decides which action buttons show and what they say.
 * onClick passes a button's current text to orderDoEvent, which opens a confirm dialog or another
 * screen. Confirmed actions go through doOrder, which posts an EventBus event and reloads this
 * page.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.OrderGoodsAdapter;
import com.dorrivik.kanba.adapter.RvImageAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.OrdertailListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoShopOrderEvent;
import com.dorrivik.kanba.ui.fragment.order.WuLiuInfoFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后详情
 */
public class ShopShOrderDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvMoney3)
    TextView tvMoney3;
    /**
     * Left and right action buttons; their text is set per state in myorderdetail and also serves
     * as the action key in orderDoEvent.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;

    /**
     * Handle returned by ButterKnife.bind, used to release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Backing list of the goods adapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<OrdertailListBean> itemList;
    OrderGoodsAdapter adapter;
    RvImageAdapter imageAdapter;
    /**
     * Backing list of imageAdapter; myorderdetail only appends to it, so doOrder clears it before
     * reloading.
     */
    List<String> images;
    /**
     * Order number from the fragment arguments; sent with every request and shown in tvOrderNum.
     */
    private String ordernum;
    /**
     * Last loaded order; null until the first detail request succeeds, and orderDoEvent reads its
     * address and logistics fields.
     */
    DataObjectBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_sh, container, false);
        // Binding must happen before initView, because initView uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {

        // Needs arguments with "ordernum" set by the caller; with no arguments bundle,
        // getArguments returns null and this line throws.
        ordernum = getArguments().getString("ordernum");

        itemList = new ArrayList<>();
        adapter = new OrderGoodsAdapter(itemList);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(adapter);
        images = new ArrayList<>();
        imageAdapter = new RvImageAdapter(mContext, images);
        // Refund images are laid out three per row.
        rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvImage.setAdapter(imageAdapter);
        tvLeft.setOnClickListener(this::onClick);
        tvRight.setOnClickListener(this::onClick);
        tvLxkf.setOnClickListener(this::onClick);
        // The load runs last so the adapters and listeners are already in place when the response
        // arrives.
        myorderdetail();
    }


    /**
     * 获取订单详情
     */
    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.myorderdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                orderBean = resultBean.dataobject;

                // Both buttons are hidden first, so states 7 and 9 and any unknown code show no
                // actions; only states 6 and 8 turn them back on. An unknown code also leaves
                // tvState unchanged.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                switch (orderBean.state) {
                    // State 6, waiting for review: the shop can reject or agree.
                    case "6":
                        tvState.setText("等待审核");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("拒绝");
                        tvRight.setText("同意");
                        break;
                    case "7":
                        tvState.setText("等待客户寄送商品");
                        break;
                    // State 8, waiting to receive the returned goods: the left button opens
                    // logistics and the right one confirms receipt.
                    case "8":
                        tvState.setText("待签收");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setText("查看物流");
                        tvRight.setText("确认收货");
                        break;
                    case "9":
                        tvState.setText("退款成功");
                        break;
                }

                tvOrderNum.setText("订单编号：" + ordernum);
                // Clear then addAll keeps the adapter's list reference, so notifyDataSetChanged
                // shows exactly the new rows.
                itemList.clear();
                itemList.addAll(orderBean.ordertailList);
                adapter.notifyDataSetChanged();
                ((TextView) rootView.findViewById(R.id.tvBackReason)).setText(orderBean.backreason);
                ((TextView) rootView.findViewById(R.id.tvMoney)).setText("¥" + orderBean.backmoney);
                // Images are appended, not replaced, so a reload that does not clear first would
                // show the old images again.
                if (orderBean.backimages != null) {
                    images.addAll(orderBean.backimages);
                    imageAdapter.notifyDataSetChanged();
                }
                tvMoney3.setText(orderBean.money3);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Picks the action by the button text, so these keys must match the strings set in
     * myorderdetail exactly; text that matches no case does nothing. Each branch that opens a
     * screen fills the one bundle.
     */
    private void orderDoEvent(String clickName) {

        Bundle bundle = new Bundle();
        switch (clickName) {

            case "联系客户":

                break;

            case "发货":
                // Copies the recipient details and order number into a DataListBean for
                // SendGoodsFra.
                DataListBean model = new DataListBean();
                model.address = orderBean.address;
                model.username = orderBean.username;
                model.userphone = orderBean.userphone;
                model.ordernum = ordernum;
                bundle.putSerializable("bean", model);
                ActivitySwitcher.startFragment(act, SendGoodsFra.class, bundle);

                break;

            case "查看物流":
                // Passes the second set of logistics fields (code, number, type) to WuLiuInfoFra.
                bundle.putString("logisticscode", orderBean.logisticscode2);
                bundle.putString("logisticsnum", orderBean.logisticsnum2);
                bundle.putString("logisticstype", orderBean.logisticstype2);
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;

            case "拒绝":
                // Only the dialog's right button acts; rejecting sends status "1".
                new NormalDialog(mContext, "提示", "确定要拒绝此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauth("1");
                    }
                }).show();
                break;
            case "同意":
                // Agreeing sends status "0".
                new NormalDialog(mContext, "提示", "确定要同意此退款申请？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauth("0");
                    }
                }).show();
                break;

            case "确认收货":
                // Confirming receipt calls the separate receiving endpoint with no extra fields.
                new NormalDialog(mContext, "提示", "确定已经收到退款商品了吗？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        orderbackauthreceiving();
                    }
                }).show();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Each button forwards its current text, so the same view triggers different actions
        // depending on the order state.
        switch (view.getId()) {

            case R.id.tvLxkf:
                orderDoEvent(tvLxkf.getText().toString());
                break;

            case R.id.tvLeft:
                orderDoEvent(tvLeft.getText().toString());
                break;

            case R.id.tvRight:
                orderDoEvent(tvRight.getText().toString());
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "售后详情";
    }

    /**
     * Status "0" agrees and "1" rejects, as chosen in orderDoEvent; doOrder adds uid and ordernum.
     */
    private void orderbackauth(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        doOrder(Url.orderbackauth, map);
    }

    private void orderbackauthreceiving() {
        // A fresh mutable map is passed because doOrder adds uid and ordernum to it.
        doOrder(Url.orderbackauthreceiving, new HashMap<>());
    }

    /**
     * 审核退款、签收退货，成功后列表和本页重新加载
     */
    private void doOrder(String url, Map<String, Object> map) {
        // Every action carries the user id and order number; callers supply only their extra
        // fields.
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posts DoShopOrderEvent so subscribers can reload their order data.
                EventBus.getDefault().post(new DoShopOrderEvent());
                // Cleared because myorderdetail appends images; without this the grid would list
                // every earlier image again after the reload.
                images.clear();
                myorderdetail();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
