/*
 * Shows a bottom dialog with a customer service phone number and a WeChat account fetched from the
 * server. Each onResume reconfigures the window and repeats the request. The response fills the
 * labels and hides the action icon for any empty value. The copy icon puts the WeChat account on
 * the clipboard, and the phone icon passes the number to TellUtil. Both taps do nothing until a
 * response with data has arrived.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 客服弹出框
 */
public class KfDialogFra extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onResume, once the dialog's window exists.
     */
    Window window;
    View frView;
    Unbinder unbinder;
    /**
     * Null until the request succeeds; taps before then do nothing.
     */
    DataObjectBean infoBean;
    @BindView(R.id.ivCopy)
    ImageView ivCopy;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title bar before the dialog receives this view as its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_kf, null);
        // The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);
        ivCopy.setOnClickListener(this::onClick);
        ivPhone.setOnClickListener(this::onClick);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        // Places the dialog at the bottom at full screen width, with a transparent background and
        // the bottom animation style.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
        // Runs on every resume, so returning to the dialog fetches the contact data again.
        getcustomerinformation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 客服-详情
     */
    private void getcustomerinformation() {
        // The request body is an empty JSON object; the endpoint takes no parameters here.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url.getcustomerinformation, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response can arrive after the view is destroyed, when the bound fields are
                // null, so it is ignored then.
                if (getView() == null) return;
                if (resultBean.dataobject != null) {
                    infoBean = resultBean.dataobject;
                    // An empty phone hides the call icon and leaves the label with its layout
                    // text; the WeChat field is handled the same way.
                    if (StringUtil.isNoEmpty(infoBean.phone)) {
                        tvPhone.setText("客服电话：" + infoBean.phone);
                    } else {
                        ivPhone.setVisibility(View.GONE);
                    }
                    if (StringUtil.isNoEmpty(infoBean.weixin1)) {
                        tvWx.setText("微信账号：" + infoBean.weixin1);
                    } else {
                        ivCopy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Before data arrives there is nothing to copy or dial, so taps are ignored.
        if (infoBean == null) return;
        switch (v.getId()) {
            case R.id.ivCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text", infoBean.weixin1);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功！");
                break;
            case R.id.ivPhone:
                // The phone icon is hidden when the number is empty, so this normally runs with a
                // non-empty number.
                TellUtil.tell(getContext(), infoBean.phone);
                break;
        }
    }

}
