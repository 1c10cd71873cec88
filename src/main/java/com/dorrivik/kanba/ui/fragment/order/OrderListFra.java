/*
 * Opens OrderDetailFra with the tapped row's "ordernum"; all other list behaviour comes from
 * TkshOrderListFra.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;

/**
 * 我的订单中按 "state" 参数筛选的一页；列表、分页和按钮操作同退款售后列表，点开的是订单详情
 */
public class OrderListFra extends TkshOrderListFra {

    @Override
    protected void initView() {
        super.initView();
        // Set after super.initView(), so this replaces any item-click listener the parent
        // attached.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("ordernum", listBeans.get(position).ordernum);
            ActivitySwitcher.startFragment(getActivity(), OrderDetailFra.class, bundle);
        });
    }
}
