/*
 * Binds review rows for a goods detail screen. Each row gets a three-column grid of review photos,
 * the reviewer's name, icon and star rating, and the text, time, SKU name and two counters, all
 * from the same DataListBean.
 */
package com.dorrivik.kanba.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 商品评价
 *
 */
public class GoodsDetailEvaluateAdpter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GoodsDetailEvaluateAdpter(List<DataListBean> beans) {
        super(R.layout.item_comment_goods_detail, beans);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataListBean item) {

        RecyclerView rvImage = helper.getView(R.id.rvImage);
        // A new grid manager and image adapter are built on each bind, so the nested list always
        // shows only the current review's photos.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvImage.setLayoutManager(manager);
        if (item.images != null) {
            RvImageAdapter rvImageAdapter = new RvImageAdapter(mContext, item.images, 62);
            rvImage.setAdapter(rvImageAdapter);
        } else {
            // With no images, an empty adapter is still set, which clears photos left over from a
            // recycled row.
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<>()));
        }
        helper.setText(R.id.tvUserName, item.username);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.adtime);
        helper.setText(R.id.tvSkuname, item.skuname);
        helper.setText(R.id.tvCommnum, item.commnum);
        helper.setText(R.id.tvZannum, item.zannum);


        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);

        // usericon loads into the round avatar. The rating text must be numeric when non-empty;
        // for example "4.5" becomes 4.5 stars.
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        // An empty star shows no stars.
        star.setRating(StringUtil.isNoEmpty(item.star) ? Float.parseFloat(item.star) : 0);

    }

}
