/*
 * Keeps the ViewCallBack given to add until remove clears it to null; subclasses supply getData.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

public abstract class BasePresenter {
    protected ViewCallBack mViewCallBack;

    void add(ViewCallBack viewCallBack) {
        this.mViewCallBack = viewCallBack;
    }

    void remove() {
        this.mViewCallBack = null;
    }

    protected abstract void getData();
}
