/*
 * Binds DataListBean items to item_menu_home entries, each with a name and a square rounded icon
 * loaded through GlideUtil. The icon size divides the screen width into five columns.
 */
package com.dorrivik.kanba.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MenuHomeAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public MenuHomeAdapter(List<DataListBean> data) {
        super(R.layout.item_menu_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RoundedImageView ivImage = helper.itemView.findViewById(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Five icons share the screen width after 104dp is removed. With 1080 px and 104dp = 312
        // px, each icon is 768/5 = 153 px on both sides, because integer division drops the
        // remainder.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) -AppUtil.dip2px(mContext,104)) / 5;
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvName, item.name);
    }
}
