/*
 * Sizes each item_book_tsg row to a fifth of a height supplied from outside. No item data is
 * bound.
 */
package com.dorrivik.kanba.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 图书馆书的adapter
 */
public class TsgBookAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {

    /**
     * Stays 0 until setHeight is called, so rows bound before then get zero height.
     */
    private int height;

    public TsgBookAdapter(List<DataListBean> data) {
        super(R.layout.item_book_tsg, data);
    }

    public void setHeight(int height) {
        this.height = height;
        // Rebinding every row applies the new height to rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        FrameLayout flItem=helper.getView(R.id.item);
        ViewGroup.LayoutParams layoutParams=flItem.getLayoutParams();
        // Integer division: a height of 1003 gives rows of 200.
        layoutParams.height=height/5;
        flItem.setLayoutParams(layoutParams);
    }
}
