/*
 * Immutable event that carries one int type code, read back through getType.
 */
package com.dorrivik.kanba.event;

/**
 * 发布完成
 */
public class PushEvent {
    private int type;

    public PushEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
