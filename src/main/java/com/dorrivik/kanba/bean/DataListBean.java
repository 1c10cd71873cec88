/*
 * Flat, mutable record of public fields, nearly all Strings, that acts as a row for multi-type
 * lists through MultiItemEntity and is the element type of ResultBean.dataList,
 * ResultBean.dataList1 and ZuJiBean.list. Nested lists of ChildListBean, OrdertailListBean,
 * SecondListBean and DetailListBean hang off it, and all four are Serializable, so the whole graph
 * can be written with Java serialization as long as the List instances assigned are serializable.
 * A few fields have initial values so they are not null before assignment; every other field
 * starts null.
 */
package com.dorrivik.kanba.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class DataListBean implements MultiItemEntity, Serializable {

    public String address;
    public String addressdetail;
    public String addressid;
    public String adtime;
    public String allmoney;
    public String amount;
    public String amount1;
    public String amount2;
    public String apid;
    public String area;
    public String bid;
    public String broadcast;
    public String broadcaststate;
    public String cccid;
    public String cccname;
    public String ccid;
    public String ccname;
    public String cid;
    public String city;
    public String cmid;
    public String cname;
    public String commnum;
    public String content;
    public String context;
    /**
     * couponId and couponid are separate fields, because Java names are case-sensitive; the same
     * holds for createDate and createdate.
     */
    public String couponId;
    public String couponid;
    public String cpid;
    public String cpimage;
    public String cpname;
    public String createDate;
    public String createdate;
    public String daynum;
    public String dcid;
    public String ddid;
    public String descs;
    public String did;
    public String distance;
    public String eid;
    public String endDate;
    public String endtime;
    public String faicon;
    public String faid;
    public String faname;
    public String fhtime;
    public String firmrange;
    public String fullprice;
    public String gid;
    public String hftime;
    public String htype;
    public String icon;
    public String iconholder;
    public String id;
    public String idcard;
    public String idcardimg1;
    public String idcardimg2;
    public String image1;
    /**
     * imgs and images (declared further down) are two independent lists; filling one leaves the
     * other untouched.
     */
    public List<String> imgs;
    public String isfollow;
    public String iszan;
    public String lcid;
    public String logisticscode;
    public String logisticscode1;
    public String logisticscode2;
    public String logisticsnum;
    public String logisticsnum1;
    public String logisticsnum2;
    public String logisticstype;
    public String logisticstype1;
    public String logisticstype2;
    public String looknum;
    public String mcid;
    public String message;
    public String mfid;
    public String mid;
    public String money;
    public String money1;
    public String money2;
    public String money3;
    public String mpid;
    public String name;
    public String nickName;
    public String num1;
    public String num2;
    public String num3;
    public String num4;
    public String nums;
    public String objid;
    public String ordernum;
    public String ordernum1;
    public String ordertype;
    public String paytime;
    public String pcid;
    public String phone;
    public String pid;
    public String pimage;
    public String plname;
    public String poedid;
    public String poeid;
    public String price;
    public String price1;
    public String price2;
    public String price3;
    public String productid;
    public String productimage;
    public String productname;
    public String province;
    public String ptype;
    public String remarks;
    public String remarks1;
    public String remarks2;
    public String s1autarky;
    public String s1id;
    public String s1name;
    public String s2autarky;
    public String s2id;
    public String s2name;
    public String said;
    public String salenum2;
    public String salenum3;
    public String saname;
    public String sautarky;
    public String sid;
    public String sku1id;
    public String sku1name;
    public String sku1price;
    public String sku2id;
    public String sku2name;
    public String sku2price;
    public String skuid;
    public String skuname;
    public String skuprice;
    public String slogo;
    public String sname;
    public String snum1;
    public String star;
    public String state;
    public String userid;
    public String username;
    public String p1state1;
    public String state1;
    public String state2;
    public String state3;
    public String stid;
    public String suserid;
    public String taicon;
    public String tanickname;
    public String teid;
    public String p1id;
    public String p1name;
    public String p1image;
    public String p2state1;
    public String p2id;
    public String p2name;
    public String p2image;
    public String time;
    public String times;
    public String zhekou;
    public String title;
    public String txLiveType;
    public String updatedate;
    public String url;
    public String usericon;
    public String usernickname;
    public String userphone;
    public String dtype;
    public String zhiboid;
    public String tanum1;
    public String zannum;
    public String fullMoney;
    public String image;


    /**
     * These nested lists have no initializer and start null, so check them before iterating.
     */
    public List<ChildListBean> goodsList;
    public List<OrdertailListBean> ordertailList;
    public List<SecondListBean> secondList;
    public String type ;
    public String pname;
    public List<DetailListBean> detailList;

    // The list item type is parsed from the type field, not from itemType
    @Override
    public int getItemType() {
        // Integer.parseInt throws NumberFormatException when type is null, empty or not a plain
        // decimal integer: "2" gives 2, but " 2" or "2.0" throws, so any caller of getItemType
        // needs a numeric type already set.
        return Integer.parseInt(type);
    }

    /**
     * These constants are static but not final, so all instances share them and they can be
     * reassigned at runtime; getItemType does not consult them.
     */
    public static int TIE = 0;
    public static int ARTICLE = 1;
    public static int VIDEO = 2;

    /**
     * Starts as "0" rather than null, so it can be parsed as a number before any value is
     * assigned; allGoodsMoney and mdGoodsMoney below follow the same rule.
     */
    public String couponPrice = "0";

    public int itemType;

    /**
     * Returns this so the call can be chained after construction, as in new
     * DataListBean().setItemType(1).
     */
    public DataListBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Selection flag defaulting to false; it is an ordinary, non-transient instance field, so it
     * is included when the object is serialized.
     */
    public boolean isSelect = false;

    public String allGoodsMoney = "0";
    public String mdGoodsMoney = "0";


    public String videos;
    public String content1;
    public String content2;
    public List<String> images;

}
