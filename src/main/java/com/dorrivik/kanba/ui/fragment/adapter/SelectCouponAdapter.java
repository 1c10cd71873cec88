/*
 * Renders selectable coupons: the money amount, the fullMoney threshold text, the validity range
 * and a check icon that follows the entry's isSelect flag.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public SelectCouponAdapter(List<DataListBean> data) {
        super(R.layout.item_coupon_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        helper.setText(R.id.tvMoney, item.money);
        helper.setText(R.id.tvFullMoney, "满" + item.fullMoney + "可用");
        // The newline puts the end date on its own line under the start date.
        helper.setText(R.id.tvDate, "有效期:" + item.createDate + "\n至" + item.endDate);
        // Both icons are set explicitly, so a recycled row shows only the current entry's
        // selection.
        if (item.isSelect) {
            ivCheck.setImageResource(R.drawable.ic_checked);
        } else {
            ivCheck.setImageResource(R.drawable.ic_uncheck);
        }
    }
}
