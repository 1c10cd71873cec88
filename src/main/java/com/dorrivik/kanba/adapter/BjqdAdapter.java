/*
 * Shows DataListBean items in a BaseQuickAdapter list: each row is inflated from item_bj_order and
 * gets the item's name and price strings in its two text views.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class BjqdAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public BjqdAdapter(List<DataListBean> data) {
        super(R.layout.item_bj_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvname, item.name);
        helper.setText(R.id.tvprice, item.price);
    }
}
