/*
 * Shows a web page inside a titled fragment. The title comes from the "title" argument, and the
 * page comes from the "url" argument, which is loaded once the layout is bound.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.widget.MyWebView;
import com.dorrivik.kanba.R;

/**
 * 网页：标题取参数 "title"，打开参数 "url"（协议、关于我们等）
 */
public class WebFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.webView)
    MyWebView myWebView;

    @Override
    public String getTitleName() {
        return getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        // The Unbinder is kept so onDestroyView can release the bound web view field.
        unbinder = ButterKnife.bind(this, rootView);
        // 没有地址时（如提现协议）页面留空
        String url = getArguments().getString("url");
        if (url != null) {
            myWebView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the webView binding. An Unbinder throws if it is called twice, so there must be
        // exactly one bind per onCreateView.
        unbinder.unbind();
    }
}
