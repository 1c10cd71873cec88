/*
 * Supplies SecondListBean items to a BaseQuickAdapter list. Each row is inflated by the base class
 * from item_comment_evaluate_child, and the list passed in becomes the adapter's data.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.SecondListBean;

import java.util.List;

public class CommentEvaluateItemAdapter extends BaseQuickAdapter<SecondListBean, BaseViewHolder> {

    public CommentEvaluateItemAdapter(List<SecondListBean> data) {
        super(R.layout.item_comment_evaluate_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondListBean item) {

    }
}
