/*
 * Binds DataListBean items to item_jdls_pt rows, which add a circular taicon avatar, a nickname, a
 * price and a broadcast field to the platform appraisal row. GlideUtil loads both images, and five
 * text fields are set straight from the bean. state1 becomes a status label by the same rule as
 * JdlsPingTaiAdapter. Nothing is stored between rows.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JdlsPtAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public JdlsPtAdapter(List<DataListBean> data) {
        super(R.layout.item_jdls_pt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        CircleImageView ivTaicon = helper.getView(R.id.ivTaicon);
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvState = helper.getView(R.id.tvState);
        GlideUtil.setImag(mContext, item.taicon, ivTaicon);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvOrderNum, "订单编号：" + item.ordernum);
        helper.setText(R.id.tvAdtime, "提交时间：" + item.adtime);
        helper.setText(R.id.tvTanickname, item.tanickname);
        // tanickname, price and broadcast are passed straight through with no prefix or
        // formatting, so the bean must already hold the exact text to display.
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvBroadcast, item.broadcast);
        // State labels match JdlsPingTaiAdapter; unknown or empty state1 leaves tvState empty.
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
