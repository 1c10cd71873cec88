/*
 * Jiaozi video player that skips the mobile-data warning: showWifiDialog sets the library's
 * tip-shown flag and starts the video at once.
 */
package com.dorrivik.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 商品轮播图里的视频播放器：视频很短，移动网络下不弹提示框，直接播放
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showWifiDialog() {
        WIFI_TIP_DIALOG_SHOWED = true;
        startVideo();
    }
}
