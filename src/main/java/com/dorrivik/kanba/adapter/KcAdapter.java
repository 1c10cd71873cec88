/*
 * Binds DataListBean items to item_kc cells sized for a two-column grid. The image is scaled from
 * the screen width, name, price and num1 are shown, and type picks between two free-access labels.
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

public class KcAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public KcAdapter(List<DataListBean> data) {
        super(R.layout.item_kc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvType = helper.getView(R.id.tvType);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The width is (screen - 30dp)/2 and the height is 0.68 of that. On a 1080 px screen with
        // 30dp = 90 px, this gives 495 by (int)336.6 = 336 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = (int) (layoutParams.width * 0.68);
        ivImage.setLayoutParams(layoutParams);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvNum1, item.num1);
        GlideUtil.setImag(mContext, item.image, ivImage);
        // type must be non-null because equals is called on it. The value "1" shows the
        // member-free label, and every other value shows the plain free label.
        if (item.type.equals("1")) {
            tvType.setText("会员免费");
        } else {
            tvType.setText("免费");
        }
    }
}
