/*
 * Binds reply rows showing the replier's icon and name, the time, one or two content lines and a
 * like counter. Tapping the like area toggles the like through a server call. convert fills the
 * views from a DataListBean, and dynamiczan posts the toggle. Only after the server answers with
 * success does it flip iszan and zannum on that same bean and redraw the list, so the bean is the
 * state both methods share.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HuiTieAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HuiTieAdapter(List<DataListBean> data) {
        super(R.layout.item_huitie_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataListBean item) {
        final LinearLayout llZan = holder.getView(R.id.llZan);
        final CircleImageView ivFaicon = holder.getView(R.id.ivFaicon);
        final ImageView ivZan = holder.getView(R.id.ivZan);
        TextView tvContent2 = holder.getView(R.id.tvContent2);
        // tvContent takes title first and then content, so when both are present, content is what
        // stays visible.
        if (StringUtil.isNoEmpty(item.title)) {
            holder.setText(R.id.tvContent, item.title);
        }

        if (StringUtil.isNoEmpty(item.content)) {
            holder.setText(R.id.tvContent, item.content);
        }
        // A count above zero is shown as a number; zero or less shows the 点赞 label instead.
        if (BigDecimalUtils.compare(item.zannum, "0") > 0) {
            holder.setText(R.id.tvZan, item.zannum);
        } else {
            holder.setText(R.id.tvZan, "点赞");
        }
        holder.setText(R.id.tvAdtime, item.adtime);
        holder.setText(R.id.tvfaname, item.faname);
        holder.setText(R.id.tvContent1, item.content1);
        // The second content line is hidden when empty so it takes no space.
        if (StringUtil.isNoEmpty(item.content2)) {
            tvContent2.setVisibility(View.VISIBLE);
            tvContent2.setText(item.content2);
        } else {
            tvContent2.setVisibility(View.GONE);
        }
        GlideUtil.setImag(mContext, item.faicon, ivFaicon);

        // iszan "1" means liked; null or any other value shows the unliked icon.
        if (item.iszan != null && item.iszan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans_item);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);
        }


        // The listener is set on each bind and captures this row's bean, so a tap toggles the item
        // currently shown.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamiczan(item);
            }
        });

    }

    /**
     * 点赞（取消点赞）
     */
    private void dynamiczan(final DataListBean item) {
        // The request carries the uid from SharePrefUtil (with "" as its default), the reply's
        // dcid and a fixed type of "1".
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        params.put("dcid", item.dcid);
        params.put("type", "1");
        OkHttpHelper.getInstance().post_json(mContext, Url.dynamiczan, params, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // Local state is updated only after the server succeeds; a null zannum
                        // counts as 0.
                        int num = item.zannum == null ? 0 : Integer.parseInt(item.zannum);
                        // Worked example: zannum "5" with iszan "1" becomes "4" with iszan "0";
                        // with iszan "0" it becomes "6" with "1". notifyDataSetChanged then
                        // redraws every row.
                        if (item.iszan != null && item.iszan.equals("1")) {
                            num--;
                            item.iszan = "0";
                        } else {
                            item.iszan = "1";
                            num++;
                        }
                        item.zannum = "" + num;
                        notifyDataSetChanged();
                    }

                    // A failed request changes nothing, so the row keeps its previous like state
                    // and count.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                }

        );
    }
}
