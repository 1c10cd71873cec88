/*
 * Supplies item_jm_zj rows. Each bind only registers the row's tvMoney view for child clicks,
 * which BaseQuickAdapter passes, with the row position, to the child-click listener the hosting
 * screen sets.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZjJmAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZjJmAdapter(List<DataListBean> data) {
        super(R.layout.item_jm_zj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.tvMoney);
    }
}
