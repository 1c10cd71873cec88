/*
 * Compound title bar that inflates view_shop_toolbar into itself; setClickListener sends both back
 * and search taps to one listener, which must tell them apart by view id.
 */
package com.dorrivik.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrivik.kanba.R;

/**
 * 店铺页标题栏：返回 ivBack、店内搜索 ivSearch，点击交给页面的监听
 */
public class ShopToolbar extends FrameLayout {

    public ShopToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_toolbar, this);
    }

    public void setClickListener(View.OnClickListener listener) {
        findViewById(R.id.ivBack).setOnClickListener(listener);
        findViewById(R.id.ivSearch).setOnClickListener(listener);
    }
}
