/*
 * Binds one coupon per row of item_coupon_goods, showing its amount, its minimum spend, its days
 * of validity and, for types other than "0", a discount figure. Taps on tvGet are passed to the
 * item-child click listener set by the host.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class CouponGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public CouponGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_coupon_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.tvGet);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvFullprice, "满" + item.fullprice + "元可用");
        helper.setText(R.id.tvDaynum, "有效期:" + item.daynum + "天");
        helper.setText(R.id.tvPrice, item.price);
        // tvZk gets zhekou times ten, so "0.5" shows "5.0"; tvZk is left untouched when zhekou is
        // empty.
        if (StringUtil.isNoEmpty(item.zhekou)) {
            helper.setText(R.id.tvZk, (Double.parseDouble(item.zhekou) * 10) + "");
        }

        TextView tvRmb = helper.getView(R.id.tvRmb);
        TextView tvZk = helper.getView(R.id.tvZk);
        TextView tvType = helper.getView(R.id.tvType);
        // Type "0" shows the currency mark and hides the discount figure; every other type shows
        // the discount figure instead. Each branch sets its own label in tvType.
        if (item.type.equals("0")) {
            tvRmb.setVisibility(View.VISIBLE);
            tvZk.setVisibility(View.GONE);
            tvType.setText("店铺满减");
        } else {
            tvRmb.setVisibility(View.GONE);
            tvZk.setVisibility(View.VISIBLE);
            tvType.setText("折扣券");
        }
    }
}
