/*
 * Fills item_goods_confirm_mh rows from DataListBean entries: an image loaded from pimage plus the
 * saname, pname and skuprice texts, with no click handling.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ConfirmMhGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmMhGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_confirm_mh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivPimage = helper.getView(R.id.ivPimage);
        GlideUtil.setImag(mContext, item.pimage, ivPimage);
        helper.setText(R.id.tvSaname, item.saname);
        helper.setText(R.id.tvPname, item.pname);
        // skuprice is shown as given, without the currency sign that HomeGoodsAdapter adds.
        helper.setText(R.id.tvSkuprice, item.skuprice);
    }
}
