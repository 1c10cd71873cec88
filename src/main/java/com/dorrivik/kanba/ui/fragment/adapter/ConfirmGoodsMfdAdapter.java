/*
 * Binds item_goods_confirm_mfd rows with image, name and skuprice, draws the price struck through,
 * and reports taps on tvGet through the adapter's child-click listener.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ConfirmGoodsMfdAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmGoodsMfdAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_confirm_mfd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvGet);

        ImageView ivImage = helper.getView(R.id.ivImage);
        // The price view is fetched as a TextView because its paint, not just its text, is changed
        // below.
        TextView tvPrice = helper.getView(R.id.tvPrice);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvName, item.name);
        // Each bind sets both the text and the flag, so a recycled row always shows the current
        // price struck through.
        helper.setText(R.id.tvPrice, item.skuprice);
        // Adds the strike-through to the paint's other flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
