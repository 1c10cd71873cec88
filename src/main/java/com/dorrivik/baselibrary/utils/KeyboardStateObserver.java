/*
 * Registers a global layout listener on the activity's content view when it is built. On every
 * layout pass it compares the visible window frame with the root view height to decide whether the
 * keyboard is up. Only changes of that state reach the listener, which can be set or replaced at
 * any time.
 */
package com.dorrivik.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides, from the visible height of the content view.
 */
public class KeyboardStateObserver {

    private final View content;
    private boolean shown;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::check);
    }

    private void check() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int total = content.getRootView().getHeight();
        //可见区域少于屏高四分之三视为键盘弹出
        boolean now = total - r.bottom > total / 4;
        if (now != shown) {
            shown = now;
            if (listener != null) {
                if (now) listener.onKeyboardShow();
                else listener.onKeyboardHide();
            }
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
