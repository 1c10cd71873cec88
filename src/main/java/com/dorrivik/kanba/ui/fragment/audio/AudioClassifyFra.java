/*
 * Shows audio categories from the server in a four-column grid titled 精选分类 and opens AudioListFra
 * when one is tapped. onCreateView binds the views, builds the adapter over listBeans and starts
 * the request. The callback refills listBeans in place and notifies the adapter. onDestroyView
 * releases the bindings through unbinder.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 精选分类：音频分类宫格，点分类进入分类列表
 */
public class AudioClassifyFra extends TitleFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    List<DataListBean> listBeans = new ArrayList<>();
    BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_audio_classify, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "精选分类";
    }

    private void initView() {
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_classify_home, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.name);
                GlideUtil.setImag(mContext, item.image, helper.getView(R.id.ivImage));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // Every tap sends the same bundle with type 3; neither the tapped position nor the
            // category is passed on.
            bundle.putInt("type", 3);
            ActivitySwitcher.startFragment(act, AudioListFra.class, bundle);
        });
        // With four columns, ten categories fill two full rows plus two cells of a third row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        getaudioclasslist();
    }

    //获取分类
    private void getaudioclasslist() {
        // Posts an empty parameter map. Errors are ignored, and the grid stays as it was.
        mOkHttpHelper.post_json(mContext, Url.getaudioclasslist, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Clearing before adding means a reload replaces rows rather than duplicating
                // them. A null dataList leaves the grid empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, rv is null and must not be touched. A response that arrives later only
        // changes listBeans and the adapter.
        unbinder.unbind();
    }
}
