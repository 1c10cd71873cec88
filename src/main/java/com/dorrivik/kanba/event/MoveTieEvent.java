/*
 * Immutable event that carries one int type code, read back through getType.
 */
package com.dorrivik.kanba.event;

/**
 * 帖子已移动
 */
public class MoveTieEvent {
    private int type;

    public MoveTieEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
