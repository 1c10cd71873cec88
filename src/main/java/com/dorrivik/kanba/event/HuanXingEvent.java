/*
 * Immutable event that pairs a string id with a string type. Both are fixed at construction and
 * read through getters.
 */
package com.dorrivik.kanba.event;

/**
 * 唤醒打开商品详情
 */
public class HuanXingEvent {
    private String id;
    private String type;

    public HuanXingEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
