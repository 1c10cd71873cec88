/*
 * Prepares item_living_hf tiles by sizing ivBg for a two-column grid. convert reads no field of
 * the bean, so every row is bound the same way.
 */
package com.dorrivik.kanba.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class LivingHfAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public LivingHfAdapter(List<DataListBean> data) {
        super(R.layout.item_living_hf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // Same sizing as LivingAdapter: (screen - 30dp)/2 wide and 1.4 times that tall, for
        // example 495 by 693 px on a 1080 px screen where 30dp is 90 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = (int) (layoutParams.width * 1.4);
        ivBg.setLayoutParams(layoutParams);

    }
}
