/*
 * Single-column RvImageAdapter; on a 1080px screen at density 3, each cell is 1080 - 90 - 12 =
 * 978px.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;

import java.util.List;

/**
 * 大图列表：每行一张方形图，宽度为屏宽减 30dp
 */
public class ImageAdapter2 extends RvImageAdapter {

    public ImageAdapter2(Context context, List<String> list) {
        super(context, list, 30, 1);
    }
}
