/*
 * Binds item_goods_confirm rows, choosing each image by row position rather than from the entry,
 * and routes taps on tvGet to the adapter's child-click listener.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ConfirmGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvGet);

        ImageView ivImage = helper.getView(R.id.ivImage);
        // Positions 0, 3, 6 and so on load Url.goods1; every other position, such as 1, 2, 4 or 5,
        // loads Url.goods2.
        if (helper.getPosition() % 3 == 0) {
            GlideUtil.setImag(mContext, Url.goods1, ivImage);
        } else {
            GlideUtil.setImag(mContext, Url.goods2, ivImage);
        }
    }
}
