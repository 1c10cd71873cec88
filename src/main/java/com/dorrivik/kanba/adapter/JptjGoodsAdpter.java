/*
 * Binds DataListBean items to item_goods_jp rows that show only the pimage product image, loaded
 * by GlideUtil into a rounded view, and the price, with no sizing, state or branching.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JptjGoodsAdpter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public JptjGoodsAdpter(List<DataListBean> data) {
        super(R.layout.item_goods_jp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.pimage, ivImage);
        helper.setText(R.id.tvPrice, item.price);
    }

}
