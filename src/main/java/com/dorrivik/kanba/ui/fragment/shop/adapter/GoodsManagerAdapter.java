/*
 * Binds each goods row of a BaseQuickAdapter list: it registers child clicks on five controls and
 * draws the tvMore text underlined.
 */
package com.dorrivik.kanba.ui.fragment.shop.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

// 商品管理列表
public class GoodsManagerAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private int type;

    public GoodsManagerAdapter(List<DataListBean> data, int type) {
        super(R.layout.item_goods_manager, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataListBean item) {

        // Taps on these ids reach the adapter's item-child click listener, where the host tells
        // them apart by view id.
        holder.addOnClickListener(R.id.tvMore,R.id.flXj,R.id.flDelete,R.id.flEdit,R.id.flSj);

        TextView tvMore = holder.getView(R.id.tvMore);
        // setFlags replaces every paint flag, so anti-aliasing has to be switched on again after
        // it, not before.
        tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMore.getPaint().setAntiAlias(true);//抗锯齿

    }

}
