/*
 * Fills each item_zhubo_search row with a user's icon, loaded through GlideUtil, the username, and
 * num1 after a fans label.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ZhuBoSearchAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ZhuBoSearchAdapter(List<DataListBean> dslist) {
        super(R.layout.item_zhubo_search,dslist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        CircleImageView ivUserIcon=helper.getView(R.id.ivUserIcon);
        GlideUtil.setImag(mContext,item.usericon,ivUserIcon);
        helper.setText(R.id.tvUserName,item.username);
        // num1 is joined as is, so num1 "120" shows "粉丝：120".
        helper.setText(R.id.tvNum1,"粉丝："+item.num1);
    }
}
