/*
 * Response model whose body carries the fields for a WeChat Pay request; nothing here sets them,
 * so their values arrive only when the response is deserialized into this class.
 */
package com.dorrivik.kanba.bean;

import com.dorrivik.baselibrary.bean.BaseBean;

/**
 * 微信支付下单返回：body 为调起微信支付(PayReq)的参数
 */
public class WxPayBean extends BaseBean {

    /**
     * Null when the response has no body.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
