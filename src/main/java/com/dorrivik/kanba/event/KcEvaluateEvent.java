/*
 * Immutable event that carries one int type code, set at construction and read through getType.
 */
package com.dorrivik.kanba.event;

/**
 * 课程评价完成
 */
public class KcEvaluateEvent {
    private int type;

    public KcEvaluateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
