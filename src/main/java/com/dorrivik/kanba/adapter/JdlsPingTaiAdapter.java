/*
 * Binds each DataListBean in a list to an item_jdls_pingtai row. GlideUtil loads the image, and
 * the order number and submit time get fixed Chinese labels. state1 is mapped to one of three
 * appraisal status texts. The adapter holds no state of its own, and BaseQuickAdapter calls
 * convert once for each bound row.
 */
package com.dorrivik.kanba.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JdlsPingTaiAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public JdlsPingTaiAdapter(List<DataListBean> data) {
        super(R.layout.item_jdls_pingtai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvState = helper.getView(R.id.tvState);
        GlideUtil.setImag(mContext, item.image, ivImage);
        // Plain string concatenation is used here, so a null ordernum or adtime appears as the
        // text "null" after the label.
        helper.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);
        helper.setText(R.id.tvAdtime, "提交时间：" + item.adtime);
        // tvState is cleared first; a null or empty state1, or any value other than "0", "1" or
        // "2", leaves it empty, so a recycled row never keeps the previous item's label.
        tvState.setText("");
        if (StringUtil.isNoEmpty(item.state1)) {
            switch (item.state1) {
                case "0":
                    tvState.setText("待鉴定");
                    break;
                case "1":
                    tvState.setText("鉴定中");
                    break;
                case "2":
                    tvState.setText("已鉴定");
                    break;
            }
        }
    }

}
