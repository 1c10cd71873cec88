package com.dorrivik.kanba.bean;

import java.io.Serializable;

/**
 * Per the notes, price2 is shown in the price slot, and skuid is sent when an order is placed.
 */
public class SkuListBean implements Serializable {
//    content	String	无（不记得什么意思了）,
//    image	String	规格图片,
//    skuid	String	规格ID（传参下单的时候传）,
//    price1	String	价格1（没有展示_+价格）,
//    price2	String	价格2（代理价格展示在价格位置）,
//    stock	String	库存,
//    price4	String	代理等级

    public String image;
    public String skuid;
    public String price1;
    public String price2;
    public String stock;
    public String price4;
    public String price5;
    public String content;

    public String price3;
}
