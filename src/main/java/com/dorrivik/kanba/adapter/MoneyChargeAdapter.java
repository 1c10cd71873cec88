/*
 * Shows a list of amount strings as selectable chips, each with a currency suffix. The single
 * selected index is held in selectPosition. That row is drawn with white text on the main
 * background, and all other rows use dark text on a grey background.
 */
package com.dorrivik.kanba.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;

import java.util.List;

/**
 * @Description:充值金额列表
 */
public class MoneyChargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected, because no holder position is negative.
     */
    private int selectPosition = -1;

    public MoneyChargeAdapter(List<String> data) {
        super(R.layout.item_money_recharge, data);
    }

    /**
     * A full refresh is done so that the previously highlighted row is also redrawn as unselected.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvMoney=helper.getView(R.id.tvMoney);
        tvMoney.setText(item+"元");
        if(helper.getPosition()==selectPosition){
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMoney.setBackgroundResource(R.drawable.bg_rect_main_2dp);
        }else{
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.txt_33));
            tvMoney.setBackgroundResource(R.drawable.bg_rect_f0f0f0_2dp);
        }
    }

}
