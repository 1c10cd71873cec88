/*
 * Gives BaseQuickAdapter the item_classify_home layout for each DataListBean entry; rows appear
 * exactly as that layout defines them, with no per-entry binding.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class HomeClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HomeClassifyAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
    }
}
