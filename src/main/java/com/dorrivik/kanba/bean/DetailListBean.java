package com.dorrivik.kanba.bean;

import java.io.Serializable;

/**
 * Product detail line; isSelect is local selection state and starts false.
 */
public class DetailListBean implements Serializable{
//    did	String	主键
//    pid	String	产品id
//    name	String	产品名称
//    audios	String	语音
//    videos	String	视频
//    amounts	String	数量
    public String did;
    public String pid;
    public String name;
    public String pname;
    public String audios;
    public String videos;
    public String amounts;
    public String state;
    public String skuname;
    public String skuprice;
    public String skuid;
    public String pimage;

    public String pcid;
    public String type;

    public boolean isSelect;
}
