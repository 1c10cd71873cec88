/*
 * Binds one evaluation entry per row of item_comment_evaluate: the user name, content1, the time
 * and the avatar (loaded through GlideUtil), plus an optional reply line built from content2. The
 * isCanHf flag is fixed at construction and only decides whether the tvHf button shows on rows
 * that have no content2. Taps on tvHf are not handled here; convert registers the view with
 * addOnClickListener, so they reach the item-child click listener that the host sets on this
 * adapter.
 */
package com.dorrivik.kanba.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentEvluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    private boolean isCanHf;

    public CommentEvluateAdapter(List<DataListBean> data, boolean isCanHf) {
        super(R.layout.item_comment_evaluate, data);
        this.isCanHf = isCanHf;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // Registered again on each bind, since a recycled holder may have shown a different row.
        helper.addOnClickListener(R.id.tvHf);
        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        TextView tvContent2 = helper.getView(R.id.tvContent2);
        TextView tvHf = helper.getView(R.id.tvHf);
        helper.setText(R.id.tvUsername, item.username);
        helper.setText(R.id.tvContent, item.content1);
        helper.setText(R.id.tvAdtime, item.adtime);
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        if (StringUtil.isNoEmpty(item.content2)) {
            tvContent2.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the button keeps its space in the row.
            tvHf.setVisibility(View.INVISIBLE);
            String str = "回复 " + item.content2;
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // A relative size of 1f leaves the text size unchanged across the whole string.
            builder.setSpan(new RelativeSizeSpan(1f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FF6308"));
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            };
            // Span end 3 covers the prefix "回复 " exactly: two characters plus the space. For
            // example, content2 "Thanks" gives a 9-character string whose first 3 characters are
            // colored.
            builder.setSpan(clickableSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvContent2.setText(builder);
        } else {
            // With no content2, isCanHf picks VISIBLE or GONE, and GONE drops the button's space
            // entirely.
            if (isCanHf) {
                tvHf.setVisibility(View.VISIBLE);
            } else {
                tvHf.setVisibility(View.GONE);
            }
            tvContent2.setVisibility(View.GONE);
        }

    }
}
