/*
 * Fetches support contact details from getcustomerinformation when the view is created. Each row
 * becomes visible and gets its text only when its field is non-empty. Tapping the phone row passes
 * the number to TellUtil; tapping the other row copies weixin1 to the clipboard as plain text.
 * Both clicks read infoBean, which only a successful response sets, and the rows are made visible
 * only in that response.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 联系客服：客服电话（点击拨打）、微信号（点击复制）
 */
public class KfFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.tvWx)
    TextView tvWx;
    /**
     * Holds the data from the last successful response; onClick reads phone and weixin1 from it.
     */
    DataObjectBean infoBean;

    @Override
    public String getTitleName() {
        return "联系客服";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_kf, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        llPhone.setOnClickListener(this);
        llWx.setOnClickListener(this);
        // Requested on every onCreateView, so the details are fetched again each time the view is
        // created.
        getcustomerinformation();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //客服信息 getcustomerinformation；没有的项不显示
    private void getcustomerinformation() {
        mOkHttpHelper.post_json(mContext, Url.getcustomerinformation, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Without a dataobject, the rows and infoBean are left as they were.
                if (resultBean.dataobject != null) {
                    infoBean = resultBean.dataobject;
                    // Each row is checked on its own, so a response with only a phone shows only
                    // the phone row.
                    if (StringUtil.isNoEmpty(infoBean.phone)) {
                        llPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(infoBean.phone);
                    }
                    if (StringUtil.isNoEmpty(infoBean.weixin1)) {
                        llWx.setVisibility(View.VISIBLE);
                        tvWx.setText(infoBean.weixin1);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network or server errors show the shared httperror string and leave the rows
                // unchanged.
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPhone:
                TellUtil.tell(mContext, infoBean.phone);
                break;
            case R.id.llWx:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // "simple text" is only the clip's label; the copied text is weixin1.
                cm.setPrimaryClip(ClipData.newPlainText("simple text", infoBean.weixin1));
                ToastUtil.show("复制成功！");
                break;
        }
    }
}
