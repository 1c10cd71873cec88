/*
 * Binds custom-order rows in item_order_dz. The fixed details come first: order number, product
 * name and image, material, stone quality and the two prices. Then item.state picks the status
 * label, which of the two action buttons appear and with what captions, and an optional hint.
 * Every bind first hides the buttons, the price row and the hint, and each state case shows only
 * what it needs. Taps on the customer-service view and both buttons are registered as child
 * clicks. The host tells the actions apart by item state, since the same button id carries
 * different captions.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DzOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DzOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_dz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {


        // Registers these three ids with BaseQuickAdapter so their taps reach the adapter's
        // child-click listener along with the row position.
        helper.addOnClickListener(R.id.tvLxkf,R.id.tvLeft,R.id.tvRight);

        TextView tvState = helper.getView(R.id.tvState);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);
        TextView tvHint = helper.getView(R.id.tvHint);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        RoundedImageView ivPicture = helper.getView(R.id.ivPicture);

        // Rows are reused, so these four views are reset to hidden before the state switch.
        // Without the reset, a button left visible by an earlier row's state could stay on this
        // row.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);
        helper.setText(R.id.tvCpname, item.cpname);
        GlideUtil.setImag(mContext, item.cpimage, ivPicture);

        // An empty or missing material is written as empty text rather than skipped, so a reused
        // row never keeps the previous order's "材质：" (material) line.
        if (StringUtil.isNoEmpty(item.ccname)) {
            helper.setText(R.id.tvCcname, "材质：" + item.ccname);
        } else {
            helper.setText(R.id.tvCcname, "");
        }
        if (StringUtil.isNoEmpty(item.cccname)) {
            helper.setText(R.id.tvCccname, "原石品质：" + item.cccname);
        } else {
            helper.setText(R.id.tvCccname, "");
        }
        // The price row appears only when both prices are present. With either one missing, it
        // stays hidden from the reset above.
        if (StringUtil.isNoEmpty(item.price1) && StringUtil.isNoEmpty(item.price2)) {
            llPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice1, item.price1);
            helper.setText(R.id.tvPrice2, item.price2);
        }

        // An unknown state matches no case, leaving tvState with whatever text the reused row had.
        // A null state throws, as any switch on a null String does.
        switch (item.state) {
            case "0":
                tvState.setText("待选原石品质");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("选择原石品质");
                break;
            case "1":
                tvState.setText("待报价");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消订单");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("请联系客服为您报价");
                break;
            case "2":
                tvState.setText("待再次确认款式");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("确定");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("为避免后期出现问题,请再次确认设计次款式");
                break;
            case "3":
                tvState.setText("待支付");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消订单");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("支付定金");
                break;
            // States "4" through "7" share one processing display: a progress button plus a hint
            // built as "预计" + endtime + "完成定制" (expected to finish custom work by endtime).
            case "4":
            case "5":
            case "6":
            case "7":
                tvState.setText("加工中");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("查看加工进度");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("预计" + item.endtime + "完成定制");
                break;
            case "8":
                tvState.setText("待付尾款");

                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("付尾款");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("查看加工进度");
                break;
            // State "9" shows only its label, so both buttons stay hidden from the reset.
            case "9":
                tvState.setText("等待平台发货");
                break;
            case "10":
                tvState.setText("平台已发货");

                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText("查看物流");
                tvRight.setText("确认收货");
                break;
            // States "11" and "12" both read 交易成功 (trade succeeded). Their right button reads 去评价
            // (write a review) for "11" and 删除订单 (delete order) for "12".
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
            case "13":
                tvState.setText("已取消");

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("删除订单");
                break;
        }

    }
}
