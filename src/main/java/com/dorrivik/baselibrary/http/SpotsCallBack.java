/*
 * Callback base that shows a modal progress dialog in onBeforeRequest when its context is an
 * activity that is not finishing. It closes the dialog when the request ends, on either a reply or
 * a network failure. On a network failure, onError then gets a null response and code -1.
 */
package com.dorrivik.baselibrary.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求期间显示“加载中...”对话框的回调；网络失败也走 onError
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    private final Context mContext;
    private ProgressDialog mDialog;

    public SpotsCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onBeforeRequest(Request request) {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismiss();
        onError(null, -1, e);
    }

    @Override
    public void onResponse(Response response) {
        dismiss();
    }

    private void dismiss() {
        // 页面已关闭时窗口已不在
        if (mDialog != null && mDialog.isShowing() && !((Activity) mContext).isDestroyed()) {
            mDialog.dismiss();
        }
    }
}
