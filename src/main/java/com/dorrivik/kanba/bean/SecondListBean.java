package com.dorrivik.kanba.bean;

import java.io.Serializable;

/**
 * Reply or comment row; iszan is "0" not liked and "1" liked, and zannum is the like count as a
 * string.
 */
public class SecondListBean implements Serializable {
//    content	String	评论内容,
//    taicon	String	图标,
//    dcid	String	主键,
//    userid	String	用户id,
//    tanickname	String	昵称,
//    name	String	用户昵称,
//    adtime	String	时间,
//    usericon	String	用户图标,
//    iszan	String	0未赞，1已赞,
//    taid	String	昵称id,
//    zannum	String	点赞次数

    public String content;
    public String taicon;
    public String dcid;
    public String userid;

    public String tanickname;
    public String name;
    public String adtime;
    public String usericon;

    public String iszan;
    public String taid;
    public String zannum;
    public String usernickname;
}
