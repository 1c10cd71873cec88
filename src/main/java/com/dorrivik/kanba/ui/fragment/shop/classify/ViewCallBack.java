package com.dorrivik.kanba.ui.fragment.shop.classify;

/**
 * BasePresenter 持有的页面回调
 */
public interface ViewCallBack {
}
