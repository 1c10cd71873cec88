/*
 * Shows a list of image URLs, one rounded image per row.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 图片
 *
 */
public class ImageTgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageTgAdapter(List<String> data) {
        super(R.layout.item_image_tg, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The image is loaded on each bind into the RoundedImageView from item_image_tg, replacing
        // what a recycled view held.
        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item, ivImage);
    }
}
