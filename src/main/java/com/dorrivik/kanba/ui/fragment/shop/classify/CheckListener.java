package com.dorrivik.kanba.ui.fragment.shop.classify;

/**
 * Callback for selecting a position, with a flag for whether it is checked.
 */
public interface CheckListener {
    /**
     * check listener
     * @param pos position of check
     * @param isCheck true or false
     */
    void check(int pos, boolean isCheck);
}
