package com.dorrivik.baselibrary.actlink;

import android.view.View;

/**
 * 标题栏右侧文字按钮，由 NaviActivity 显示
 */
public interface NaviRightListener {
    /** 右侧文字的字符串资源 id，0 为不显示 */
    int rightText();

    /**
     * Wired only when rightText() is not 0.
     */
    void onRightClicked(View v);
}
