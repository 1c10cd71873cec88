/*
 * A BasePresenter whose getData does nothing, so it never touches the view callback.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

public class ClassifyPresenter extends BasePresenter {
    @Override
    protected void getData() {
    }
}
