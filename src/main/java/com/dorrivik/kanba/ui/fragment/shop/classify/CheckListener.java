package com.dorrivik.kanba.ui.fragment.shop.classify;

/**
 * Callback for selecting a category position, with a flag for which side started it.
 */
public interface CheckListener {
    /**
     * check listener
     * @param position category position to check
     * @param isRight true when the left list was tapped and the right side must scroll, false
     *                when the right side scrolled and the left list must follow
     */
    void check(int position, boolean isRight);
}
