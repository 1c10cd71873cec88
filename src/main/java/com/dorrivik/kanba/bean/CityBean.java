/*
 * Holds one immutable name for an entry in a city list.
 */
package com.dorrivik.kanba.bean;

/**
 * 城市列表的一项（省份或城市名）
 */
public class CityBean {
    private String city;

    public CityBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
