/*
 * Shows one image on the whole page. onCreateView binds the views, reads the DataListBean under
 * "bean" from the arguments and loads its image into ivImage through GlideUtil. The binding is
 * released in onDestroyView.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

/**
 * 图片详情：整屏显示参数 "bean"（首页轮播图）的图片
 */
public class ImageFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @Override
    public String getTitleName() {
        return "详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_image, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments must hold a DataListBean under "bean", because its image field is read on
        // the next line without a check.
        DataListBean bean = (DataListBean) getArguments().getSerializable("bean");
        GlideUtil.setImag(mContext, bean.image, ivImage);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
