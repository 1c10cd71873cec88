/*
 * Fills item_zq_mh rows with each record's image, name and remaining count. Glide loads the image
 * into the bound ImageView.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZqAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ZqAdapter(List<DataListBean> data) {
        super(R.layout.item_zq_mh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.image, ivImage);

        helper.setText(R.id.tvName, item.name);
        // The count is placed between the two fixed strings. Example: nums 3 gives "当前剩余3次机会".
        helper.setText(R.id.tvNums, "当前剩余" + item.nums + "次机会");

    }
}
