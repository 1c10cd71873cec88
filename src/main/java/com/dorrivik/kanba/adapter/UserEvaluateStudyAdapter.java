/*
 * Binds a user's reviews of study material. Each row shows reviewer, text, time, rating and an
 * image grid, plus the material's name, price, image and a free-or-member label. Each displayed
 * field is set on every bind, with empty text or a cleared image as the fallback, so recycled rows
 * show only the current review.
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
 * 描述：学习资料
 */
public class UserEvaluateStudyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public UserEvaluateStudyAdapter(List<DataListBean> data) {
        super(R.layout.item_evaluate_study_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // ivDelete taps are passed to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivDelete);

        RecyclerView rvImage=helper.getView(R.id.rvImage);
        RoundedImageView ivImage=helper.getView(R.id.ivimage);
        // A new three-column grid manager is attached on each bind.
        rvImage.setLayoutManager(new GridLayoutManager(mContext,3));
        // A null images list still gets an empty adapter, which replaces pictures left by a
        // recycled row.
        if (item.images!=null) {
            RvImageAdapter imageAdapter=new RvImageAdapter(mContext,item.images);
            rvImage.setAdapter(imageAdapter);
        }else {
            RvImageAdapter imageAdapter=new RvImageAdapter(mContext,new ArrayList<>());
            rvImage.setAdapter(imageAdapter);
        }

        helper.setText(R.id.tvUserName,item.username);
        helper.setText(R.id.tvContent,item.content);
        helper.setText(R.id.tvAdtime,"评论时间："+item.adtime);

        // "1" shows 会员免费; any other value, including empty or missing, shows 免费.
        if (StringUtil.isNoEmpty(item.type)) {
           if (item.type.equals("1")) {
               helper.setText(R.id.tvType,"会员免费");
           }else {
               helper.setText(R.id.tvType,"免费");
           }
        }else {
            helper.setText(R.id.tvType,"免费");
        }

        // Empty name, price or image clears the view, so a recycled row shows no older value.
        if (StringUtil.isNoEmpty(item.name)) {
            helper.setText(R.id.tvname,item.name);
        }else {
            helper.setText(R.id.tvname,"");
        }

        if (StringUtil.isNoEmpty(item.price)) {
            helper.setText(R.id.tvprice,item.price);
        }else {
            helper.setText(R.id.tvprice,"");
        }

        if (StringUtil.isNoEmpty(item.image)) {
            GlideUtil.setImag(mContext,item.image,ivImage);
        }else {
            Glide.with(mContext).clear(ivImage);
        }


        CircleImageView ivUserIcon=helper.getView(R.id.ivUserIcon);
        // A non-empty star must be numeric. "3" gives three stars, while non-numeric text makes
        // Float.parseFloat throw NumberFormatException.
        MaterialRatingBar star=helper.getView(R.id.star);

        GlideUtil.setImag(mContext,item.usericon,ivUserIcon);
        // An empty star shows no stars.
        star.setRating(StringUtil.isNoEmpty(item.star) ? Float.parseFloat(item.star) : 0);
    }
}
