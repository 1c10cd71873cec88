package com.dorrivik.baselibrary.bean;

import java.io.Serializable;

/**
 * 接口返回的外层：code 为 0 表示成功，msg 为提示文字
 * (type 由子类 ResultBean 自己声明，这里不再重复，Gson 不允许同名字段)
 */
public class BaseBean implements Serializable {
    /**
     * OkHttpHelper treats any code other than 0 as an error and toasts msg.
     */
    public int code;
    public String msg;
}
