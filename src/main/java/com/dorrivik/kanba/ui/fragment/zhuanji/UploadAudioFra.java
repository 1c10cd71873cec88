/*
 * Screen for uploading audio. It binds one ivUpload image and sets no click handler on it. Its
 * right title-bar button, labelled next, opens EditAudioNameFra, the same way LuYinFra does.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;

/**
 * 上传音频
 */
public class UploadAudioFra extends TitleFragment implements NaviRightListener {
    /**
     * Bound in onCreateView through UploadAudioFra_ViewBinding; no listener is attached to it
     * here.
     */
    @BindView(R.id.ivUpload)
    ImageView ivUpload;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_upload_audio, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "上传音频";
    }

    @Override
    public int rightText() {
        return R.string.next;
    }

    /**
     * Moves on to EditAudioNameFra through ActivitySwitcher with the host act.
     */
    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, EditAudioNameFra.class);
    }

    private void initView(){

    }
}
