/*
 * Fills each goods row with its image, its name and its sku price prefixed with "¥"; it registers
 * no child-click views.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * Goods list bound to item_goods_collect.
 */
public class GoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        GlideUtil.setImag(mContext, item.image, helper.getView(R.id.ivImage));
        helper.setText(R.id.tvName, item.name);
        // skuprice is concatenated as it stands; for example, "99" shows as "¥99".
        helper.setText(R.id.tvSkuprice, "¥" + item.skuprice);
    }
}
