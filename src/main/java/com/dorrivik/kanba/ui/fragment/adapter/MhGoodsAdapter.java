/*
 * Displays goods in item_goods_mh rows: an image half the screen wide less a margin, loaded from
 * image, the name, and price2 drawn struck through.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class MhGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MhGoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_mh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // A 1080 screen and 120 from dip2px(40) give (1080-120)/2 = 480 wide; the height is left
        // to the layout.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 40)) / 2;
        ivImage.setLayoutParams(layoutParams);

        GlideUtil.setImag(mContext, item.image, ivImage);

        helper.setText(R.id.tvPname, item.name);
        // This row shows price2, not skuprice, and that is the value drawn struck through.
        helper.setText(R.id.tvPrice, item.price2);

        // Every bind sets the flag again, so a recycled row keeps its price crossed out.
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // Adds the strike-through to the paint's other flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
