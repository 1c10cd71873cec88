package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * Collected-goods list bound to item_goods_collect; convert fills nothing, so rows show only the
 * layout's defaults.
 */
public class GoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {


    }
}
