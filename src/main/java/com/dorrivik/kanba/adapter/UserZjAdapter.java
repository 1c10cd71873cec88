/*
 * Inflates item_zj_user for each DataListBean and only wires the tvUpdate button. No text or image
 * is set from the item.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class UserZjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserZjAdapter(List<DataListBean> maZjData) {
        super(R.layout.item_zj_user,maZjData);
    }



    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Clicks on tvUpdate go to the item-child click listener set on this adapter.
        helper.addOnClickListener(R.id.tvUpdate);
    }
}
