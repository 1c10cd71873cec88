package com.dorrivik.kanba.bean;

import java.util.List;

/**
 * Evaluation for one order line, keyed by ordertailid; star is a string here, unlike
 * OrdertailListBean.
 */
public class GoodsEvaluateBean {

    /**
     * content : 不错不错
     * ordertailid : 4719
     * star : 4
     * images : ["1.jpg","2.jpg"]
     */

    public String content;
    public String ordertailid;
    public String star;
    public List<String> images;
}
