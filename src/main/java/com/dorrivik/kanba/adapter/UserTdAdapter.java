/*
 * Fills each item_td row with a user's icon, loaded through GlideUtil, the username, adtime after
 * a registration-time label, and money as given.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserTdAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserTdAdapter(List<DataListBean> data) {
        super(R.layout.item_td,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        CircleImageView ivUserIcon=helper.getView(R.id.ivUserIcon);
        GlideUtil.setImag(mContext,item.usericon,ivUserIcon);
        helper.setText(R.id.tvusername,item.username);
        // adtime is joined after the label as is, so a null value is shown as the text "null".
        helper.setText(R.id.tvadtime,"注册时间："+item.adtime);
        helper.setText(R.id.tvmoney,item.money);
    }
}
