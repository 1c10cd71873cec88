/*
 * Paged coupon list: PageListFra loads the coupon endpoint with uid and nowPage, and
 * CouponUserAdapter renders the shared list.
 */
package com.dorrivik.kanba.ui.fragment.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.adapter.CouponUserAdapter;

/**
 * 我的优惠券：分页列表，显示每张券的状态
 */
public class UserCouponFra extends PageListFra {

    @Override
    public String getTitleName() {
        return "我的优惠券";
    }

    @Override
    protected String url() {
        return Url.mycouponlist;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CouponUserAdapter(list);
    }
}
