/*
 * Renders appraiser cards for a two-column grid. Each convert call resizes the image to half the
 * screen width less a margin and loads usericon into it. It then toggles between a live badge and
 * another label based on broadcaststate, and fills in the name and the appraisal range. No
 * adapter-level state is kept.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * @Description:鉴定师
 */
public class JdsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public JdsAdapter(List<DataListBean> data) {
        super(R.layout.item_jds, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvXx = helper.getView(R.id.tvXx);
        TextView tvLiving = helper.getView(R.id.tvLiving);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The width is half of the screen width after 30dp is removed. For example, on a 1080 px
        // screen where 30dp is 90 px, the width is (1080-90)/2 = 495 px, and the next line makes
        // the height (int)(495*0.7) = 346 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = (int) (layoutParams.width * 0.7);
        ivImage.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext, item.usericon, ivImage);
        // Exactly one of tvLiving and tvXx is visible. Only the string "1" counts as live; null or
        // any other value shows tvXx.
        if (item.broadcaststate != null && item.broadcaststate.equals("1")) {
            tvLiving.setVisibility(View.VISIBLE);
            tvXx.setVisibility(View.GONE);
        } else {
            tvLiving.setVisibility(View.GONE);
            tvXx.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvUserName, item.username);
        if (StringUtil.isNoEmpty(item.firmrange)) {
            helper.setText(R.id.tvFirmrange, "鉴定范围：" + item.firmrange);
        } else {
            helper.setText(R.id.tvFirmrange, "");
        }
    }

}
