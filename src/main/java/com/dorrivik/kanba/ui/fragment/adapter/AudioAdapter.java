/*
 * Shows DataListBean entries as square image tiles in item_audio rows, sizing each image from the
 * screen width so that three tiles fit across.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public AudioAdapter(List<DataListBean> data) {
        super(R.layout.item_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Width is the screen width minus the value dip2px gives for 60, split three ways with
        // integer division; a 1080 screen and 180 from dip2px give (1080-180)/3 = 300.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 60)) / 3;
        // Copying the width makes the tile square, 300 by 300 in that example.
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);
    }
}
