/*
 * Fills item_yingyuan rows from DataListBean records with each record's name, address and distance
 * text. BaseQuickAdapter inflates the layout and calls convert once for each row it binds.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class YingYuanAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public YingYuanAdapter(List<DataListBean> data) {
        super(R.layout.item_yingyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvAddress, item.address);
        helper.setText(R.id.tvDistance, item.distance);
    }
}
