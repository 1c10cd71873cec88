/*
 * Fills each item_kc_user row from a DataListBean: the image through GlideUtil, the name, the same
 * price in two text views, and paytime after a purchase-time label.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserKcAdpter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserKcAdpter(List<DataListBean> dslist) {
        super(R.layout.item_kc_user,dslist);
    }



    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage=helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext,item.image,ivImage);
        helper.setText(R.id.tvName,item.name);
        // tvPrice and tvPrice1 both receive the same price string, unchanged.
        helper.setText(R.id.tvPrice,item.price);
        helper.setText(R.id.tvPrice1,item.price);
        helper.setText(R.id.tvPaytime,"购买时间："+item.paytime);
    }
}
