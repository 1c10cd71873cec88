/*
 * Runs the account-security screen, which shows the user's masked phone number and QQ/WeChat
 * binding state and lets the user bind or unbind those logins. Each onResume calls memberinfo,
 * which stores the member record in userBean; the click handler reads userBean to choose between
 * unbinding after a confirmation dialog and starting Umeng OAuth. A bind passes through two
 * listeners in order: umOauthListener gets the authorization and asks for the platform's user
 * info, then umAuthListener hands the openid and name to memberbindthird, together with the
 * threetype set at click time. Both bind and unbind fetch the member info again on success, so the
 * labels update.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.system.YzsfFra;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ZhAqFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    /**
     * Holds the latest member record from memberinfo and stays null until the first successful
     * response; onClick reads it to tell bound accounts from unbound ones.
     */
    DataObjectBean userBean;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;

    private UMShareAPI mShareAPI;
    /**
     * Platform code for the pending bind: onClick sets it before OAuth starts and memberbindthird
     * reads it later, "0" for WeChat and "1" for QQ.
     */
    private String threetype;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zhaq, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "账号安全";
    }

    private void initView() {
        // This instance serves the getPlatformInfo calls in umOauthListener, while onClick and
        // onActivityResult fetch it again through UMShareAPI.get.
        mShareAPI = UMShareAPI.get(mContext);
        llPhone.setOnClickListener(this);
        // All three rows go to the same onClick switch; the lambdas only forward the view.
        llWx.setOnClickListener(v -> onClick(v));
        llQQ.setOnClickListener(v -> onClick(v));

    }

    /**
     * Posts the user id. On a non-null dataobject it fills the phone label with the number masked
     * by PhoneNumUtils.hindMiddle and each social label with the bound nickname or a not-bound
     * text. Errors are ignored, so the labels keep their previous values.
     */
    private void memberinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        mOkHttpHelper.post_json(mContext, Url.memberinfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataobject != null) {
                    userBean = resultBean.dataobject;
                    tvPhone.setText(PhoneNumUtils.hindMiddle(userBean.phone));

                    if (StringUtil.isNoEmpty(userBean.threeqqname)) {
                        tvQQ.setText(userBean.threeqqname);
                    } else {
                        tvQQ.setText("未绑定");
                    }

                    if (StringUtil.isNoEmpty(userBean.threewxname)) {
                        tvWx.setText(userBean.threewxname);
                    } else {
                        tvWx.setText("未绑定");
                    }



                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends the uid and platform code to unbind that account; on success it shows a toast and
     * calls memberinfo, so userBean and the labels reflect the change.
     */
    private void membercancelthird(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        //            类型：qq=1,微信=0
        map.put("type", type);

        mOkHttpHelper.post_json(mContext, Url.membercancelthird, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("解绑成功！");
                memberinfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * umAuthListener calls this with the platform's openid and nickname. The platform code comes
     * from threetype rather than a parameter, so it depends on onClick having set it in the same
     * flow.
     */
    private void memberbindthird(String openid, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nickname", name);
        //            类型：qq=1,微信=0
        map.put("type", threetype);
        map.put("threeid", openid);

        mOkHttpHelper.post_json(mContext, Url.memberbindthird, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("绑定成功！");
                memberinfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fetching again on every resume also refreshes the phone label after the user comes back from
     * the screen opened by the phone row.
     */
    @Override
    public void onResume() {
        super.onResume();
        memberinfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPhone://验证身份后更换手机号
                ActivitySwitcher.startFragment(act, YzsfFra.class, new Bundle());
                break;
            case R.id.llWx:
                // A non-empty threewx means WeChat is bound, so a click offers to unbind with code
                // "0" once the right button confirms; otherwise it starts WeChat authorization.
                if (StringUtil.isNoEmpty(userBean.threewx)) {
                    new NormalDialog(mContext, "温馨提示", "您确定要解绑已绑定的微信么？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            membercancelthird("0");
                        }

                        @Override
                        public void OnLeftClick() {

                        }
                    }).show();
                } else {

                    // WeChat authorization is attempted only when a package named com.tencent.mm
                    // is installed.
                    if (!isWeixinAvilible(mContext)) {
                        ToastUtil.show("请安装微信客户端");
                        return;
                    } else {
                        ToastUtil.show("正在跳转微信登录...");
                        // threetype has to be set before doOauthVerify, because memberbindthird
                        // reads it only after the asynchronous callbacks finish.
                        threetype = "0";
                        UMShareAPI.get(mContext).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, umOauthListener);
                    }
                }
                break;
            case R.id.llQQ:
                if (StringUtil.isNoEmpty(userBean.threeqq)) {
                    new NormalDialog(mContext, "温馨提示", "您确定要解绑已绑定的QQ么？", "确定", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            membercancelthird("1");
                        }

                        @Override
                        public void OnLeftClick() {

                        }
                    }).show();
                } else {
                    threetype = "1";
                    ToastUtil.show("正在跳转QQ登录...");
                    UMShareAPI.get(mContext).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, umOauthListener);
                }
                break;
        }
    }

    /**
     * First stage of a bind: on successful authorization it asks for the same platform's user
     * profile, which is delivered to umAuthListener. Errors and cancellations are only logged, so
     * nothing is bound.
     */
    private UMAuthListener umOauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("onStart", "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (SHARE_MEDIA.QQ.equals(platform)) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
            } else if (SHARE_MEDIA.SINA.equals(platform)) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, umAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("onError", "onError: 授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("onCancel", "onCancel: 授权取消");
        }
    };


    /**
     * Second stage: the profile map's "openid" and "name" entries become the threeid and nickname
     * of the bind request; failures at this stage are dropped silently.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("onStart", "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            memberbindthird(data.get("openid"), data.get("name"));


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };


    /**
     * Passes the result on so Umeng can deliver the authorization callbacks to the listeners above
     * when the platform's login screen returns to this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //授权回调  注意 分享回调一样的写法
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scans the installed packages and returns true at the first exact match of com.tencent.mm; it
     * returns false when nothing matches or the list is null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
