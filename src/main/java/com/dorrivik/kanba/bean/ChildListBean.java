/*
 * Serializable list entry of public String fields plus an isTitle flag, used as the element type
 * of DataListBean.goodsList.
 */
package com.dorrivik.kanba.bean;

import java.io.Serializable;

public class ChildListBean implements Serializable {
    public String pid;
    public String name;
    public String price;
    public String tag;
    public String num1;
    public String num2;
    public String num3;
    public String pimage;
    public String pname;
    public boolean isTitle;

}
