/*
 * Binds each DataListBean to an item_fans_user row, showing its name, its icon loaded through
 * GlideUtil, and a tvAttend button whose label depends on isfollow.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserFansAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserFansAdapter(List<DataListBean> fansListBeans) {
        super(R.layout.item_fans_user,fansListBeans);
    }



    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Registering tvAttend as a child click lets the screen that owns the adapter handle
        // follow taps separately from taps on the whole row.
        helper.addOnClickListener(R.id.tvAttend);
        CircleImageView ivIcon=helper.getView(R.id.ivIcon);
        helper.setText(R.id.tvName,item.name);
        GlideUtil.setImag(mContext,item.icon,ivIcon);
        // Only the exact string "1" shows the followed label; null or any other value shows the
        // plain follow label.
        if(item.isfollow!=null&&item.isfollow.equals("1")){
            helper.setText(R.id.tvAttend,"已关注");
        }else {
            helper.setText(R.id.tvAttend,"关注");
        }
    }
}
