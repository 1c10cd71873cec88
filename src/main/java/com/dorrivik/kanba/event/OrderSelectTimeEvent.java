/*
 * Immutable event that holds a begin time and an end time as strings. Nothing here parses them or
 * checks that begin comes before end.
 */
package com.dorrivik.kanba.event;

/**
 * 店铺订单选择时间段
 */
public class OrderSelectTimeEvent {
    private String beginAdtime;
    private String endAdtime;

    public OrderSelectTimeEvent(String beginAdtime, String endAdtime) {
        this.beginAdtime = beginAdtime;
        this.endAdtime = endAdtime;
    }

    public String getBeginAdtime() {
        return beginAdtime;
    }

    public String getEndAdtime() {
        return endAdtime;
    }
}
