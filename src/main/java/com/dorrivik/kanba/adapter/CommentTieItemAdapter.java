/*
 * Binds the replies under one comment into item_comment_tie_child rows and lets a logged-in user
 * toggle a like on a reply. A reply addressed to another user is prefixed with that user's
 * nickname. Like taps post the reply's dcid to the same Url.dynamiczan endpoint that the comment
 * list uses. The bean's iszan and zannum change only in the success callback, after which this
 * nested list is redrawn.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SecondListBean;
import com.dorrivik.kanba.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CommentTieItemAdapter extends BaseQuickAdapter<SecondListBean, BaseViewHolder> {
    public CommentTieItemAdapter(List<SecondListBean> data) {
        super(R.layout.item_comment_tie_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondListBean item) {
        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        ImageView ivZan = helper.getView(R.id.ivZan);
        LinearLayout llZan = helper.getView(R.id.llZan);

        helper.setText(R.id.tvUsernickname, item.usernickname);
        // A non-empty taid marks a reply to someone; for example, tanickname "Ann" and content
        // "ok" give "@Ann:ok".
        if (StringUtil.isNoEmpty(item.taid)) {
            helper.setText(R.id.tvContent, "@" + item.tanickname + ":" + item.content);
        } else {
            helper.setText(R.id.tvContent, item.content);
        }
        helper.setText(R.id.tvAdtime, item.adtime);
        // A null or "0" count shows the fixed label text in place of a number.
        if (item.zannum != null && !item.zannum.equals("0")) {
            helper.setText(R.id.tvZan, item.zannum);
        } else {
            helper.setText(R.id.tvZan, "赞");
        }

        // Only iszan "1" picks the filled icon; null or any other value gets the plain one.
        if (item.iszan != null && item.iszan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans_item);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);
        }
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);


        // Set on every bind so the listener always refers to the bean this holder shows now.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless CommentUtil.isLogin returns true.
                if (CommentUtil.isLogin(mContext)) {
                    dynamiczan(item);
                }
            }
        });

    }

    //点赞
    private void dynamiczan(SecondListBean bean) {
        // dynamiczan takes uid from saved preferences (defaulting to an empty string), and type is
        // "1" whether the user is liking or unliking.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        params.put("dcid", bean.dcid);
        params.put("type", "1");
        OkHttpHelper.getInstance().post_json(mContext, Url.dynamiczan, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean tBase) {
                // A null count (shown as the label) counts as 0; the count and iszan flip only
                // after the server succeeds, e.g. "0" not liked becomes "1".
                int num = bean.zannum == null ? 0 : Integer.parseInt(bean.zannum);
                if (bean.iszan != null && bean.iszan.equals("1")) {
                    num--;
                    bean.iszan = "0";
                } else {
                    bean.iszan = "1";
                    num++;
                }
                bean.zannum = num + "";
                // Redraws only this nested list. The bean it changed is the same object that the
                // parent comment's secondList holds.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

}
