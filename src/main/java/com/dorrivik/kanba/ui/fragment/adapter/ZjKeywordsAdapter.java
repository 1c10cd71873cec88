/*
 * Shows each record's content text in an item_keyword_zj row. The row's delete icon is registered
 * for child clicks, so the host's child-click listener learns which row's delete was tapped.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZjKeywordsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ZjKeywordsAdapter(List<DataListBean> data) {
        super(R.layout.item_keyword_zj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.ivDelete);
        helper.setText(R.id.tvName, item.content);
    }
}
