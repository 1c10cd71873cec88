/*
 * Feeds a list of DataListBean entries to BaseQuickAdapter, which inflates item_audio2 for each
 * entry and calls convert to bind it.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class Audio2Adapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * The list goes to the library as the adapter's data, and the layout id fixes every row's
     * view.
     */
    public Audio2Adapter(List<DataListBean> data) {
        super(R.layout.item_audio2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
    }
}
