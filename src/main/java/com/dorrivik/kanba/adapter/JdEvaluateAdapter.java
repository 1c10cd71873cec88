/*
 * Binds rows of user evaluations. Each row shows the reviewer and the reviewed user with icons,
 * name and fan count, a satisfied or unsatisfied label, and the evaluation's comma-separated
 * content as a row of tags. convert fills the views and hands the split tags to setTag, which
 * installs a fresh TagAdapter on the row's flow layout.
 */
package com.dorrivik.kanba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JdEvaluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public JdEvaluateAdapter(List<DataListBean> data) {
        super(R.layout.item_evaluate_jd_user, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DataListBean item) {
        // The delete button is always hidden in this list.
        holder.getView(R.id.ivDelete).setVisibility(View.GONE);
        holder.setText(R.id.tvUserName, item.username);
        CircleImageView ivUserIcon = holder.getView(R.id.ivUserIcon);
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);
        holder.setText(R.id.tvAdtime, "评论时间:" + item.adtime);
        CircleImageView ivTaicon = holder.getView(R.id.ivTaicon);
        GlideUtil.setImag(mContext, item.taicon, ivTaicon);
        holder.setText(R.id.tvTanickname, item.tanickname);
        holder.setText(R.id.tvTaNum1, "粉丝:" + item.tanum1);

        // type "0" shows 满意; any other type shows 不满意.
        if (item.type.equals("0")) {
            holder.setText(R.id.tvType, "满意");
        } else {
            holder.setText(R.id.tvType, "不满意");
        }

        TagFlowLayout flowLayout = holder.getView(R.id.flowLayout);
        // Content "fast,neat" gives two tags. String.split drops trailing empty pieces, so "a,b,"
        // also gives two tags, while "a,,b" keeps an empty middle tag. Empty content installs an
        // empty adapter, so old tags on a recycled row are cleared.
        if (StringUtil.isNoEmpty(item.content)) {
            setTag(Arrays.asList(item.content.split(",")), flowLayout);
        } else {
            setTag(new ArrayList<String>(), flowLayout);
        }

    }

    /**
     * 标签
     *
     * @param list
     * @param flowLayout
     */
    private void setTag(final List<String> list, TagFlowLayout flowLayout) {
        flowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with no parent, so a new TextView is built for every tag.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_tag_tie_detail,
                        null, false);
                tv.setText(s);
                return tv;
            }

            // The selection callbacks only defer to TagAdapter's default handling.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        });

        // The click listener does nothing but return true for every tag.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

}
