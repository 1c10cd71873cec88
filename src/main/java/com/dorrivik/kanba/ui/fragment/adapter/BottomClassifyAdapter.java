/*
 * Binds each DataListBean's name into the tvName text of an item_classify_bottom row; no other
 * field of the entry is shown.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class BottomClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public BottomClassifyAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Runs for every bound row, so a recycled view always takes the current entry's name.
        helper.setText(R.id.tvName, item.name);
    }
}
