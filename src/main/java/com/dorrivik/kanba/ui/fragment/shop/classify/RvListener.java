package com.dorrivik.kanba.ui.fragment.shop.classify;

/**
 * 列表行点击：id 为被点的 View 的 id，position 为行位置
 */
public interface RvListener {
    /**
     * position is the adapter position at tap time and can be -1 while the list is updating.
     */
    void onItemClick(int id, int position);
}
