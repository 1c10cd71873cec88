/*
 * Builds item_dz cards showing an image, name, price, a sold count and a positive-review
 * percentage. Each image is resized so two cards fit across the screen width, less a 30dp margin
 * in total, with a fixed aspect ratio.
 */
package com.dorrivik.kanba.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZbDzAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ZbDzAdapter(List<DataListBean> dslist) {
        super(R.layout.item_dz,dslist);
    }



    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage=helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams=ivImage.getLayoutParams();
        // For example, on a screen 1080 px wide where dip2px gives 90, the width is (1080 - 90) /
        // 2 = 495 px. The height is then 495 * 0.68 = 336.6, truncated to 336 px.
        layoutParams.width=(ScreenUtil.getScreenWidth(mContext)- AppUtil.dip2px(mContext,30))/2;
        layoutParams.height=(int) (layoutParams.width*0.68);
        // The changed params are set again so the view applies the new size before the image
        // loads.
        ivImage.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext,item.image,ivImage);
        helper.setText(R.id.tvName,item.name);
        helper.setText(R.id.tvPrice,item.price);
        helper.setText(R.id.tvNum1,"售出："+item.num1);
        helper.setText(R.id.tvNum2,item.num2+"%好评");
    }
}
