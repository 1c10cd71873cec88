/*
 * Shows the screen for naming a recording, with an etName text field and a "done" button on the
 * right of the title bar. LuYinFra and UploadAudioFra both open it from their right buttons.
 * Tapping done only shows a toast; the text in etName is not read.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;

/**
 * 编辑音频名称
 */
public class EditAudioNameFra extends TitleFragment implements NaviRightListener {

    /**
     * Bound by ButterKnife in onCreateView through EditAudioNameFra_ViewBinding; stays null until
     * then.
     */
    @BindView(R.id.etName)
    EditText etName;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_edit_audio_name, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "录音";
    }

    /**
     * String resource id that NaviRightListener uses as the label of the right title-bar button.
     */
    @Override
    public int rightText() {
        return R.string.done;
    }

    /**
     * Called when that right button is tapped; it shows a toast and stays on this screen.
     */
    @Override
    public void onRightClicked(View v) {
        ToastUtil.show("完成！");
    }

    private void initView(){

    }
}
