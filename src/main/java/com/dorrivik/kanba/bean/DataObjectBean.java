/*
 * Flat, mutable record of public fields, almost all Strings, that ResultBean exposes as
 * dataobject. It has no methods and no initializers, so every field is null until assigned, and
 * reads must allow for absent values. Apart from the String fields it holds four lists: pimages,
 * images and backimages of String, and ordertailList of OrdertailListBean.
 */
package com.dorrivik.kanba.bean;

import java.io.Serializable;
import java.util.List;

public class DataObjectBean implements Serializable {

    public String allmoney;
    public String amount;
    public String address;
    public String adtime;
    public String area;
    public String broadcast;
    public String broadcaststate;
    public String cccid;
    public String cccname;
    public String phone;
    public String ccid;
    public String sex;
    public String ccname;
    public String city;
    public String commnum;
    public String content;
    public String cpid;
    public String cpimage;
    public String cpname;
    public String did;
    public String descs;
    public String endtime;
    public String fhtime;
    public String firmrange;
    public String icon;
    public String image;
    public String image2;
    public String isfollow;
    public String isnew;
    public String iscoll;
    public String isbuy;
    public String ishui;
    public String iszan;
    public String lcid;
    public String logisticscode;
    public String logisticsnum;
    public String logisticstype;
    public String money1;
    public String money2;
    public String money3;
    public String name;
    /**
     * nickname here is all lower case, whereas DataListBean declares nickName; the two are
     * different names to anything that matches fields by name.
     */
    public String nickname;
    public String num;
    public String nums;
    public String ordernum;
    public String ordernum1;
    public String paytime;
    public String paytype;
    public String pid;
    public String pimage;
    /**
     * pimages and pimage are distinct fields, one a list and one a single String, and nothing
     * keeps them in step.
     */
    public List<String> pimages;
    public String pname;
    public String plname;
    public String price;
    public String province;
    public String ptype;
    public String remarks;
    public String sautarky;
    public String sid;
    public String state;
    public String state1;
    public String state2;
    public String state3;
    public String suserid;
    public String taid;
    public String threeqq;
    public String threeqqname;
    public String threewx;
    public String threewxname;
    public String title;
    public String times;
    public String type;
    public String uid;
    public String uname;
    public String url;
    public String urls;
    public String useraddress;
    public String username;
    public String usernum1;
    public String userphone;
    public String videos;
    public String weixin;
    public String weixin1;
    public String weixin2;
    public String weixin3;
    public String wktime;
    public String zannum;
    public String zhiboid;
    public String fptime;
    public String saddress;
    public String paddress;
    public String sname;
    public String ordertype;
    public String nowtime;

    public String userid;
    public String pvideos;
    public String mainVideo;

    public String yingyuanEndTime;
    public String youxiaoDay;
    public String snum3;
    /**
     * images, like pimages and backimages, is declared as the List interface, so Java
     * serialization of this bean succeeds only if the assigned list implementation is itself
     * serializable, as ArrayList is.
     */
    public List<String> images;
   public String salenum1;
   public String salenum2;
   public String salenum3;
   public String count1;
   public String count2;
   public String count3;
   public String count4;
   public String count5;
   public String snum1;
   public String snum2;
   public String jgtime;
   public String price1;
   public String price2;
   public String price3;
    public String skuprice1;
    public String skuprice2;
    public String backreason;
    public String sphone;
    public String sprovince;
    public String scity;
    public String sarea;
    public String logisticscode1;
    public String logisticsnum1;
    public String logisticstype1;
    public String logisticscode2;
    public String logisticsnum2;
    public String logisticstype2;
    public String shtime;
    public String tkwctime;
    public String pjtime;
    public String birthday;
    public String constellation;

    /**
     * OrdertailListBean is Serializable, so the element type of this list does not block
     * serialization of the enclosing bean.
     */
    public List<OrdertailListBean> ordertailList;


    public String balance;
    public String ismi;
    public String cptimes;
    public String qrcode1;
    public String qrcode2;
    public String usericon;
    public String couponsMoney;

    public String num1;
    public String num2;
    public String num3;
    public String num4;
    public String num5;
    public String num6;
    public String num7;
    public String num8;
    public String begintime;
    public String sendtime;

    /**
     * Nine String fields declared in one statement; each is separate and starts null, and they are
     * not an array, so they cannot be looped over by index.
     */
    public String cus1,cus2,cus3,cus4,cus5,cus6,cus7,cus8,cus9;
    /**
     * sqtktime and tksqtime are two different fields; a value written to one is not seen through
     * the other.
     */
    public String sqtktime;
    public String tksqtime;
    public String skuprice4;

    public String invitationcode;
    public String djtime;
    public String stock;
    public String bjtime;
    public String cpurl;
    public String qrtime;
    public String qxtime;
    public String backremarks;
    public String xdtime;
    public String jdtime;
    public String backtype;
    public String backmoney;
    public String skuname;
    public String skuid;
    public String price5;
    /**
     * skuprice sits alongside skuprice1, skuprice2 and skuprice4; this class has no skuprice3
     * field.
     */
    public String skuprice;

public List<String> backimages;
public String tkyjtime;
public String tkshtime;
public String ispay;
public String apkurl;

    public String roomid;
    public String cancelreason;
    public String insid;
    public String insname;
    public String lldescs;
    public String llicon;
    public String llid;
    public String llname;
    public String simage;
    public String slogo;
    /**
     * Like every String field here, these accept any text, including null; the class checks no
     * format.
     */
    public String writeoffcode;
    public String ystime;


}
