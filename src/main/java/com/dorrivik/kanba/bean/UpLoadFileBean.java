package com.dorrivik.kanba.bean;

import com.dorrivik.baselibrary.bean.BaseBean;

/**
 * Upload response; data holds the stored file path relative to the system directory.
 */
public class UpLoadFileBean extends BaseBean {

    /**
     * totalPage : 1
     * code : 0
     * type : success
     * msg : 请求成功
     * data : uploadImages/2018081520225435459d546.png
     * dataarr : []
     * totalCount : 1
     * datastr : uploadImages/2018081520225435459d546.png
     */

    public String data;
//    data	String	图片地址	系统目录下的地址
}
