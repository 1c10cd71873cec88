/*
 * Binds seller order rows: each row lists its goods lines inflated into a container, shows the
 * order number and two money fields, then picks a status label and which of two action buttons to
 * show from the order's state string. Unpaid orders (state "0") get a countdown to the end of a
 * 30-minute window measured from the order's add time. The two buttons and tvLxkf are registered
 * as child-click targets, so the host handles their actions by view id.
 */
package com.dorrivik.kanba.ui.fragment.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.FormatTimeUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.OrdertailListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopOrderAdapter(List<DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataListBean item) {

        holder.addOnClickListener(R.id.tvLxkf, R.id.tvLeft, R.id.tvRight);

        LinearLayout llGoods = holder.getView(R.id.llGoods);
        // Clears goods lines left from an earlier binding of this recycled row, otherwise they
        // would pile up; ordertailList must be non-null for the loop below.
        llGoods.removeAllViews();
        for (int i = 0; i < item.ordertailList.size(); i++) {
            addGoods(llGoods, item.ordertailList.get(i));
        }
        SnapUpCountDownTimerView countDownTimerView = holder.getView(R.id.countDownTimerView);
        TextView tvState = holder.getView(R.id.tvState);
        TextView tvQx = holder.getView(R.id.tvQx);
        TextView tvLeft = holder.getView(R.id.tvLeft);
        TextView tvRight = holder.getView(R.id.tvRight);
        // Each bind starts with every optional view hidden, since a recycled row keeps the
        // visibility its last order set; the cases below show only what their state needs.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        countDownTimerView.setVisibility(View.GONE);
        tvQx.setVisibility(View.GONE);
        holder.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);
        holder.setText(R.id.tvMoney2, item.money2);
        holder.setText(R.id.tvMoney3, item.money3);

        // A null state throws NullPointerException here, as switching on a null String does; a
        // state matching no case leaves only the fields set above.
        switch (item.state) {
            case "0":
                tvState.setText("等待客户付款");
                tvQx.setVisibility(View.VISIBLE);
                tvQx.setText("后订单自动取消");

                countDownTimerView.setVisibility(View.VISIBLE);

                // 下单后 30 分钟内显示付款倒计时
                try {
                    // Remaining time = add time in ms + 1,800,000 − now; for an order placed 10
                    // minutes ago that is 1,800,000 − 600,000 = 1,200,000 ms, or 20 minutes.
                    String dateTime = FormatTimeUtil.formatLongToTimeStr(Long.parseLong(TimeUtil.dateToStamp(item.adtime)) + 30 * 60 * 1000L -
                            System.currentTimeMillis());

                    int compare = BigDecimalUtils.compare("0", (Long.parseLong(TimeUtil.dateToStamp(item.adtime)) + 30 * 60 * 1000L -
                            System.currentTimeMillis()) + "");
                    // The timer runs only when compare returns a negative value; otherwise the
                    // countdown and notice are hidden again. The formatted string is split on
                    // colons and its fields 1 to 3 go to setTime.
                    if (compare < 0) {
                        String[] split = dateTime.split(":");
                        countDownTimerView.setTime(Integer.parseInt(split[1]), Integer.parseInt(split[2]), Integer.parseInt(split[3]));
                        countDownTimerView.start();
                    } else {
                        countDownTimerView.setVisibility(View.GONE);
                        tvQx.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // On any parse failure the stack trace is printed and the timer and notice
                    // stay visible as set above.
                    e.printStackTrace();
                }


                break;
            case "1":
                tvState.setText("待发货");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("发货");
                break;
            case "2":
                tvState.setText("等待客户收货");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("查看物流");
                tvQx.setVisibility(View.VISIBLE);
                // Each state that shows the notice sets its own text, since rows are recycled.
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
            case "6":
                tvState.setText("待处理");
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText("拒绝");
                tvRight.setText("同意");
                break;
            case "7":
                tvState.setText("等待客户寄送商品");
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

    }

    private void addGoods(LinearLayout llGoods, OrdertailListBean goodsBean) {
        // Inflated without a parent, so the layout's root params are not applied; addView then
        // gives the view the LinearLayout's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, null);

        RoundedImageView ivProductimage = view.findViewById(R.id.ivProductimage);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvAmounts = view.findViewById(R.id.tvAmounts);
        TextView tvSkuprice = view.findViewById(R.id.tvSkuprice);

        GlideUtil.setImag(mContext, goodsBean.productimage, ivProductimage);
        tvProductName.setText(goodsBean.productname);
        tvSkuprice.setText(goodsBean.skuprice);
        // The count reads as 共N件, so amounts "3" shows 共3件.
        tvAmounts.setText("共" + goodsBean.amounts + "件");

        llGoods.addView(view);
    }

}
