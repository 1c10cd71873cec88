/*
 * Shows one shop's public profile, chosen by the "id" intent extra, and lets the user follow the
 * shop, call it or search its goods. initView saves the id and requests Url.getshopdetail with the
 * user and shop ids. The response fills the text and image views and keeps the full phone number
 * in phone, while the screen shows only a masked version. The follow button posts to
 * Url.shopfollow and switches its own label when the call succeeds. The phone button first obtains
 * CALL_PHONE through EasyPermissions and then dials.
 */
package com.dorrivik.kanba.ui.act;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.shop.ShopGoodsSearchFra;
import com.dorrivik.kanba.ui.view.ShopToolbar;
import com.dorrivik.kanba.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopInfoAct extends BaseFragAct implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar)
    ShopToolbar toolbar;
    @BindView(R.id.ivSlogo)
    CircleImageView ivSlogo;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.llShopInfo)
    LinearLayout llShopInfo;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvSphone)
    TextView tvSphone;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Shop id from the launching intent. It is sent as "sid" in both requests and passed to the
     * search fragment, and it is null if the extra is missing.
     */
    private String id;
    Unbinder unbinder;
    /**
     * Full, unmasked number from the last successful detail response. It stays null until then, so
     * until the response arrives the phone button shows a toast instead of dialing.
     */
    private String phone;
    @BindView(R.id.tvDescs)
    TextView tvDescs;
    @BindView(R.id.ivImage2)
    ImageView ivImage2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_info);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        tvAttend.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        // onClick also handles ivBack and ivSearch, which are not bound in this class;
        // setClickListener passes this listener to the toolbar.
        toolbar.setClickListener(this);
        // Details are loaded once per creation, not in onResume, so coming back from the search
        // screen does not reload them.
        getshopdetail();
    }

    private void getshopdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("sid", id);
        mOkHttpHelper.post_json(mContext, Url.getshopdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // If dataobject is null, every view keeps its layout default and phone stays null.
                if (resultBean.dataobject != null) {
                    DataObjectBean dataObjectBean = resultBean.dataobject;
                    tvSname.setText(dataObjectBean.sname);
                    // The count is followed by a label; for example, num1 "12" is shown as
                    // "12人关注".
                    tvNum1.setText(dataObjectBean.num1 + "人关注");
                    tvDescs.setText(dataObjectBean.descs);
                    tvAdtime.setText("开店时间：" + dataObjectBean.adtime);
                    // The four address parts are joined with no separator, and by Java string
                    // concatenation any null part appears as the text "null".
                    tvAddress.setText(dataObjectBean.sprovince + dataObjectBean.scity + dataObjectBean.sarea + dataObjectBean.saddress);
                    phone = dataObjectBean.sphone;
                    // The screen shows only the masked number; the full number saved in phone is
                    // what gets dialed.
                    tvSphone.setText("联系电话：" + PhoneNumUtils.hindMiddle(dataObjectBean.sphone));
                    GlideUtil.setImag(mContext, dataObjectBean.slogo, ivSlogo);
                    GlideUtil.setImag(mContext, dataObjectBean.image2, ivImage2);
                    // Only isfollow "1" shows the followed label; null or any other value shows
                    // "关注". The null check comes first, so equals is never called on null.
                    if (dataObjectBean.isfollow != null && dataObjectBean.isfollow.equals("1")) {
                        tvAttend.setText("已关注");
                    } else {
                        tvAttend.setText("关注");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void shopfollow() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("sid", id);
        // Uses the same uid and sid as the detail request. The response body is never read.
        mOkHttpHelper.post_json(mContext, Url.shopfollow, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The follow state exists only as tvAttend's text, so each successful call flips
                // the label based on what the view currently shows.
                if (tvAttend.getText().toString().equals("已关注")) {
                    tvAttend.setText("关注");
                } else {
                    tvAttend.setText("已关注");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions. It calls the PermissionCallbacks below and, when the
        // permission is granted, runs again the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Code 1004 links this method to its own requestPermissions call, so once the user grants
     * CALL_PHONE the method runs again and dials.
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Dials the unmasked number saved by getshopdetail.
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the permission is permanently denied; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {

                }

                @Override
                public void OnRightClick() {
                    Intent localIntent = new Intent();
                    // NEW_TASK allows the settings screen to be started from mContext.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and later, the standard app-details action opens this app's page
                    // using a package: URI. The older branch uses a settings component and passes
                    // the package name as an extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    mContext.startActivity(localIntent);
                }
            }).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the ivSearch case puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAttend:
                // The follow request is sent only when CommentUtil.isLogin returns true.
                if (CommentUtil.isLogin(mContext)) {
                    shopfollow();
                }
                break;
            case R.id.ivPhone:
                // A null or empty phone shows a toast instead of asking for the permission.
                if (StringUtil.isNoEmpty(phone)) {
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case R.id.ivSearch:
                // The search fragment receives the shop id under "sid".
                bundle.putString("sid", id);
                ActivitySwitcher.startFragment(this, ShopGoodsSearchFra.class, bundle);
                break;
        }
    }

}
