/*
 * Binds a new phone number in two steps. getValidateCode sends a code to the typed number and
 * starts a timer on the get-code button. userbindingphone then posts uid, the new phone, the typed
 * code and the "code1" argument. Both buttons share onClick, which checks the phone field first,
 * so neither request goes out without a number. On success the number is stored in
 * AppConsts.userPhone and the activity finishes; both onError handlers do nothing.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 绑定新手机号：参数 "code1" 为原手机号的验证码（YzsfFra 输入）
 */
public class ChangePhoneFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    public String getTitleName() {
        return "绑定新手机号";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_phone, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Order of checks: an empty phone shows a toast for either button; tvGetCode with a phone
        // requests a code; tvSubmit with an empty code shows a toast; with both fields filled, the
        // bind request is sent.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入新手机号");
        } else if (v.getId() == R.id.tvGetCode) {
            // The code field is not checked on this branch, because no code has been sent yet.
            getValidateCode(phone);
        } else if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
        } else {
            userbindingphone(phone);
        }
    }

    //获取验证码 getValidateCode
    private void getValidateCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mOkHttpHelper.post_json(mContext, Url.getValidateCode, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The timer on tvGetCode starts only after the server reports success.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //手机绑定 userbindingphone
    private void userbindingphone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("phone", phone);
        map.put("code", etCode.getText().toString());
        // code1 comes from the arguments, so this page must be opened with it set; both codes go
        // to the server in one request.
        map.put("code1", getArguments().getString("code1"));
        mOkHttpHelper.post_json(mContext, Url.userbindingphone, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Saves the new number in the shared AppConsts field so it holds the bound phone
                // after this screen closes.
                AppConsts.userPhone = phone;
                ToastUtil.show("绑定成功");
                // Closes the hosting activity, not only this fragment.
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
