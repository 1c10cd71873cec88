/*
 * Uses the same item_goods_home_hw layout as HomeZqAdapter but reserves a wider margin,
 * dip2px(94), and a shorter ratio, 1.21, when sizing four images per row.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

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

public class HwGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HwGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_home_hw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivGoods = helper.getView(R.id.ivGoods);
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // A 1080 screen and 282 from dip2px give (1080-282)/4 = 798/4, truncated to 199.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 94)) / 4;
        // 199 * 1.21 = 240.79, cast down to a height of 240.
        layoutParams.height = (int) (layoutParams.width * 1.21);
        ivGoods.setLayoutParams(layoutParams);
        GlideUtil.setImag(mContext, item.image, ivGoods);
    }
}
