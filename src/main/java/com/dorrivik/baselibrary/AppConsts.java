/*
 * Holds SharePref keys plus static values that pages read and overwrite at runtime. They live only
 * as long as the process, so a restart brings back these defaults.
 */
package com.dorrivik.baselibrary;

import com.dorrivik.baselibrary.http.Url;

/**
 * 全局常量：SharePref 键和各页面共用的值
 */
public class AppConsts {
    // SharePref 键
    public static final String DXTS = "dxts"; //短信提示开关
    public static final String CNXH = "cnxh"; //猜你喜欢开关
    public static final String province = "province"; //定位城市

    public static String city = "郑州市"; //当前定位城市
    public static String userPhone = ""; //当前用户手机号
    public static String CanCjTimes = "0"; //当前专区可抽奖次数
    public static String IsCanCjValue = ""; //抽奖比例

    // 分享
    public static String ShareGoodsUrl = Url.BASE + "/display/goods?id=";
    public static String ShareRegistUrl = Url.BASE + "/display/register";
    /**
     * Takes the value of ShareRegistUrl once, at class load, so a later change to ShareRegistUrl
     * does not carry over to ShareUrl.
     */
    public static String ShareUrl = ShareRegistUrl;
    public static String SHAREDES = "";
}
