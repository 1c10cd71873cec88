/*
 * Shows top-level comments, each with its own nested RecyclerView of replies driven by
 * CommentTieItemAdapter, and lets a logged-in user toggle a like on a comment. Every bind rebuilds
 * the nested layout manager and adapter from the row's secondList. Taps on a reply are forwarded,
 * together with the parent comment, to the OnChildItemClickListener set by the host. A like tap
 * posts to Url.dynamiczan; once the server reports success, iszan and zannum flip on the bean and
 * the whole list is redrawn.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SecondListBean;
import com.dorrivik.kanba.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CommentTieAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    /**
     * Receives the parent comment and the reply that was tapped, looked up by the reply's position
     * in secondList.
     */
    public interface OnChildItemClickListener {

        public void onChildItemClick(DataListBean tieBean, SecondListBean tieChildBean);

    }

    /**
     * Called from inside nested list clicks, so it has to be set before any reply row can be
     * tapped.
     */
    private OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public CommentTieAdapter(List<DataListBean> data) {
        super(R.layout.item_comment_tie, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        ImageView ivZan = helper.getView(R.id.ivZan);
        LinearLayout llZan = helper.getView(R.id.llZan);
        helper.setText(R.id.tvUsernickname, item.usernickname);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.adtime);
        // A null or "0" count shows the fixed label text instead of a number.
        if (item.zannum != null && !item.zannum.equals("0")) {
            helper.setText(R.id.tvZannum, item.zannum);
        } else {
            helper.setText(R.id.tvZannum, "赞");
        }

        // Only iszan "1" shows the filled icon; null or any other value shows the plain one.
        if (item.iszan != null && item.iszan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans_item);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);
        }
        GlideUtil.setImag(mContext, item.usericon, ivUserIcon);


        RecyclerView rvItem = helper.getView(R.id.rvItem);
        // A new layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous comment's replies.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        CommentTieItemAdapter itemAdapter;
        if (item.secondList != null) {
            // The adapter gets secondList itself, so positions in the nested list line up with the
            // get(position) lookup in the click handler below.
            itemAdapter = new CommentTieItemAdapter(item.secondList);
        } else {
            // A null secondList becomes an empty list, so the nested list shows no rows and no
            // reply click can arrive.
            itemAdapter = new CommentTieItemAdapter(new ArrayList<SecondListBean>());
        }
        rvItem.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChildItemClickListener.onChildItemClick(item, item.secondList.get(position));
            }
        });

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when CommentUtil.isLogin returns true; otherwise
                // nothing is sent.
                if (CommentUtil.isLogin(mContext)) {
                    dynamiczan(item);
                }
            }
        });

    }


    //点赞
    private void dynamiczan(DataListBean bean) {
        // dynamiczan sends the stored uid (an empty string if none is saved), the comment's dcid
        // and type "1". The request is the same whether the user is liking or unliking, because
        // onSuccess flips the state either way.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        params.put("dcid", bean.dcid);
        params.put("type", "1");
        OkHttpHelper.getInstance().post_json(mContext, Url.dynamiczan, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean tBase) {
                // A null count (shown as the label) counts as 0; the local count flips only after
                // the server accepts, e.g. "5" liked becomes "4" and iszan "0".
                int num = bean.zannum == null ? 0 : Integer.parseInt(bean.zannum);
                if (bean.iszan != null && bean.iszan.equals("1")) {
                    num--;
                    bean.iszan = "0";
                } else {
                    bean.iszan = "1";
                    num++;
                }
                bean.zannum = num + "";
                // Rebinds every row, which also rebuilds each nested reply adapter.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


}
