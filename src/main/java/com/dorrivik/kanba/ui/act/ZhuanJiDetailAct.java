/*
 * Loads one album by the id in the "zid" intent extra and shows its cover, name, price,
 * description and item list. onCreate binds the views and builds the adapter over listBeans before
 * sending the request, so the callback only has to refill that list and notify. Errors are
 * ignored, which leaves the layout's defaults on screen.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DetailListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 专辑详情：封面、名称、价格、简介和节目列表，专辑 id 由 extra "zid" 传入
 */
public class ZhuanJiDetailAct extends BaseFragAct {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDescs)
    TextView tvDescs;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    List<DetailListBean> listBeans = new ArrayList<>();
    /**
     * The adapter holds listBeans itself, so the list must be changed in place and never
     * reassigned.
     */
    BaseQuickAdapter<DetailListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhuanji_detail);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> finishSelf());
        adapter = new BaseQuickAdapter<DetailListBean, BaseViewHolder>(R.layout.item_jm_audio, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DetailListBean item) {
                // Each row shows only the item's name.
                helper.setText(R.id.tvName, item.name);
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        getalbumdetail();
    }

    private void getalbumdetail() {
        Map<String, Object> map = new HashMap<>();
        // If the extra is missing, the request map gets null under "zid".
        map.put("zid", getIntent().getStringExtra("zid"));
        mOkHttpHelper.post_json(mContext, Url.getalbumdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvName.setText(resultBean.dataobject.name);
                tvDescs.setText(resultBean.dataobject.descs);
                // Only the exact string "0" shows as 免费. Any other value gets a ¥ prefix, so "25"
                // shows as ¥25 and "0.00" shows as ¥0.00.
                tvPrice.setText("0".equals(resultBean.dataobject.price) ? "免费" : "¥" + resultBean.dataobject.price);
                GlideUtil.setImag(mContext, resultBean.dataobject.image, ivImage);
                // Clearing first means a repeated load replaces the rows rather than doubling
                // them. A null detailList leaves the list empty.
                listBeans.clear();
                if (resultBean.detailList != null) {
                    listBeans.addAll(resultBean.detailList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
