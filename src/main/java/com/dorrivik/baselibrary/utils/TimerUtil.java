/*
 * Drives a one-minute countdown on the given TextView, updating its text each second and restoring
 * it when the timer ends.
 */
package com.dorrivik.baselibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown on the get-code button; it is disabled until the end.
 */
public class TimerUtil {

    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms shows 60s and 1 ms shows 1s, so the label
                // never reads 0s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
