/*
 * Compound title bar inflated from view_simple_toolbar. Back always goes to the given listener;
 * the right image button gets its image, visibility and the same listener only when asked, so the
 * listener tells the two apart by view id.
 */
package com.dorrivik.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrivik.kanba.R;

/**
 * 透明标题栏：返回 ivBack，可选右侧图片按钮 ivRight，点击交给页面的监听
 */
public class SimpleToolbar extends FrameLayout {

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_simple_toolbar, this);
    }

    // showRight: 是否显示右侧按钮；rightImg: 其图片
    public void setClickListener(View.OnClickListener listener, boolean showRight, int rightImg) {
        findViewById(R.id.ivBack).setOnClickListener(listener);
        ImageView ivRight = findViewById(R.id.ivRight);
        // When showRight is false, rightImg is ignored and the right button keeps its layout
        // visibility with no listener.
        if (showRight) {
            ivRight.setImageResource(rightImg);
            ivRight.setVisibility(VISIBLE);
            ivRight.setOnClickListener(listener);
        }
    }
}
