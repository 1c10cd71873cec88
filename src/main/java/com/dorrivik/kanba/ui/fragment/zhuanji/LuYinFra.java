/*
 * Recording screen with no bound views of its own. Its right title-bar button, labelled with
 * R.string.next, opens EditAudioNameFra. initView is empty, so the screen shows only what the
 * fra_luyin layout draws.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;

/**
 * 录音
 */
public class LuYinFra extends TitleFragment implements NaviRightListener {

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_luyin, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "录音";
    }

    @Override
    public int rightText() {
        return R.string.next;
    }

    /**
     * Tapping next opens EditAudioNameFra through ActivitySwitcher using the host act.
     */
    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, EditAudioNameFra.class);
    }

    private void initView(){

    }
}
