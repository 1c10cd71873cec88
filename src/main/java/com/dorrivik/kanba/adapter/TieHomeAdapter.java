/*
 * Binds home-feed rows of three kinds, inflating item_tie, item_video or item_article for each row
 * through the type keys registered in the constructor. convert first fills the views all three
 * layouts share: author icon and name, time, comment count, like label and like icon. It also
 * registers the child clicks. It then switches on the row's view type to fill the views that only
 * one layout has.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页尬巴
 */
public class TieHomeAdapter extends BaseMultiItemQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * ButterKnife view fields for the shared row views, assigned and cleared by
     * TieHomeAdapter_ViewBinding; convert itself looks its views up through the holder instead.
     */
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvCommnum)
    TextView tvCommnum;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.llZan)
    LinearLayout llZan;



    public TieHomeAdapter(List<DataListBean> data) {
        super(data);
        // The library reads each item's type to pick which of these layouts to inflate.
        addItemType(DataListBean.TIE, R.layout.item_tie);
        addItemType(DataListBean.VIDEO, R.layout.item_video);
        addItemType(DataListBean.ARTICLE, R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // These four child views are registered on every row kind, so taps on them reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivUserIcon);
        helper.addOnClickListener(R.id.llZan);
        helper.addOnClickListener(R.id.ivMore);
        helper.addOnClickListener(R.id.tvShare);

        helper.setText(R.id.tvUserName, item.username);
        helper.setText(R.id.tvAdtime, item.adtime);
        helper.setText(R.id.tvCommnum, item.commnum);

        ImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        ImageView ivZan = helper.getView(R.id.ivZan);
        TextView tvZan = helper.getView(R.id.tvZan);

        //用户头像
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        //点赞
        if (!StringUtil.isNoEmpty(item.zannum) || item.zannum.equals("0")) {
            // A count that StringUtil.isNoEmpty rejects, or exactly "0", shows the 点赞 label
            // instead of a number. For example, zannum "12" shows 12 and "0" shows 点赞.
            tvZan.setText("点赞");
        } else {
            tvZan.setText(item.zannum);
        }
        // Only iszan equal to "1" shows ic_zans_item; null or any other value sets ic_zan_item, so
        // a recycled row never keeps the previous row's icon.
        if (item.iszan != null && item.iszan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans_item);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);
        }

        // Branches on the raw numbers 0, 1 and 2 rather than the named keys, so each case's view
        // ids belong to whichever layout was registered under that number.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tvContent, item.content);
                RecyclerView rvImage = helper.itemView.findViewById(R.id.rvImage);
                // A null images list still gets an empty adapter, so a recycled row does not keep
                // another post's pictures.
                rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                if (item.images != null) {
                    RvImageAdapter imageAdapter = new RvImageAdapter(mContext, item.images);
                    rvImage.setAdapter(imageAdapter);
                } else {
                    rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<>()));
                }
                break;
            case 1:
                ImageView ivImage = helper.getView(R.id.ivImage);
                // Only the first image is shown. With no images, the flImage frame is set to GONE
                // so it takes no space.
                if (ListUtil.isNoEmpty(item.images)) {
                    helper.getView(R.id.flImage).setVisibility(View.VISIBLE);
                    GlideUtil.setImag(mContext, item.images.get(0), ivImage);
                } else {
                    helper.getView(R.id.flImage).setVisibility(View.GONE);
                }
                helper.setText(R.id.tvTitle, item.title);
                break;
            case 2:
                // This case shows text and a cover image only and binds no image grid.
                helper.setText(R.id.tvContent, item.content);

                //视频封面
                ImageView ivVideos = helper.getView(R.id.ivVideos);
                // The cover is loaded from the video address with Url.VideoEnd appended. With no
                // video, the cover view is cleared.
                if (StringUtil.isNoEmpty(item.videos)) {
                    GlideUtil.setImag(mContext, item.videos + Url.VideoEnd, ivVideos);
                } else {
                    Glide.with(mContext).clear(ivVideos);
                }
                break;

        }
    }
}
