/*
 * Serializable element of the ordertailList fields; all fields are public Strings except star and
 * imageList.
 */
package com.dorrivik.kanba.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdertailListBean implements Serializable {

    /**
     * amounts : 1
     * consigneeid : 0
     * content :
     * ordertailid : 4639
     * productid : 1
     * productimage : picimg/MIGEXXPOQ.png
     * productname : 原画-画画画画-桌面壁纸(品牌)
     * skuid : 0
     * skuname : 大图带字
     * skuprice : 10
     */

    public String amounts;
    public String content;
    public String ordertailid;
    public String productid;
    public String productimage;
    public String productname;
    public String skuname;
    public String skuprice;
    /**
     * Primitive float, so it defaults to 0.0 rather than null.
     */
    public float star;

    /**
     * Initialized to an empty ArrayList, so it is never null unless reassigned.
     */
    public List<String> imageList = new ArrayList<>();
}
