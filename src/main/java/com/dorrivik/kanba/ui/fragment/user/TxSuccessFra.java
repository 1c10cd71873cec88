/*
 * Confirmation page with a single action: the back button closes the hosting activity through
 * finishSelf.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;

/**
 * 提交成功（提现申请、创建专辑之后）
 */
public class TxSuccessFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "提交成功";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx_success, container, false);
        rootView.findViewById(R.id.tvBack).setOnClickListener(v -> act.finishSelf());
        return rootView;
    }
}
