/*
 * Wraps the chosen coupon as a DataListBean. The reference is stored and returned exactly as the
 * constructor received it.
 */
package com.dorrivik.kanba.event;

import com.dorrivik.kanba.bean.DataListBean;

/**
 * 确认订单选择优惠券
 */
public class SelectCouponEvent {
    private DataListBean couponBean;

    public SelectCouponEvent(DataListBean couponBean) {
        this.couponBean = couponBean;
    }

    public DataListBean getCouponBean() {
        return couponBean;
    }
}
