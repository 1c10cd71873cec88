/*
 * Shows VIP options as item_vip_kc cards with a months label and a price, one of them highlighted.
 * The highlighted card gets a filled background and white text, and the others get a bordered
 * background and main_color text. setSelectPosition moves the highlight and redraws every row.
 */
package com.dorrivik.kanba.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    /**
     * Position of the highlighted card; it starts at the first item.
     */
    private int selectPosition = 0;

    /**
     * notifyDataSetChanged rebinds every visible row, so the old card loses its highlight and the
     * new one gains it in one pass.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public VipAdapter(List<DataListBean> data) {
        super(R.layout.item_vip_kc,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        LinearLayout llItem=helper.getView(R.id.llItem);
        TextView tvtimes=helper.getView(R.id.tvtimes);
        TextView tvprice=helper.getView(R.id.tvprice);
        TextView tvRmb=helper.getView(R.id.tvRmb);
        // Both branches set the background and all three text colours, so a recycled card never
        // keeps the look of its earlier position.
        if (helper.getPosition() == selectPosition) {
            llItem.setBackgroundResource(R.drawable.bg_rect_main_5dp);
            tvtimes.setTextColor(mContext.getResources().getColor(R.color.white));
            tvprice.setTextColor(mContext.getResources().getColor(R.color.white));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            llItem.setBackgroundResource(R.drawable.bg_border_main_5dp);
            tvtimes.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvprice.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
        // times is joined before the label, so times "3" shows "3个月VIP".
        helper.setText(R.id.tvtimes,item.times+"个月VIP");
        helper.setText(R.id.tvprice,item.price);
    }
}
