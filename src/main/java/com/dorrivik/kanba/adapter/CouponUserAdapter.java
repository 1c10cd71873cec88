/*
 * Shows a user's coupons in item_coupon_user rows: the amount, the minimum spend, a two-line
 * validity range and a state badge. Convert registers no per-view clicks.
 */
package com.dorrivik.kanba.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class CouponUserAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public CouponUserAdapter(List<DataListBean> data) {
        super(R.layout.item_coupon_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        TextView tvState = helper.getView(R.id.tvState);
        helper.setText(R.id.tvMoney, item.money);
        helper.setText(R.id.tvFullMoney, "满" + item.fullMoney + "可用");
        // The newline puts the end date on its own line under the start date.
        helper.setText(R.id.tvDate, "有效期:"+item.createDate + "\n至" + item.endDate);

        // States "1" to "4" each set the badge's text, background and text color together, so a
        // recycled badge keeps no style from the row it showed before. State "1" uses the txt_lv8
        // text color; the other three use white text.
        switch (item.state) {
            case "1":
                tvState.setText("待使用");
                tvState.setBackgroundResource(R.drawable.bg_rect_ffbf26_5dp);
                tvState.setTextColor(mContext.getResources().getColor(R.color.txt_lv8));
                break;
            case "2":
                tvState.setText("已使用");
                tvState.setBackgroundResource(R.drawable.bg_rect_2ccc24_5dp);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "3":
                tvState.setText("已过期");
                tvState.setBackgroundResource(R.drawable.bg_rect_bbbbbb_5dp);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "4":
                tvState.setText("不满足使用条件");
                tvState.setBackgroundResource(R.drawable.bg_rect_bbbbbb_5dp);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }

    }
}
