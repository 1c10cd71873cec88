/*
 * Shows selectable filter options, each with its name and a check mark when the item's isSelect is
 * true.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ClassifySxAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ClassifySxAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_sx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvName, item.name);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        if (item.isSelect) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark, and
            // both states are set every time because holders are reused.
            ivSelect.setVisibility(View.GONE);
        }
    }
}
