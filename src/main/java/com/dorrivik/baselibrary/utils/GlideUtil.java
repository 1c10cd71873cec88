/*
 * Thin Glide wrappers that load a URL into an ImageView, with the request following the lifecycle
 * Glide derives from the given context.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    //头像与方图，居中裁剪填满
    public static void setHeadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
