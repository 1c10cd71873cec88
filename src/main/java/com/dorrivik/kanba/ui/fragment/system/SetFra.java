/*
 * Shows a settings screen with navigation rows and two toggles. onCreateView inflates fra_set,
 * binds views through ButterKnife and calls initView, which makes this fragment the click listener
 * for each row and ties two switches to boolean preferences. Each onResume posts memberinfo, and
 * its success callback loads the returned icon into ivIcon. onClick sends each row to another
 * fragment through ActivitySwitcher, several of them to WebFra with a title and url in a Bundle.
 * Two rows first ask for confirmation in a NormalDialog: one leads to YzsfFra with type 1, the
 * other clears the stored uid, posts a logout NormalEvent, opens LoginFra and finishes the host
 * activity.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.fragment.login.LoginFra;
import com.dorrivik.kanba.ui.fragment.user.AddressListFra;
import com.dorrivik.kanba.ui.fragment.user.UserInfoFra;
import com.dorrivik.kanba.ui.fragment.user.ZhAqFra;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SetFra extends TitleFragment implements View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.tvZhaq)
    TextView tvZhaq;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvYjfk)
    TextView tvYjfk;
    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    @BindView(R.id.tvGywm)
    TextView tvGywm;
    @BindView(R.id.tvBbgx)
    TextView tvBbgx;
    @BindView(R.id.tvZxzh)
    TextView tvZxzh;
    @BindView(R.id.tvTcdl)
    TextView tvTcdl;
    @BindView(R.id.tvMzxy)
    TextView tvMzxy;
    /**
     * Second toggle, stored under AppConsts.CNXH the same way switchBtn is stored under
     * AppConsts.DXTS.
     */
    @BindView(R.id.switchBtnCnxh)
    Switch switchBtnCnxh;

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; passing true
        // would add the layout twice.
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        // Binding has to come before initView, since initView dereferences the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvYjfk.setOnClickListener(this);
        tvBbgx.setOnClickListener(this);
        tvZxzh.setOnClickListener(this);
        llHead.setOnClickListener(this);
        tvTcdl.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvGywm.setOnClickListener(this);
        tvZhaq.setOnClickListener(this);
        tvMzxy.setOnClickListener(this);

        // The flag is read with true as the default argument, and setChecked runs before the
        // listener is attached, so restoring the saved state does not write it straight back.
        boolean isCanDx = SharePrefUtil.getBoolean(mContext, AppConsts.DXTS, true);
        switchBtn.setChecked(isCanDx);
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                SharePrefUtil.saveBoolean(mContext, AppConsts.DXTS, isChecked);
            }
        });
        boolean isCnxh = SharePrefUtil.getBoolean(mContext, AppConsts.CNXH, true);
        switchBtnCnxh.setChecked(isCnxh);
        switchBtnCnxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePrefUtil.saveBoolean(mContext, AppConsts.CNXH, isChecked);
            }
        });

    }


    //我的信息 memberinfo
    private void memberinfo() {
        // Posts the current userId as uid; on success only dataobject.icon is used, and a null
        // dataobject leaves the current image in place.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.memberinfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataobject != null) {
                    DataObjectBean dataObjectBean = resultBean.dataobject;
                    GlideUtil.setImag(mContext, dataObjectBean.icon, ivIcon);
                }
            }

            // Failures are ignored: no toast is shown and ivIcon keeps its previous image.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Calling this from onResume refreshes the avatar each time the screen comes back to the
        // front, for example after returning from UserInfoFra, which llHead opens.
        memberinfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per bind; a second unbind without a new bind throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made per click; the dialog callbacks capture it, so their extras are
        // added only when the right button is pressed.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvZxzh:
                NormalDialog zxzh = new NormalDialog(mContext, "温馨提示", "您确定要注销账号吗？", "确定", "取消", true);
                zxzh.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    // No action is attached to the left button.
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        // type 1 makes YzsfFra run deletemember after the code step instead of
                        // opening ChangePhoneFra.
                        bundle.putInt("type", 1);
                        ActivitySwitcher.startFragment(act, YzsfFra.class, bundle);
                    }
                });
                zxzh.show();
                break;
            case R.id.llHead:
                ActivitySwitcher.startFragment(act, UserInfoFra.class);
                break;
            case R.id.tvAddress:
                ActivitySwitcher.startFragment(act, AddressListFra.class);
                break;
            case R.id.tvZhaq:
                ActivitySwitcher.startFragment(act, ZhAqFra.class);
                break;
            // The web rows all reuse WebFra and differ only in the title and url extras they put
            // in the Bundle.
            case R.id.tvYjfk:
                bundle.putString("title", "规则说明");
                bundle.putString("url", Url.BZFK);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYhxy:
                bundle.putString("url", Url.ZCXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYszc:
                bundle.putString("url", Url.YSZC);
                bundle.putString("title", "隐私协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvMzxy:
                bundle.putString("url", Url.MZXY);
                bundle.putString("title", "免责协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvGywm:
                bundle.putString("title", "关于我们");
                bundle.putString("url", Url.GYWM);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvBbgx:
                ActivitySwitcher.startFragment(act, VersionFra.class);
                break;

            case R.id.tvTcdl:
                NormalDialog dialog = new NormalDialog(mContext, "温馨提示", "确定要退出登录吗？", "确定", "取消", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        // Order on confirm: clear the stored uid, post a "logout" NormalEvent to
                        // subscribers, open LoginFra flagged isLogout, then finish the current
                        // activity so it leaves the back stack.
                        SharePrefUtil.saveString(mContext, "uid", "");
                        EventBus.getDefault().post(new NormalEvent("logout"));
                        bundle.putBoolean("isLogout", true);
                        ActivitySwitcher.startFragment(act, LoginFra.class, bundle);
                        act.finish();
                    }
                });
                dialog.show();
                break;
        }
    }
}
