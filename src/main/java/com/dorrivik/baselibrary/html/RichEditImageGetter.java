/*
 * Supplies drawables for Html.fromHtml when HTML is shown in a RichEditText. Each call returns an
 * empty placeholder at once and starts a Glide bitmap load. When the bitmap arrives, the
 * placeholder gets a scaled BitmapDrawable and the editor text is set again so the layout uses the
 * new size. Until then the placeholder has zero bounds, so an image takes no space while it loads.
 */
package com.dorrivik.baselibrary.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML shown in a RichEditText with Glide; each starts empty and is filled,
 * scaled to the editor width, when its bitmap arrives.
 */
public class RichEditImageGetter implements Html.ImageGetter {

    private final Context context;
    private final RichEditText editText;

    public RichEditImageGetter(Context context, RichEditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public Drawable getDrawable(String source) {
        HolderDrawable holder = new HolderDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Width is capped at the editor's image width but never enlarged, and height keeps
                // the aspect ratio. For example, a 2000x1000 bitmap in a 1000-pixel editor gets
                // bounds 1000x500, while a 400x300 one stays 400x300.
                int w = Math.min(editText.imageWidth(), bitmap.getWidth());
                holder.drawable = new BitmapDrawable(context.getResources(), bitmap);
                holder.drawable.setBounds(0, 0, w, w * bitmap.getHeight() / bitmap.getWidth());
                // The ImageSpan was built around the holder and measures the holder's bounds, so
                // the holder must copy the inner drawable's bounds or the image keeps zero size.
                holder.setBounds(holder.drawable.getBounds());
                //重新设置文本以按图片尺寸重新排版
                editText.setText(editText.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    private static class HolderDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
