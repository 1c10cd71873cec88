/*
 * Renders a tag prefix inside a TextView by replacing the tag's characters with a custom span that
 * paints a red rounded box holding the tag text at three-quarters of the body size.
 */
package com.dorrivik.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a small rounded tag (e.g. "自营") before its text.
 */
public class TagTextView extends TextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, String tag) {
        SpannableString ss = new SpannableString(tag + " " + content);
        // The span covers only the tag's characters; the space and content after it render as
        // normal text.
        ss.setSpan(new TagSpan(getResources().getDisplayMetrics().density), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    private static class TagSpan extends ReplacementSpan {
        private final float density;

        TagSpan(float density) {
            this.density = density;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the same width that draw uses: tag text width plus 4dp of padding on each
            // side.
            return (int) (tagPaint(paint).measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            float w = p.measureText(text, start, end) + 8 * density;
            Paint.FontMetrics bfm = paint.getFontMetrics(), fm = p.getFontMetrics();
            //标签文字与正文垂直居中对齐
            float base = y + (bfm.ascent + bfm.descent) / 2 - (fm.ascent + fm.descent) / 2;
            RectF r = new RectF(x, base + fm.ascent - density, x + w, base + fm.descent + density);
            p.setColor(Color.parseColor("#FF4A4A"));
            canvas.drawRoundRect(r, 2 * density, 2 * density, p);
            p.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x + 4 * density, base, p);
        }

        private Paint tagPaint(Paint paint) {
            // Copies the paint so the smaller size and the colors set in draw never touch the
            // TextView's own paint.
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }
    }
}
