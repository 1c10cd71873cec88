/*
 * Binds gift choices in item_gift. Each DataListBean shows its image, its name and its price with
 * a 元 suffix. Its isSelect flag gives the chosen gift a bordered background and every other gift a
 * plain black one.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GiftAdapter(List<DataListBean> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        LinearLayout llItem = helper.getView(R.id.llItem);
       // Both branches set a background, so a reused row never keeps an earlier gift's selection
       // border. Moving the selection means flipping isSelect on the beans and refreshing.
       if (item.isSelect){
           llItem.setBackgroundResource(R.drawable.bg_border_358cb0_5dp);

       }else {
           llItem.setBackgroundResource(R.color.black);

       }

        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.setImag(mContext, item.image, ivImage);
        helper.setText(R.id.tvName, item.name);
        // Example: price "10" shows as "10元".
        helper.setText(R.id.tvPrice, item.price+"元");

    }
}
