/*
 * Binds one store coupon per row of item_coupon_shop and routes tvGet taps the same way the goods
 * coupon list does. Unlike that list, a discount coupon's figure replaces the amount in tvPrice
 * rather than going to a separate view.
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

public class CouponShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public CouponShopAdapter(List<DataListBean> data) {
        super(R.layout.item_coupon_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.tvGet);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvFullprice, "满" + item.fullprice + "元可用");
        helper.setText(R.id.tvPrice, item.price);
        // A non-empty zhekou overwrites the price just set; for example, "0.5" shows "5.0".
        if (StringUtil.isNoEmpty(item.zhekou)) {
            helper.setText(R.id.tvPrice, (Double.parseDouble(item.zhekou) * 10) + "");
        }

        TextView tvRmb = helper.getView(R.id.tvRmb);
        TextView tvZk = helper.getView(R.id.tvZk);

        // Only type "0" shows tvRmb; any other type shows tvZk instead. This adapter sets no type
        // label.
        if (item.type.equals("0")) {
            tvRmb.setVisibility(View.VISIBLE);
            tvZk.setVisibility(View.GONE);
        } else {
            tvRmb.setVisibility(View.GONE);
            tvZk.setVisibility(View.VISIBLE);

        }
    }
}
