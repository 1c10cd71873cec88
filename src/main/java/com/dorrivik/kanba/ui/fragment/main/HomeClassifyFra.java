/*
 * Builds a home screen with a banner, a four-column category grid and three product sections, all
 * filled with locally created DataListBean items rather than server data. initView creates the
 * lists, attaches a layout manager and adapter to each RecyclerView and gives the banner six items
 * that share the image Url.PIC. Taps on the category grid and the two "more" text views all open
 * AudioListFra, each passing a different "type" value in its bundle.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.fragment.adapter.Audio2Adapter;
import com.dorrivik.kanba.ui.fragment.adapter.AudioAdapter;
import com.dorrivik.kanba.ui.fragment.adapter.HomeClassifyAdapter;
import com.dorrivik.kanba.ui.fragment.audio.AudioListFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeClassifyFra extends CachableFrg implements View.OnClickListener {


    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.tvMoreMfct)
    TextView tvMoreMfct;
    @BindView(R.id.rvCnxh)
    RecyclerView rvCnxh;
    @BindView(R.id.tvMoreXstj)
    TextView tvMoreXstj;
    @BindView(R.id.rvZjgx)
    RecyclerView rvZjgx;
    @BindView(R.id.rvZshy)
    RecyclerView rvZshy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<DataListBean> classifyList;
    List<DataListBean> cnxhList;
    List<DataListBean> zjgxList;
    List<DataListBean> zshxList;
    HomeClassifyAdapter classifyAdapter;
    AudioAdapter cnxhAdapter;
    AudioAdapter zjgxAdapter;
    Audio2Adapter zshxAdapter;
    List<DataListBean> bannerList;

    @Override
    protected int rootLayout() {
        return R.layout.fra_classify_home;
    }

    @Override
    protected void initView() {
        cnxhList = new ArrayList<>();
        zjgxList = new ArrayList<>();
        zshxList = new ArrayList<>();
        classifyList = new ArrayList<>();
        // Six empty beans go into each of the three section lists and eight into the category
        // list, so each list shows exactly that many items.
        for (int i = 0; i < 6; i++) {
            cnxhList.add(new DataListBean());
            zjgxList.add(new DataListBean());
            zshxList.add(new DataListBean());
        }
        for (int i = 0; i < 8; i++) {
            classifyList.add(new DataListBean());
        }
        rvClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        classifyAdapter = new HomeClassifyAdapter(classifyList);
        rvClassify.setAdapter(classifyAdapter);

        // Every child click in the grid opens AudioListFra with type 3, whatever the position.
        classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",3);
                ActivitySwitcher.startFragment(getActivity(), AudioListFra.class, bundle);
            }
        });

        // rvCnxh and rvZjgx use three-column grids and rvZshy a single vertical list.
        rvCnxh.setLayoutManager(new GridLayoutManager(mContext, 3));
        cnxhAdapter = new AudioAdapter(cnxhList);
        rvCnxh.setAdapter(cnxhAdapter);

        rvZjgx.setLayoutManager(new GridLayoutManager(mContext, 3));
        zjgxAdapter = new AudioAdapter(zjgxList);
        rvZjgx.setAdapter(zjgxAdapter);

        rvZshy.setLayoutManager(new LinearLayoutManager(mContext));
        zshxAdapter = new Audio2Adapter(zshxList);
        rvZshy.setAdapter(zshxAdapter);
        bannerList = new ArrayList<>();
        // All six banner items carry the same image value Url.PIC.
        for (int i = 0; i < 6; i++) {
            DataListBean listBean = new DataListBean();
            listBean.image = Url.PIC;
            bannerList.add(listBean);
        }
        banner.setData(bannerList, null);
        // bannerAdapter is a field initializer, so it already exists when initView runs and
        // reaches this line.
        banner.setAdapter(bannerAdapter);

        tvMoreMfct.setOnClickListener(this);
        tvMoreXstj.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // One bundle serves both cases: tvMoreMfct passes type 0 and tvMoreXstj type 1; other ids
        // do nothing.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvMoreMfct:
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(getActivity(), AudioListFra.class, bundle);
                break;
            case R.id.tvMoreXstj:
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(getActivity(), AudioListFra.class, bundle);
                break;
        }
    }


    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            // Casts the model to DataListBean and the item view to ImageView, so banner items must
            // be ImageViews and the data must be DataListBean objects.
            GlideUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) itemView);
        }
    };
}
