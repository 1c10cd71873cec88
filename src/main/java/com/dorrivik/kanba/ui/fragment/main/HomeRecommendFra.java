/*
 * Builds an audio recommendation screen: initView fills three lists and a banner, and two tiles
 * open other screens. Each list holds six blank DataListBean items shown through an adapter. Two
 * lists use three-column grids and one uses a vertical list. The banner gets six items that all
 * carry Url.PIC as their image. initView dereferences the @BindView fields, so it relies on them
 * already being bound.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.fragment.adapter.Audio2Adapter;
import com.dorrivik.kanba.ui.fragment.adapter.AudioAdapter;
import com.dorrivik.kanba.ui.fragment.audio.AudioClassifyFra;
import com.dorrivik.kanba.ui.fragment.audio.AudioListFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flPhb)
    FrameLayout flPhb;
    @BindView(R.id.flJxfl)
    FrameLayout flJxfl;
    @BindView(R.id.tvChangeCnxh)
    TextView tvChangeCnxh;
    @BindView(R.id.rvCnxh)
    RecyclerView rvCnxh;
    @BindView(R.id.tvChangeZjgx)
    TextView tvChangeZjgx;
    @BindView(R.id.rvZjgx)
    RecyclerView rvZjgx;
    @BindView(R.id.rvZshy)
    RecyclerView rvZshy;

    List<DataListBean> cnxhList;//常年喜欢
    List<DataListBean> zjgxList;//最近更新
    List<DataListBean> zshxList;//最受欢迎

    List<DataListBean> bannerList;

    AudioAdapter cnxhAdapter;
    AudioAdapter zjgxAdapter;
    Audio2Adapter zshxAdapter;

    /**
     * The banner calls this for each page; it loads model.image into that page's ImageView through
     * GlideUtil, using the fragment's context.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter<ImageView, DataListBean>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, DataListBean model, int position) {
            GlideUtil.setImag(getContext(), model.image, itemView);
        }
    };

    @Override
    protected void initView() {
        cnxhList = new ArrayList<>();
        zjgxList = new ArrayList<>();
        zshxList = new ArrayList<>();
        // One loop fills all three lists, so each starts with exactly six items. The adapters
        // receive these same list objects.
        for (int i = 0; i < 6; i++) {
            cnxhList.add(new DataListBean());
            zjgxList.add(new DataListBean());
            zshxList.add(new DataListBean());
        }
        // Three spans per row, so the six items lay out as two rows of three.
        rvCnxh.setLayoutManager(new GridLayoutManager(mContext, 3));
        cnxhAdapter = new AudioAdapter(cnxhList);
        rvCnxh.setAdapter(cnxhAdapter);

        rvZjgx.setLayoutManager(new GridLayoutManager(mContext, 3));
        zjgxAdapter = new AudioAdapter(zjgxList);
        rvZjgx.setAdapter(zjgxAdapter);

        // A LinearLayoutManager with default settings gives one item per row, and this list uses
        // Audio2Adapter instead of AudioAdapter.
        rvZshy.setLayoutManager(new LinearLayoutManager(mContext));
        zshxAdapter = new Audio2Adapter(zshxList);
        rvZshy.setAdapter(zshxAdapter);

        bannerList = new ArrayList<>();

        // Every banner item gets the same image value, so all six pages load the same picture.
        for (int i = 0; i < 6; i++) {
            DataListBean dataListBean = new DataListBean();
            dataListBean.image = Url.PIC;
            bannerList.add(dataListBean);
        }

        // The models go in with a null second argument, and each page is then drawn by
        // bannerAdapter's fillBannerItem.
        banner.setData(bannerList, null);
        banner.setAdapter(bannerAdapter);

        // Both tiles share this fragment's onClick, which tells them apart by view id.
        flPhb.setOnClickListener(this);
        flJxfl.setOnClickListener(this);
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_recommend_home;
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made for each click, and only the ranking tile puts anything into it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.flPhb: //听书排行榜
                // Stores 2 under the key "type" in the arguments passed to AudioListFra.
                bundle.putInt("type", 2);
                ActivitySwitcher.startFragment(getActivity(), AudioListFra.class, bundle);

                break;
            case R.id.flJxfl: //精选分类
                // This uses the overload without a Bundle, so no arguments are passed. A click
                // from any other id matches no case and does nothing.
                ActivitySwitcher.startFragment(getActivity(), AudioClassifyFra.class);
                break;

        }
    }
}
