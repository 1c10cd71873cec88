/*
 * Shows each image URL in the list in its own row via GlideUtil.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;

import java.util.List;

/**
 * 图片
 *
 */
public class ImageAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter3(List<String> data) {
        super(R.layout.item_image2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every bind reloads the image, so a recycled view shows the current URL.
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item, ivImage);
    }
}
