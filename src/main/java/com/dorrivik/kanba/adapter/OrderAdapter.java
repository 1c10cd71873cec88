/*
 * Renders each buyer order row: a state label from the numeric state code, the order total, one
 * inflated goods view per detail line, and up to two action buttons whose visibility and text
 * depend on the state. Taps on the buttons go to the adapter's child click listener, which tells
 * the actions apart by the button text.
 */
package com.dorrivik.kanba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.OrdertailListBean;

import java.util.List;

/**
 * 买家订单列表：订单号、状态、商品、金额；按钮文字即操作（撤销退款、寄送商品、删除订单）
 */
public class OrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    // 下标即订单状态 0-10
    private static final String[] STATES = {"待付款", "待发货", "待收货", "交易成功", "交易成功", "订单已关闭",
            "待审核", "已同意,待寄商品", "等待商家签收", "已退款", "已失效"};

    public OrderAdapter(List<DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvLeft, R.id.tvRight);
        helper.getView(R.id.tvLxkf).setVisibility(View.GONE);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);
        // Rows are recycled, so both buttons and the customer service view are reset to hidden
        // before the state decides what to show.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);
        // state must be a numeric string from 0 to 10; anything else throws here or when indexing
        // STATES.
        int state = Integer.parseInt(item.state);
        // 影院券待发货即待核销
        helper.setText(R.id.tvState, state == 1 && "1".equals(item.ptype) ? "待核销" : STATES[state]);
        helper.setText(R.id.tvMoney3, item.allmoney);

        LinearLayout llGoods = helper.getView(R.id.llGoods);
        // Clears goods views left from the row's previous binding before adding this order's
        // lines.
        llGoods.removeAllViews();
        if (item.ordertailList != null) {
            for (OrdertailListBean goods : item.ordertailList) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, llGoods, false);
                GlideUtil.setImag(mContext, goods.productimage, view.findViewById(R.id.ivProductimage));
                ((TextView) view.findViewById(R.id.tvProductName)).setText(goods.productname);
                ((TextView) view.findViewById(R.id.tvSkuprice)).setText("¥" + goods.skuprice);
                ((TextView) view.findViewById(R.id.tvAmounts)).setText("共" + goods.amounts + "件");
                llGoods.addView(view);
            }
        }

        // States 4, 5 and 9 offer delete; 6 offers cancel refund on the right; 7 offers cancel
        // refund on the left and ship goods on the right; all other states show no button.
        switch (state) {
            case 4:
            case 5:
            case 9:
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除订单");
                break;
            case 6:
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("撤销退款");
                break;
            case 7:
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("撤销退款");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("寄送商品");
                break;
        }
    }
}
