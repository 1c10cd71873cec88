/*
 * Shows keyword chips from each entry's content, drawing a selected chip filled with white text
 * and an unselected one outlined in the main color.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class KeywordSelectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public KeywordSelectAdapter(List<DataListBean> data) {
        super(R.layout.item_keyword_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        TextView tvKeyword = helper.getView(R.id.tvKeyword);
        tvKeyword.setText(item.content);
        // Each branch sets both background and text color, so a recycled chip never mixes styles
        // from its previous entry.
        if (item.isSelect) {
            tvKeyword.setBackgroundResource(R.drawable.bg_rect_main_50dp);
            tvKeyword.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvKeyword.setBackgroundResource(R.drawable.bg_border_main_50dp);
            tvKeyword.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
    }
}
