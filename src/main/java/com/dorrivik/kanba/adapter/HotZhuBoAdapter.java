/*
 * Binds rows of streamers, showing each one's avatar and name plus a live tag.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotZhuBoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HotZhuBoAdapter(List<DataListBean> list) {
        super(R.layout.item_zhubo_living, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        TextView tvLiving = helper.getView(R.id.tvLiving);
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        helper.setText(R.id.tvUserName, item.username);
        // The live tag shows only when broadcaststate is exactly "1"; "0" or an empty string hides
        // it. The explicit GONE branch keeps a recycled row from showing a stale tag.
        if (StringUtil.isNoEmpty(item.broadcaststate) && item.broadcaststate.equals("1")) {
            tvLiving.setVisibility(View.VISIBLE);
        } else {
            tvLiving.setVisibility(View.GONE);
        }
    }
}
