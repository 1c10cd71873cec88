/*
 * Binds DataListBean items to numbered item_goods_living rows that show the image, name, remaining
 * stock and price.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class LivingCarAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public LivingCarAdapter(List<DataListBean> data) {
        super(R.layout.item_goods_living, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivPimage = helper.getView(R.id.ivPimage);
        GlideUtil.setImag(mContext, item.pimage, ivPimage);
        // Prefixing "" turns the int into a String, so the CharSequence overload of setText is
        // called rather than the overload that takes a resource id. Adding one to the holder
        // position numbers the rows from 1.
        helper.setText(R.id.tvNum, "" + (helper.getPosition() + 1));
        helper.setText(R.id.tvPName, item.pname);
        helper.setText(R.id.tvNum1, "剩余库存：" + item.num1);
        helper.setText(R.id.tvPrice, item.price);
    }
}
