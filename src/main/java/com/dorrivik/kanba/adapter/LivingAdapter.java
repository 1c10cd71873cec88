/*
 * Binds DataListBean items to item_living tiles for a two-column grid. Each tile has a tall cover
 * image sized from the screen width, a viewer count followed by a fixed phrase, a title, and the
 * user's name and circular avatar. Both images are loaded through GlideUtil.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LivingAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public LivingAdapter(List<DataListBean> data) {
        super(R.layout.item_living, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // The width is (screen - 30dp)/2 and the height is 1.4 times that. On a 1080 px screen
        // with 30dp = 90 px, this gives 495 by (int)693.0 = 693 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = (int) (layoutParams.width * 1.4);
        ivBg.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext, item.image, ivBg);
        helper.setText(R.id.tvNums, item.nums + "人在看");
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvUserName, item.username);
        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
    }
}
