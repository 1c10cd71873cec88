/*
 * Binds DataListBean items to item_kc_tj cells with the same fields and type labels as KcAdapter.
 * The image is narrower and flatter, because more margin is subtracted and a smaller height ratio
 * is used.
 */
package com.dorrivik.kanba.adapter;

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

public class KcTjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public KcTjAdapter(List<DataListBean> data) {
        super(R.layout.item_kc_tj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvType = helper.getView(R.id.tvType);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // On a 1080 px screen with 58dp = 174 px, the width is (1080-174)/2 = 453 px and the
        // height is (int)(453*0.52) = 235 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 58)) / 2;
        layoutParams.height = (int) (layoutParams.width * 0.52);
        ivImage.setLayoutParams(layoutParams);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvNum1, item.num1);
        GlideUtil.setImag(mContext, item.image, ivImage);
        // Same rule as KcAdapter: type must be non-null, and only "1" yields the member-free
        // label.
        if (item.type.equals("1")) {
            tvType.setText("会员免费");
        } else {
            tvType.setText("免费");
        }
    }
}
