package com.dorrivik.kanba.bean;

/**
 * One goods line on order confirmation; every value arrives as a string, so price and num need
 * parsing before arithmetic.
 */
public class   ConfirmOrderGoodsBean {

    /**
     * sku : 尺寸: 120*180
     * num : 4
     * price : 5.00
     * skuId : 9
     * goodsId : 33
     * image : uploadImages/2018091920171811893f716.jpg
     * name : 测试商品
     */

    public String sku;
    /**
     * Per the field notes below, sname is the goods name and name is the spec name.
     */
    public String sname;
    public String num;
    public String price;
    public String skuId;
    public String goodsId;
    public String image;
    public String name;
//    sname	String	商品名称
//    name	String	规格名称
//    image	String	产品图片
//    skuId	String	skuId
//    price	String	商品金额
//    num 	String	商品数量
}
