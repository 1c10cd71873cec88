/*
 * Binds favourite goods rows. Each row loads the item image and shows the name and price. It also
 * shows a check icon whose visibility follows one manage-mode flag shared by the adapter, while
 * its checked or unchecked drawable follows the item's own isSelect.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 商品收藏
 *
 */
public class GoodsCollectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Manage-mode flag shared by every row; false hides all check icons.
     */
    private boolean isManager = false;

    public GoodsCollectAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_collect, data);
    }

    public void setManager(boolean manager) {
        isManager = manager;
        // Redraws every row so the check icons appear or disappear together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvSkuprice, "¥" + item.skuprice);
        ImageView ivCheck = helper.getView(R.id.ivCheck);

        // Both the visibility and the drawable are set on every bind, so a recycled row never
        // keeps the state of the item it showed before.
        if (isManager) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        if (!item.isSelect) {
            ivCheck.setImageResource(R.drawable.ic_uncheck);
        } else {
            ivCheck.setImageResource(R.drawable.ic_checked);
        }
    }
}
