/*
 * Binds goods review rows with a four-column photo grid under the reviewer's name, icon, rating
 * and review fields. Tapping a photo opens a full-screen preview of that review's images, starting
 * at the tapped one.
 */
package com.dorrivik.kanba.adapter;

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
public class GoodsEvaluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GoodsEvaluateAdapter(List<DataListBean> beans) {
        super(R.layout.item_comment_goods, beans);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataListBean item) {

        RecyclerView rvImage = helper.getView(R.id.rvImage);
        // The grid manager and adapter are rebuilt on each bind, so a recycled row shows only this
        // review's photos.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvImage.setLayoutManager(manager);
        if (item.images != null) {
            RvImageAdapter rvImageAdapter = new RvImageAdapter(mContext, item.images, 20, 4);
            rvImageAdapter.setOnItemClickListener(new RvImageAdapter.OnItemClickListener() {
                // position is the tapped photo's index in item.images, so the preview opens on
                // that photo and can page through the rest of the same list; for example, tapping
                // the third photo passes 2.
                @Override
                public void OnItemClick(int position) {
                    ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(item.images)
                            .start();
                }
            });
            rvImage.setAdapter(rvImageAdapter);
        } else {
            // With no images, an empty adapter with no click listener replaces any grid left from
            // a recycled row.
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<>()));
        }
        helper.setText(R.id.tvUserName, item.username);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.adtime);
        helper.setText(R.id.tvZannum, item.zannum);
        helper.setText(R.id.tvSkuname, item.skuname);
        helper.setText(R.id.tvCommnum, item.commnum);


        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);

        // The avatar is reloaded on every bind so it always matches this row's reviewer.
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        // An empty star shows no stars.
        star.setRating(StringUtil.isNoEmpty(item.star) ? Float.parseFloat(item.star) : 0);

    }

}
