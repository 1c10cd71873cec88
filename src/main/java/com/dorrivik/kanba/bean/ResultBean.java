/*
 * Container extending BaseBean that gathers scalar String fields, lists of the row beans and one
 * DataObjectBean under dataobject. Every element type it declares is Serializable, but if BaseBean
 * itself is not, its fields are skipped during Java serialization and rebuilt by its no-arg
 * constructor.
 */
package com.dorrivik.kanba.bean;

import com.dorrivik.baselibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultBean extends BaseBean implements Serializable {
    public String isregister;
    public String isHave;
    public String zhiboid;
    public String isnewuser;
    public String rytoken;
    public String day;
    public ArrayList<LabelListBean> labelList;
    /**
     * dataList and dataList1 are separate lists of the same type, and both start null.
     */
    public ArrayList<DataListBean> dataList;
    public ArrayList<SkuListBean> skuList;
    public ArrayList<SkuNameListBean> skuNameList;
    public String phone;
    public String allprice;
    public String pid;
    public String name;
    public String broadcast;
    public String broadcaststate;
    /**
     * totalCount and totalcount (below) are separate fields, distinguished only by case.
     */
    public String totalCount;
    public String totalPage;
    public DataObjectBean dataobject;
    public List<String> dataarr;
    public String datastr;
    public String ordernum;
    public String content;
    public String body;
    public String price;
    //是否收益 #,'0':未收益 ,  '1':已收益  ，'9':正在结算
    public String isling;
    public String allmoney;
    public String allmoney1;
    public String   allnum;
    public String totalcount;
    public String money;
    public ArrayList<DataListBean> dataList1;
    public String lirunmoney;
    public String type;
    public String paymoney;

    //累计消耗
    public String allnum1;
    //无限赠送
    public String allmoney2;
    public String firmrange;
    public String uid;
    public String weixin;
    public String usernum1;
    public ArrayList<DetailListBean> detailList;
    public ArrayList<ModeratorListBean> moderatorList;
    public String fullMoney;


}
