package com.dorrivik.kanba.bean;

import java.io.Serializable;

/**
 * Spec name with its id.
 */
public class SkuNameListBean implements Serializable {
//    skuname	String	规格名称
//    skunameid	String	规格名称id

    public String skuname;
    public String skunameid;
}
