/*
 * Event told apart by its string. TOCAR is the one constant defined here, and MainActivity reacts
 * to it.
 */
package com.dorrivik.kanba.event;

/**
 * 通用事件,以字符串区分
 */
public class NormalEvent {
    public static final String TOCAR = "toCar";//切换到购物车
    public String event;

    public NormalEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
