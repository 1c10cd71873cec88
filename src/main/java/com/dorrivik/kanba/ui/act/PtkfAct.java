/*
 * Fetches customer-contact data once when the screen is created, then reveals the phone row, up to
 * three weixin rows and up to two QR code images, showing only the values the server filled in.
 * The response is kept in infoBean, and the click handlers later read it. The phone row stores the
 * number in phone and passes a CALL_PHONE permission check before dialing. The weixin rows copy
 * their text to the clipboard, and the save links download a QR image as a bitmap and store it.
 * Permission results go to EasyPermissions, which re-runs the dial step after a grant and leads to
 * a settings dialog after a permanent denial.
 */
package com.dorrivik.kanba.ui.act;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SaveImageUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 平台客服
 */
public class PtkfAct extends BaseFragAct implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tvWx1)
    TextView tvWx1;
    @BindView(R.id.llWx1)
    LinearLayout llWx1;
    @BindView(R.id.tvWx2)
    TextView tvWx2;
    @BindView(R.id.llWx2)
    LinearLayout llWx2;
    @BindView(R.id.tvWx3)
    TextView tvWx3;
    @BindView(R.id.llWx3)
    LinearLayout llWx3;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCode1)
    ImageView ivCode1;
    @BindView(R.id.tvSave1)
    TextView tvSave1;
    @BindView(R.id.llCode1)
    LinearLayout llCode1;
    @BindView(R.id.ivCode2)
    ImageView ivCode2;
    @BindView(R.id.tvSave2)
    TextView tvSave2;
    @BindView(R.id.llCode2)
    LinearLayout llCode2;
    @BindView(R.id.llCode)
    LinearLayout llCode;

    /**
     * Filled only when the customer-info response carries a data object; every click handler
     * except the back button reads its fields.
     */
    DataObjectBean infoBean;
    /**
     * Holds the number between the tap and the dial, because requiresPermission takes no argument
     * and may run a second time when EasyPermissions re-invokes it after the user grants access.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ptkf);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding has to happen before initView, which attaches listeners to these fields.
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initView();
    }

    /**
     * The request is only started here and its callback fills the views later, while the listeners
     * below are active from the start.
     */
    private void initView() {
        getcustomerinformation();
        llPhone.setOnClickListener(this);
        tvSave1.setOnClickListener(this::onClick);
        tvSave2.setOnClickListener(this::onClick);
        llWx1.setOnClickListener(this::onClick);
        llWx2.setOnClickListener(this::onClick);
        llWx3.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
    }


    /**
     * 获取客服信息
     */
    private void getcustomerinformation() {
        // The request carries no parameters; an empty map is posted.
        Map<String, Object> param = new HashMap<>();

        mOkHttpHelper.post_json(mContext, Url.getcustomerinformation, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each row is shown only when its field is non-empty; empty fields leave their
                // rows hidden.
                if (resultBean.dataobject != null) {
                    infoBean = resultBean.dataobject;
                    if (StringUtil.isNoEmpty(infoBean.phone)) {
                        llPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(infoBean.phone);
                    }
                    if (StringUtil.isNoEmpty(infoBean.weixin1)) {
                        llWx1.setVisibility(View.VISIBLE);
                        tvWx1.setText(infoBean.weixin1);
                    }
                    if (StringUtil.isNoEmpty(infoBean.weixin2)) {
                        llWx2.setVisibility(View.VISIBLE);
                        tvWx2.setText(infoBean.weixin2);
                    }
                    if (StringUtil.isNoEmpty(infoBean.weixin3)) {
                        llWx3.setVisibility(View.VISIBLE);
                        tvWx3.setText(infoBean.weixin3);
                    }
                    if (StringUtil.isNoEmpty(infoBean.qrcode1)) {
                        // Either code makes the shared llCode container visible; without the first
                        // code its llCode1 block is hidden.
                        llCode.setVisibility(View.VISIBLE);
                        GlideUtil.setImag(mContext, infoBean.qrcode1, ivCode1);
                    } else {
                        // llCode1 is only ever hidden here and llCode2 is only ever shown, so
                        // their starting visibility comes from the layout.
                        llCode1.setVisibility(View.GONE);
                    }
                    if (StringUtil.isNoEmpty(infoBean.qrcode2)) {
                        llCode.setVisibility(View.VISIBLE);
                        llCode2.setVisibility(View.VISIBLE);
                        GlideUtil.setImag(mContext, infoBean.qrcode2, ivCode2);
                    }
                }
            }

            // Nothing happens in this callback on failure, so every view keeps the state the
            // layout gave it.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each case matches one of the views registered in initView.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPhone:
                // phone is stored before the permission step because requiresPermission reads the
                // field rather than taking an argument.
                if (StringUtil.isNoEmpty(infoBean.phone)) {
                    phone = infoBean.phone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case R.id.llWx1:
                // Each weixin row copies its own value; a row becomes visible only when that value
                // was non-empty.
                copy(infoBean.weixin1);
                break;
            case R.id.llWx2:
                copy(infoBean.weixin2);
                break;
            case R.id.llWx3:
                copy(infoBean.weixin3);
                break;
            case R.id.tvSave1:
                // Glide loads the qrcode1 address as a Bitmap, and the save and the success toast
                // run only when onResourceReady delivers it.
                Glide.with(mContext).asBitmap().load(infoBean.qrcode1).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        SaveImageUtil.savePhoto(mContext, resource);
                        ToastUtil.show("保存成功！");
                    }
                });
                break;
            case R.id.tvSave2:
                // Same flow as tvSave1, applied to qrcode2.
                Glide.with(mContext).asBitmap().load(infoBean.qrcode2).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        SaveImageUtil.savePhoto(mContext, resource);
                        ToastUtil.show("保存成功！");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Puts content on the system clipboard as plain text under the label "simple text", replacing
     * what was there, then confirms with a toast.
     */
    private void copy(String content) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", content);
        clipboard.setPrimaryClip(clip);
        ToastUtil.show("复制成功！");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on a grant for code 1004, runs the annotated requiresPermission
        // again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The annotation value must match the request code passed to requestPermissions below; with
     * both at 1004, a grant re-runs this method and the call then goes through.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {

        String[] perms = {Manifest.permission.CALL_PHONE};

        // If the permission is already held, the number is dialed at once; otherwise the rationale
        // is shown and the request is made, leaving the dial to the re-run after a grant.
        if (EasyPermissions.hasPermissions(mContext, perms)) {

            TellUtil.tell(mContext, phone);

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "使用此功能需要电话权限，是否请求权限？", 1004, perms);

        }
    }

    /**
     * Left empty because the annotated requiresPermission already handles the grant path.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the dialog; an ordinary refusal simply ends without a
        // call.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {
                }

                @Override
                public void OnRightClick() {
                    // The right button leads to this app's page in system settings; the left
                    // button only closes the dialog.
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Gingerbread on, the application-details settings action with a package
                    // URI is used; on Froyo and earlier, the settings app's InstalledAppDetails
                    // screen is opened with the package name passed as an extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    mContext.startActivity(localIntent);
                }
            }).show();
        }
    }
}
