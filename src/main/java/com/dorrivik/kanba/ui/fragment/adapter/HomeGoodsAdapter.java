/*
 * Lays out home-page goods in item_goods_home rows: a half-screen-wide image loaded from image,
 * the name with an optional tag, the price with a currency sign, and salenum2.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HomeGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TagTextView tvPname = helper.getView(R.id.tvPname);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Width is half of the screen width minus dip2px(40), truncated; a 1080 screen and 120
        // from dip2px give (1080-120)/2 = 480. Height stays as the layout set it.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 40)) / 2;
        ivImage.setLayoutParams(layoutParams);

        GlideUtil.setImag(mContext, item.image, ivImage);

        // A sautarky of "1" adds the tag through setContentAndTag; null or any other value shows
        // the bare name.
        if (item.sautarky != null && item.sautarky.equals("1")) {
            tvPname.setContentAndTag(item.name, "自营");
        } else {
            tvPname.setText(item.name);
        }
        helper.setText(R.id.tvSkuprice, "¥" + item.skuprice);
        helper.setText(R.id.tvsalenum2, item.salenum2);
    }
}
