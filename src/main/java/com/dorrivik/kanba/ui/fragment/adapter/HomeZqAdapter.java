/*
 * Binds DataListBean images into item_goods_home_hw rows, sizing each image so four fit across the
 * screen with a height 1.37 times the width.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class HomeZqAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HomeZqAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_home_hw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivGoods = helper.getView(R.id.ivGoods);
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // A 1080 screen and 180 from dip2px(60) give (1080-180)/4 = 225 wide.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 60)) / 4;
        // The cast truncates, so 225 * 1.37 = 308.25 becomes a height of 308.
        layoutParams.height = (int) (layoutParams.width * 1.37);
        ivGoods.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext, item.image, ivGoods);
    }
}
