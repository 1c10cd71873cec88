/*
 * Immutable event that carries one int type code, set at construction and read through getType.
 */
package com.dorrivik.kanba.event;

/**
 * 定制订单状态变化
 */
public class DoDzOrderEvent {
    private int type;

    public DoDzOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
