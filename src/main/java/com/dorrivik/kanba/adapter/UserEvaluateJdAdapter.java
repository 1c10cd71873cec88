/*
 * Binds a user's reviews of another user. Each row shows the reviewer and time, the reviewed
 * person's icon, nickname and fan count, a satisfied or unsatisfied verdict, and content shown as
 * tags in a TagFlowLayout. setTag gives each row a new tag adapter, so tags never carry over from
 * a recycled row.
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

/**
 * 描述：机电
 */
public class UserEvaluateJdAdapter  extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public UserEvaluateJdAdapter(List<DataListBean> data) {
        super(R.layout.item_evaluate_jd_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        helper.addOnClickListener(R.id.ivDelete);

        helper.setText(R.id.tvUserName,item.username);
        CircleImageView ivUserIcon=helper.getView(R.id.ivUserIcon);
        GlideUtil.setImag(mContext,item.usericon,ivUserIcon);
        helper.setText(R.id.tvAdtime,"评论时间:"+item.adtime);

        CircleImageView ivTaicon=helper.getView(R.id.ivTaicon);
        GlideUtil.setImag(mContext,item.taicon,ivTaicon);
        helper.setText(R.id.tvTanickname,item.tanickname);
        helper.setText(R.id.tvTaNum1,"粉丝:"+item.tanum1);
        // type must be non-null here. "0" shows 满意 and any other value shows 不满意.
        if (item.type.equals("0")) {
            helper.setText(R.id.tvType,"满意");
        }else {
            helper.setText(R.id.tvType,"不满意");
        }

        TagFlowLayout flowLayout=helper.getView(R.id.flowLayout);
        // Commas split content into tags; for example, "fast,polite" gives two. String.split drops
        // trailing empty pieces, so "a,b," also gives two. Empty content still sets an empty
        // adapter, which clears old tags.
        if (StringUtil.isNoEmpty(item.content)) {
            setTag(Arrays.asList(item.content.split(",")),flowLayout);
        }else {
            setTag(new ArrayList<>(),flowLayout);
        }
    }

    private void setTag(List<String> list, TagFlowLayout flowLayout) {
        flowLayout.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView inflated with no parent, so the root layout
                // attributes of tv_tag_tie_detail are not applied.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.tv_tag_tie_detail, null, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selection changes do only what TagAdapter does by default.
                super.onSelected(position, view);


            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);

            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
