/*
 * Immutable event that carries one int type code, read back through getType.
 */
package com.dorrivik.kanba.event;

/**
 * 订单状态变化
 */
public class DoOrderEvent {
    private int type;

    public DoOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
