package com.dorrivik.baselibrary.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调，全部在主线程调用；T 取自子类的泛型参数，返回的 JSON 用 Gson 解析成 T
 */
public abstract class BaseCallback<T> {
    final Type mType;

    public BaseCallback() {
        // The subclass must give T as a concrete type, as in new SpotsCallBack<ResultBean>(ctx)
        // {...}. A raw subclass throws ClassCastException here.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** 发出请求前 */
    public abstract void onBeforeRequest(Request request);

    /** 网络失败 */
    public abstract void onFailure(Request request, Exception e);

    /** 收到回复，在 onSuccess/onError 之前 */
    public abstract void onResponse(Response response);

    /** code 为 0 */
    public abstract void onSuccess(Response response, T t);

    /** HTTP 错误、解析失败或 code 不为 0 */
    public abstract void onError(Response response, int code, Exception e);
}
