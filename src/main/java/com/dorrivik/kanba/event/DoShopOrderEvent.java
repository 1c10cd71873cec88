package com.dorrivik.kanba.event;

/**
 * 店铺订单状态变化,列表重新加载
 */
public class DoShopOrderEvent {
}
