/*
 * Binds goods cells in item_goods1 with an image, a name and the sku price prefixed with "¥".
 * Products whose sautarky is "1" pass their name and a 自营 (self-operated) tag to
 * TagTextView.setContentAndTag.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class Goods1Adapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public Goods1Adapter(List<DataListBean> data) {
        super(R.layout.item_goods1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        TagTextView tvName = helper.getView(R.id.tvName);
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext,item.image,ivImage);

        // The null check comes first, so equals is never called on null. A null or any other value
        // falls back to the plain name.
        if (item.sautarky != null&& item.sautarky.equals("1")){
            tvName.setContentAndTag(item.name, "自营");

        }else {
            tvName.setText(item.name);
        }
        helper.setText(R.id.tvSkuprice,"¥"+item.skuprice);
    }
}
