/*
 * Shows goods as square item_goods_zj tiles with an image, a price and a check icon. setManager
 * switches the icon between shown and gone for every tile. Each record's isSelect flag chooses
 * which check drawable is drawn.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.View;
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

public class ZjGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZjGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_zj, data);
    }

    private boolean isManager = false;

    public void setManager(boolean manager) {
        isManager = manager;
        // Rebinds every tile so the check icons appear or disappear at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.image, ivImage);

        helper.setText(R.id.tvPrice, item.skuprice);

        ImageView ivCheck = helper.getView(R.id.ivCheck);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The image takes a third of the screen width after 45dp of spacing. Example: a 1080px
        // screen at density 3 gives (1080 - 135) / 3 = 315px, and integer division drops any
        // remainder.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 45)) / 3;
        // The height copies the width so the tile is square.
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);

        if (isManager) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        // The icon is set even while hidden, so it is already correct when manager mode turns on.
        if (!item.isSelect) {
            ivCheck.setImageResource(R.drawable.ic_uncheck);
        } else {
            ivCheck.setImageResource(R.drawable.ic_checked);
        }
    }
}
