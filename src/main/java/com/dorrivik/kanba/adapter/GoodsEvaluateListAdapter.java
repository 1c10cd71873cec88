/*
 * Binds rows of a full goods review list. Each row shows photos in a four-column grid that open a
 * preview when tapped, the reviewer's details, the review text and counters, and a star rating. A
 * like icon is chosen by whether the review is marked as liked.
 */
package com.dorrivik.kanba.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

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
public class GoodsEvaluateListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GoodsEvaluateListAdapter(List<DataListBean> beans) {
        super(R.layout.item_comment_goods_list, beans);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataListBean dataListBean) {

        ImageView ivZan = helper.getView(R.id.ivZan);

        RecyclerView rvImage = helper.getView(R.id.rvImage);
        // The grid manager and adapter are rebuilt on each bind so the photos always match this
        // row's review.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvImage.setLayoutManager(manager);
        if (dataListBean.images != null) {
            RvImageAdapter rvImageAdapter = new RvImageAdapter(mContext, dataListBean.images, 40, 4);
            rvImageAdapter.setOnItemClickListener(new RvImageAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // Opens the preview at the tapped index over this review's image list; for a
                    // row with four photos, tapping the last one passes 3.
                    ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(dataListBean.images)
                            .start();
                }
            });
            rvImage.setAdapter(rvImageAdapter);
        } else {
            // With no images, an empty adapter clears photos left from a recycled row.
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<>()));
        }
        helper.setText(R.id.tvUserName, dataListBean.username);
        helper.setText(R.id.tvContent, dataListBean.content);
        helper.setText(R.id.tvAdtime, dataListBean.adtime);
        helper.setText(R.id.tvZannum, dataListBean.zannum);
        helper.setText(R.id.tvSkuname, dataListBean.skuname);
        helper.setText(R.id.tvCommnum, dataListBean.commnum);


        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);

        GlideUtil.setImag(mContext, dataListBean.usericon, ivUserIcon);
        // An empty star shows no stars.
        star.setRating(StringUtil.isNoEmpty(dataListBean.star) ? Float.parseFloat(dataListBean.star) : 0);

        // iszan "1" selects the liked icon and otherwise the plain one is shown. Both branches set
        // a drawable, so a recycled row never keeps the previous row's icon.
        if (dataListBean.iszan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);

        }

    }

}
