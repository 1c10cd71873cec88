/*
 * EditText that inserts local images as ImageSpans sized to its content width. Before it has been
 * laid out, it falls back to the screen width. RichEditImageGetter uses the same width when it
 * loads images from HTML.
 */
package com.dorrivik.baselibrary.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText holding text and images; each image is an ImageSpan whose source is its path, so
 * CustomHtml.toHtml writes it as &lt;img src="path"&gt;.
 */
public class RichEditText extends EditText {

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //可用于显示图片的宽度
    int imageWidth() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return w > 0 ? w : getResources().getDisplayMetrics().widthPixels;
    }

    //在光标处插入本地图片，前后各换行
    public void setImg(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // The first decode reads only the bounds. The sample size is then the whole-number width
        // ratio: a 3000-pixel-wide file in a 1000-pixel editor gives 3, and anything narrower than
        // the editor gives 1.
        o.inSampleSize = Math.max(1, o.outWidth / imageWidth());
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Multiplying the decoded width by the sample size gets back about the file's own width,
        // so a downsampled image can still fill up to the editor width.
        int w = Math.min(imageWidth(), bitmap.getWidth() * o.inSampleSize);
        drawable.setBounds(0, 0, w, w * bitmap.getHeight() / bitmap.getWidth());
        SpannableString ss = new SpannableString("\uFFFC");
        ss.setSpan(new ImageSpan(drawable, path), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable e = getEditableText();
        // With no cursor the image goes at the end. The cursor then moves to start + 3, past the
        // leading newline, the image character and the trailing newline.
        int start = getSelectionStart() < 0 ? e.length() : getSelectionStart();
        e.insert(start, "\n");
        e.insert(start + 1, ss);
        e.insert(start + 2, "\n");
        setSelection(start + 3);
    }
}
