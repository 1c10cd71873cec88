/*
 * Fills item_cjjl rows from DataListBean entries: a rounded image loaded through GlideUtil from
 * pimage, plus the order number, saname, adtime and pname texts.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CjjlAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public CjjlAdapter(List<DataListBean> data) {
        super(R.layout.item_cjjl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.ivPimage);
        GlideUtil.setImag(mContext, item.pimage, ivImage);
        // The order number follows a fixed label; Java string concatenation turns a null ordernum
        // into the text "null".
        helper.setText(R.id.tvOrdernum, "订单编号：" + item.ordernum);
        helper.setText(R.id.tvSaname, item.saname);
        helper.setText(R.id.tvAdtime, item.adtime);
        helper.setText(R.id.tvPname, item.pname);
    }
}
