/*
 * Shows each DataListBean's image, name and skuprice in an item_goods_confirm_buy row and reports
 * taps on tvBuy through the adapter's child-click listener.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ConfirmGoodsBuyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmGoodsBuyAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_confirm_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Registering on every bind lets a tap reach the child-click listener set on the adapter,
        // which receives the tapped row's position.
        helper.addOnClickListener(R.id.tvBuy);

        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.skuprice);
    }
}
