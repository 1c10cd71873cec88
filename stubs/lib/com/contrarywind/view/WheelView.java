// Stand-in for Android-PickerView's WheelView (com.contrarywind), not served here: only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** A vertical wheel of the adapter's items; drag or tap above/below the middle row to pick one. */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int visibleCount = 5;
    private int selected;
    private float offset, downY, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) return 0;
        return Math.max(0, Math.min(selected, adapter.getItemsCount() - 1));
    }

    public void setCurrentItem(int index) {
        selected = index;
        invalidate();
    }

    /** Reports the current item to the listener. */
    public void onItemSelected() {
        // Calls the listener at once, where the library posts the call after a short delay.
        if (listener != null) listener.onItemSelected(getCurrentItem());
    }

    /** Index shown at the given row distance from the current one, or -1 when there is none. */
    private int indexAt(int step) {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        if (n == 0) return -1;
        int i = getCurrentItem() + step;
        if (cyclic) return ((i % n) + n) % n;
        return i < 0 || i >= n ? -1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        int half = visibleCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int i = indexAt(k);
            if (i < 0) continue;
            float y = cy + k * itemHeight + offset;
            paint.setColor(Math.abs(y - cy) < itemHeight / 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(adapter.getItem(i)), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a drag moves by the rows dragged over, a tap moves to the tapped row
                float rows = Math.abs(event.getY() - downY) < itemHeight / 4
                        ? (event.getY() - getHeight() / 2f) / itemHeight : -offset / itemHeight;
                // A release jumps straight to the target row, with no fling momentum or easing
                // into place as the library's wheel has.
                int target = indexAt(Math.round(rows));
                if (target < 0) target = rows < 0 ? 0 : adapter == null ? 0 : adapter.getItemsCount() - 1;
                offset = 0;
                int old = getCurrentItem();
                setCurrentItem(target);
                if (target != old) onItemSelected();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
