/*
 * Binds a user's product reviews: reviewer, text, time, star rating, an image grid, and the
 * reviewed product's name, price and picture. Each product field can come from either of two
 * DataListBean fields. Each product view is cleared first, then overwritten by whichever of its
 * fields are non-empty.
 */
package com.dorrivik.kanba.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 描述：商品评论
 */
public class UserEvaluateGoodsAdpter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserEvaluateGoodsAdpter(List<DataListBean> data) {
        super(R.layout.item_evaluate_goods_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // ivDelete taps go to the adapter's item-child click listener; the row itself removes
        // nothing.
        helper.addOnClickListener(R.id.ivDelete);

        RecyclerView rvImage=helper.getView(R.id.rvImage);
        RoundedImageView ivProductimage=helper.getView(R.id.ivProductimage);
        rvImage.setLayoutManager(new GridLayoutManager(mContext,3));
        // A null images list still gets an empty adapter, so a recycled row drops the previous
        // review's pictures.
        if (item.images!=null) {
            RvImageAdapter imageAdapter=new RvImageAdapter(mContext,item.images);
            rvImage.setAdapter(imageAdapter);
        }else {
            RvImageAdapter imageAdapter=new RvImageAdapter(mContext,new ArrayList<>());
            rvImage.setAdapter(imageAdapter);
        }


        helper.setText(R.id.tvUserName,item.username);
        helper.setText(R.id.tvContent,item.content);
        // The time follows a fixed 评论时间： prefix. A null adtime prints as "null" through string
        // concatenation.
        helper.setText(R.id.tvAdtime,"评论时间："+item.adtime);
        // When both fields are set, the later cp-prefixed value wins. When neither is set, the
        // view is cleared.
        helper.setText(R.id.tvProductname,"");
        helper.setText(R.id.tvSkuprice,"");
        Glide.with(mContext).clear(ivProductimage);
        if (StringUtil.isNoEmpty(item.productname)) {
            helper.setText(R.id.tvProductname,item.productname);
        }
        if (StringUtil.isNoEmpty(item.cpname)) {
            helper.setText(R.id.tvProductname,item.cpname);
        }

        if (StringUtil.isNoEmpty(item.skuprice)) {
            helper.setText(R.id.tvSkuprice,item.skuprice);
        }
        // price overrides skuprice in the same way; for example, skuprice "9.9" with price "12"
        // shows 12.
        if (StringUtil.isNoEmpty(item.price)) {
            helper.setText(R.id.tvSkuprice,item.price);
        }

        if (StringUtil.isNoEmpty(item.productimage)) {
            GlideUtil.setImag(mContext,item.productimage,ivProductimage);
        }
        // When cpimage is set, it replaces any productimage load on the same view.
        if (StringUtil.isNoEmpty(item.cpimage)) {
            GlideUtil.setImag(mContext,item.cpimage,ivProductimage);
        }

        CircleImageView ivUserIcon=helper.getView(R.id.ivUserIcon);
        // A non-empty star must parse as a float. "4.5" rates four and a half, while text such as
        // "abc" makes Float.parseFloat throw NumberFormatException.
        MaterialRatingBar star=helper.getView(R.id.star);

        GlideUtil.setImag(mContext,item.usericon,ivUserIcon);
        // An empty star shows no stars.
        star.setRating(StringUtil.isNoEmpty(item.star) ? Float.parseFloat(item.star) : 0);
    }
}
