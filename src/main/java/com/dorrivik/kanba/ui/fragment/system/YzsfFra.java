/*
 * Checks a code sent to the stored phone before either deleting the account or changing the phone
 * number. initView reads type from the arguments and shows AppConsts.userPhone through
 * PhoneNumUtils.hindMiddle. tvGetCode posts that phone to Url.getValidateCode; on success it sets
 * isGetCode and starts TimerUtil on the button. tvNext needs a prior successful request and a
 * non-empty code. For type 1 it then posts uid and code to Url.deletemember and logs out on
 * success; for any other type it opens ChangePhoneFra with the code as code1.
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
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.fragment.login.LoginFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑验证身份
 */

public class YzsfFra extends TitleFragment implements View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Set once in initView; Bundle.getInt yields 0 when the key is absent, which takes the non-1
     * path.
     */
    private int type;//1：注销    其他：解绑手机号
    /**
     * Becomes true only in getValidateCode's success callback and is never reset, so one
     * successful request unlocks tvNext for the life of the fragment.
     */
    private boolean isGetCode;

    @Override
    public String getTitleName() {
        return "解绑手机号";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yzsf, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        // getArguments() must be non-null here; SetFra supplies type 1.
        type = getArguments().getInt("type");
        tvPhone.setText(PhoneNumUtils.hindMiddle(AppConsts.userPhone));
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode://获取验证码
                getValidateCode();
                break;
            case R.id.tvNext://下一步
                // Checks run in order, code requested and then code entered; either failure shows
                // a toast and stops.
                if (!isGetCode) {
                    ToastUtil.show("请先获取验证码！");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtil.show("请输入验证码！");
                    return;
                }
                if (type == 1) {
                    deletemember();
                } else {
                    Bundle bundle = new Bundle();
                    // The code is only forwarded here, not checked against the server by this
                    // fragment.
                    bundle.putString("code1", etCode.getText().toString());
                    ActivitySwitcher.startFragment(act, ChangePhoneFra.class, bundle);
                }
                break;
        }
    }

    //获取验证码 getValidateCode
    private void getValidateCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AppConsts.userPhone);
        mOkHttpHelper.post_json(mContext, Url.getValidateCode, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                isGetCode = true;
                // A new TimerUtil is created for each successful request.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    //注销  deletemember
    private void deletemember() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("code", etCode.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.deletemember, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Runs the same sequence as SetFra's logout: clear the stored uid, post a "logout"
                // NormalEvent, open LoginFra with isLogout true and finish the host activity.
                SharePrefUtil.saveString(mContext, "uid", "");
                EventBus.getDefault().post(new NormalEvent("logout"));
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isLogout", true);
                ActivitySwitcher.startFragment(act, LoginFra.class, bundle1);
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Nothing is cleared on failure, so the user stays on this screen and can retry.
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

}
