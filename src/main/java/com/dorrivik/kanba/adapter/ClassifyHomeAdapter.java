/*
 * Shows category tiles in a BaseQuickAdapter grid or list, each with a name and an image.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ClassifyHomeAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ClassifyHomeAdapter(List<DataListBean> data) {
        super(R.layout.item_classify_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.itemView.findViewById(R.id.ivImage);
        // Only the last entry of the data list gets the fixed "more" icon instead of a loaded
        // image; with 8 items that is position 7. Every other tile loads item.image through
        // GlideUtil.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setText(R.id.tvName, item.name);
            ivImage.setImageResource(R.mipmap.ic_more_classify);
        } else {
            helper.setText(R.id.tvName, item.name);
            GlideUtil.setImag(mContext, item.image, ivImage);
        }
    }
}
