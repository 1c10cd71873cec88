/*
 * Shows item_jp rows whose image is one third of the screen width less a margin, and whose picture
 * is one of two fixed Url fields chosen by position.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class JiangPinAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public JiangPinAdapter(List<DataListBean> data) {
        super(R.layout.item_jp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // A 1080 screen and 216 from dip2px(72) give (1080-216)/3 = 288; only the width changes,
        // and the height comes from the layout.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 72)) / 3;
        ivImage.setLayoutParams(layoutParams);

        // Positions divisible by three load Url.goods1, the rest Url.goods2.
        if (helper.getPosition() % 3 == 0) {
            GlideUtil.setImag(mContext, Url.goods1, ivImage);
        } else {
            GlideUtil.setImag(mContext, Url.goods2, ivImage);
        }
    }
}
