/*
 * Binds DataListBean items to item_goods_new cards. Each card's width is set from the screen, the
 * rounded image is filled from pimage, and the name and price come from pname and price.
 */
package com.dorrivik.kanba.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description:新品推荐
 */
public class NewGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public NewGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        // Only the width is set, so the height comes from the layout. With 1080 px and 150dp = 450
        // px, each card is (1080-450)/2 = 315 px wide.
        layoutParams.width = (AppUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 150)) / 2;
        llItem.setLayoutParams(layoutParams);
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.pimage, ivImage);
        helper.setText(R.id.tvName, item.pname);
        helper.setText(R.id.tvPrice, item.price);
    }

}
