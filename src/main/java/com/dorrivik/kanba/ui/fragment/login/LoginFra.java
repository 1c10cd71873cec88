/*
 * Switches one screen between login and registration and posts the form to the server. The
 * isRegister flag drives both the UI (code row, button text, switch text, activity title) and the
 * request: registration adds the SMS code and targets a different URL. Getting a code needs only a
 * phone number. Submitting checks phone, then password, then, when registering, the code. On
 * success the returned uid is saved to shared preferences, the phone goes into
 * AppConsts.userPhone, and the host activity finishes.
 */
package com.dorrivik.kanba.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 登录：手机号+密码登录；新手机号用短信验证码注册。成功后保存 uid 并关闭
 */
public class LoginFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    /**
     * Starts false, so the screen opens in login mode; each tvSwitch tap flips it.
     */
    private boolean isRegister;//true：注册

    @Override
    public String getTitleName() {
        return "登录";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // The phone is trimmed once for every branch, so a number made only of spaces counts as
        // empty.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tvSwitch://登录、注册切换
                isRegister = !isRegister;
                llCode.setVisibility(isRegister ? View.VISIBLE : View.GONE);
                tvLogin.setText(isRegister ? "注册" : "登录");
                tvSwitch.setText(isRegister ? "已有账号？去登录" : "没有账号？去注册");
                // The activity title copies the button text, so it always names the current mode.
                act.titleTv.setText(tvLogin.getText());
                break;
            case R.id.tvGetCode:
                // A code can be requested even in login mode, where the code row is hidden.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else {
                    getValidateCode(phone);
                }
                break;
            case R.id.tvLogin:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else if (TextUtils.isEmpty(etPwd.getText())) {
                    ToastUtil.show("请输入密码");
                } else if (isRegister && TextUtils.isEmpty(etCode.getText())) {
                    ToastUtil.show("请输入验证码");
                } else {
                    login(phone);
                }
                break;
        }
    }

    //获取验证码 getValidateCode
    private void getValidateCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mOkHttpHelper.post_json(mContext, Url.getValidateCode, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The countdown on the get-code button starts only after the server has accepted
                // the request.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //登录 userLogin，注册 userRegister
    private void login(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", etPwd.getText().toString());
        // The code key is added only when registering, so login requests carry just phone and
        // password.
        if (isRegister) {
            map.put("code", etCode.getText().toString());
        }
        // isRegister picks the endpoint when the request is sent. The success toast reads the flag
        // again when the response arrives.
        mOkHttpHelper.post_json(mContext, isRegister ? Url.userRegister : Url.userLogin, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The uid from the result is stored under the key "uid" before the activity
                // closes.
                SharePrefUtil.saveString(mContext, "uid", resultBean.uid);
                AppConsts.userPhone = phone;
                ToastUtil.show(isRegister ? "注册成功" : "登录成功");
                act.finish();
            }

            // 失败原因（密码错误等）已由 OkHttpHelper 提示
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
