/*
 * Fills item_zq_buy rows with a background image, name, remaining count and unit price. The row's
 * tvGet view is registered for child clicks, so the host can act on it for that row.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZqBuyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZqBuyAdapter(List<DataListBean> data) {
        super(R.layout.item_zq_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.tvGet);

        ImageView bgView = helper.getView(R.id.ivBg);
        GlideUtil.setImag(mContext, item.image1, bgView);

        helper.setText(R.id.tvName, item.name);

        helper.setText(R.id.tvNums, "当前剩余" + item.nums + "次");
        // Example: price "9.9" shows "9.9元1次".
        helper.setText(R.id.tvPrice, item.price + "元1次");
    }
}
