/*
 * Binds DataListBean items to item_message rows that show the title and content, plus a stateView
 * marker.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MessageAdapter(List<DataListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvContent, item.content);
        // stateView is shown only for a non-null state of "0"; null or any other value hides it.
        // The else branch also clears the marker on recycled rows.
        if (item.state != null && item.state.equals("0")) {
            helper.getView(R.id.stateView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.stateView).setVisibility(View.GONE);
        }
    }
}
