/*
 * Shows hot search terms as a ranked list. Each row displays the term and its one-based rank, and
 * the top three ranks get their own badge backgrounds.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;

import java.util.List;

/**
 *
 * 热门搜索
 *
 */
public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchAdapter(List<String> data) {
        super(R.layout.item_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContent, item);
        helper.setText(R.id.tvNum, "" + (helper.getLayoutPosition() + 1));

        // Positions 0, 1 and 2 get bg_1 to bg_3, and every later row gets bg_4; for example, the
        // sixth row shows "6" on bg_4. Each case sets a background, so recycled views are always
        // repainted.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.getView(R.id.tvNum).setBackgroundResource(R.drawable.bg_1);
                break;
            case 1:
                helper.getView(R.id.tvNum).setBackgroundResource(R.drawable.bg_2);
                break;
            case 2:
                helper.getView(R.id.tvNum).setBackgroundResource(R.drawable.bg_3);
                break;
            default:
                helper.getView(R.id.tvNum).setBackgroundResource(R.drawable.bg_4);
                break;
        }
    }
}
