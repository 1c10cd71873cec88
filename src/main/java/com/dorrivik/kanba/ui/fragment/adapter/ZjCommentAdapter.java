/*
 * Supplies item_comment_jm rows for a list of DataListBean records. convert writes nothing, so
 * each row shows the layout exactly as it was inflated, whatever the record holds.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZjCommentAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZjCommentAdapter(List<DataListBean> data) {
        super(R.layout.item_comment_jm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

    }
}
