/*
 * Serializable pair of label strings, held as ResultBean.labelList elements.
 */
package com.dorrivik.kanba.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable {
    public String plname;//标签名称
    public String plid;//标签ID
}
