/*
 * Binds item_dpj rows with the product image, skuname and pname, tagging the name when sautarky is
 * "1", and reports taps on tvGo through the child-click listener.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class DpjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DpjAdapter(List<DataListBean> data) {
        super(R.layout.item_dpj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvGo);

        ImageView ivImage = helper.getView(R.id.ivPimage);
        GlideUtil.setImag(mContext, item.pimage, ivImage);
        TagTextView tvName = helper.getView(R.id.tvPname);
        helper.setText(R.id.tvSkuname, item.skuname);
        // The null check comes first, so an entry without sautarky falls to the plain-text branch
        // instead of throwing; any value other than "1" does the same.
        if (item.sautarky != null && item.sautarky.equals("1")) {
            tvName.setContentAndTag(item.pname, "自营");
        } else {
            tvName.setText(item.pname);
        }
    }

}
