/*
 * Keeps all of SearchFra's behaviour and changes only the title shown for the page.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import com.dorrivik.kanba.ui.fragment.search.SearchFra;

/**
 * 店内搜索：参数 "sid" 的店铺里按关键词搜索商品
 */
public class ShopGoodsSearchFra extends SearchFra {

    @Override
    public String getTitleName() {
        return "店内搜索";
    }
}
