/*
 * Shows item_goods rows whose image comes from one of two fixed Url fields, picked only by row
 * position.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsAdapter(List<DataListBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        // Row 0 gets Url.goods1, rows 1 and 2 get Url.goods2, and the pattern repeats every three
        // rows.
        if (helper.getPosition() % 3 == 0) {
            GlideUtil.setImag(mContext, Url.goods1, ivImage);
        } else {
            GlideUtil.setImag(mContext, Url.goods2, ivImage);
        }
    }
}
