/*
 * Reads a keyword from the search box. When the trimmed keyword is not empty, it opens
 * OrderSearchResultFra with the keyword under "keyWord"; otherwise it shows a toast and stays on
 * the page.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;

/**
 * 店铺订单搜索：输入关键词 → OrderSearchResultFra
 */
public class OrderSearchFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_search, container, false);
        EditText etSearch = rootView.findViewById(R.id.et_search);
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Because of the trim, input of only spaces counts as empty and is rejected.
            String keyWord = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtil.show("请输入搜索内容");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("keyWord", keyWord);
            // Each tap starts a new result page. The search box keeps its text, so the user can
            // come back and search again.
            ActivitySwitcher.startFragment(act, OrderSearchResultFra.class, bundle);
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "搜索订单";
    }
}
