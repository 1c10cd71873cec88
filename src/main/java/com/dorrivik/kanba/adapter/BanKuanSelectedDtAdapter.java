/*
 * Binds each selected board item as a "#name" chip and exposes its delete icon as a child click;
 * this adapter removes nothing itself, leaving removal to the listener the screen registers.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 发布时已选的板块标签，可点叉号移除
 */
public class BanKuanSelectedDtAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public BanKuanSelectedDtAdapter(List<DataListBean> data) {
        super(R.layout.item_bk_selected_dt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvName, "#" + item.name);
        helper.addOnClickListener(R.id.ivDelete);
    }
}
