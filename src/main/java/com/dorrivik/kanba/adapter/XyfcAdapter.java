/*
 * Fills each item_xyfc row with a DataListBean's title and its image, loaded through GlideUtil
 * into ivImage.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class XyfcAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public XyfcAdapter(List<DataListBean> data) {
        super(R.layout.item_xyfc,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvTitle,item.title);
        ImageView imageView=helper.getView(R.id.ivImage);
        // The image load runs on every bind, so a recycled row gets this item's image.
        GlideUtil.setImag(mContext,item.image,imageView);
    }
}
