/*
 * Binds one order line per row: loads the product image through GlideUtil and shows the name, unit
 * price and quantity.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.OrdertailListBean;

import java.util.List;

/**
 * 订单中的商品行：图片、名称、单价、件数
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<OrdertailListBean, BaseViewHolder> {

    public OrderGoodsAdapter(List<OrdertailListBean> data) {
        super(R.layout.item_goods_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdertailListBean item) {
        GlideUtil.setImag(mContext, item.productimage, helper.getView(R.id.ivProductimage));
        helper.setText(R.id.tvProductName, item.productname);
        // Shows skuprice exactly as received, with no currency sign added.
        helper.setText(R.id.tvSkuprice, item.skuprice);
        // A quantity of 3 is shown as "共3件".
        helper.setText(R.id.tvAmounts, "共" + item.amounts + "件");
    }
}
