/*
 * Gives BaseQuickAdapter the item_jm_collect layout for each DataListBean entry; rows appear
 * exactly as that layout defines them, since convert binds no field.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class JmAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public JmAdapter(List<DataListBean> data) {
        super(R.layout.item_jm_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
    }
}
