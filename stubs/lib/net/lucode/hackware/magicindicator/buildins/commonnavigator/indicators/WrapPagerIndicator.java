// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A rounded fill behind the selected title. */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padV;
    private View title;

    public WrapPagerIndicator(Context context) {
        super(context);
        padV = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageSelected(View titleView) {
        title = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        // The pill spans the whole title width with a fixed vertical inset, unlike the library's,
        // whose padding and corner radius can be set.
        RectF r = new RectF(title.getLeft(), title.getTop() + padV, title.getRight(), title.getBottom() - padV);
        canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, paint);
    }
}
