/*
 * Holds DataListBean entries together with day and month strings; not Serializable.
 */
package com.dorrivik.kanba.bean;

import java.util.List;

public class ZuJiBean {

    public String day;
    public String month;
    public List<DataListBean> list;


}
