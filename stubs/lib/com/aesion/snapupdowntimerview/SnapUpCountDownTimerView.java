// Stand-in for SnapUpCountDownTimerView (com.aesion.snapupdowntimerview), not served here: only the members this app calls.
package com.aesion.snapupdowntimerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** Shows HH:MM:SS and counts down once a second after start(), stopping at zero. */
public class SnapUpCountDownTimerView extends TextView {
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) return;
            seconds--;
            show();
            postDelayed(this, 1000);
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        seconds = hour * 3600 + minute * 60 + second;
        show();
    }

    public void start() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
