/*
 * Shows a bottom dialog that collects a star rating, a text and up to nine images for a course
 * evaluation and posts them to the server. Images flow from the add tile through
 * requiresPermission and selectImage to PictureSelector. onActivityResult then passes each cropped
 * path to uploadImage, which compresses on a worker thread and uploads on the main thread. Each
 * string the server returns is appended to images, which the grid adapter shares. The submit
 * button is enabled only while the text is non-empty and the rating is above zero. A successful
 * submit sends uid, lcid, stars, content and images, posts a KcEvaluateEvent and dismisses.
 * setLcid is meant to be called before the dialog is shown.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.UpLoadImageAdapter;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.KcEvaluateEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 课程评价弹出框
 */
public class KcEvaluateDialogFra extends DialogFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onResume, once the dialog's window exists.
     */
    Window window;
    View frView;
    Unbinder unbinder;
    private Context mContext;
    @BindView(R.id.productScore)
    MaterialRatingBar productScore;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Built over the same list object as images, so changing images and calling
     * notifyDataSetChanged updates the grid.
     */
    UpLoadImageAdapter imageAdapter; //上传图片适配器
    /**
     * Holds the strings returned by the upload endpoint, in the order the uploads finish, and is
     * sent as "images" on submit.
     */
    List<String> images; //上传图片集合
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Course id sent with the evaluation; it stays null unless setLcid is called.
     */
    private String lcid;
    /**
     * The rating as text, e.g. 3.5f becomes "3.5"; null until the rating bar first reports a
     * change.
     */
    private String stars;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title bar; it is requested here, before the dialog receives this view
        // as its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_evaluate_kc, null);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);
        mContext = getContext();
        ivClose.setOnClickListener(this::onClick);
        //图片集合初始化
        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        // Three columns, the same span count the picker uses for its own grid.
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // Skips the removal if the position is past the end of the list, but still
                // refreshes the grid.
                if (images.size() > position) {
                    images.remove(position);
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                //图片上传
                requiresPermission();
            }
        });
        // Each rating change stores the new value and recomputes whether submit is allowed.
        productScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                stars = rating + "";
                refreshEnable();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addlearningevaluate();
            }
        });

        // Only afterTextChanged matters; it recomputes the submit state after every edit.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshEnable();
            }
        });
        return frView;
    }

    /**
     * Returns this so it can be chained, e.g. new KcEvaluateDialogFra().setLcid(id) followed by a
     * show call.
     */
    public KcEvaluateDialogFra setLcid(String lcid) {
        this.lcid = lcid;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        // Places the dialog at the bottom at full screen width, with a transparent window
        // background and the bottom animation style.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    /**
     * Enables submit only when there is non-empty text, a rating exists, and that rating compares
     * greater than "0"; otherwise it disables submit.
     */
    private void refreshEnable() {
        if (StringUtil.isNoEmpty(etContent.getText().toString()) &&
                stars != null &&
                BigDecimalUtils.compare(stars, "0") > 0) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 课程-评价-提交
     */
    private void addlearningevaluate() {
        // Guards the case where no rating was ever chosen and shows a prompt instead of sending.
        if (stars == null) {
            ToastUtil.show("请对课程进行评分");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The user id comes from shared preferences, with "" when none is stored.
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("lcid", lcid);
        map.put("stars", stars);
        // An empty text is replaced by a fixed default content string.
        if (TextUtils.isEmpty(etContent.getText())) {
            map.put("content", "此用户没有评价");
        } else {
            map.put("content", etContent.getText().toString());
        }

        // Only uploads that have already finished are in this list; uploads still in progress are
        // not sent.
        map.put("images", images);
        OkHttpHelper.getInstance().post_json(getContext(), Url.addlearningevaluate, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("评价成功！");
                // Event code 0 tells subscribers the evaluation was posted, before the dialog
                // closes.
                EventBus.getDefault().post(new KcEvaluateEvent(0));
                dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied
        // and rerun methods annotated with @AfterPermissionGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 1005 ties this method to the request below, so EasyPermissions calls it again
     * once all three permissions are granted and it then opens the picker.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {    // 定义权限请求
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};     //EasyPermissions 快速实现权限申请
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    /**
     * 图片选择
     */
    public void selectImage() {
        // The picker allows 9 minus the images already uploaded, e.g. 4 uploaded leaves 5.
        // Cropping is on, so the result handler reads crop paths, and request code 0 matches the
        // case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - images.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)                         // 是否压缩
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data arrives when the picker is cancelled, so nothing is handled.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Cleared first so only the newly picked batch is uploaded; earlier
                        // results stay in images.
                        imageList.clear();
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            // Cropped paths are used because the picker was opened with cropping
                            // enabled.
                            imageList.add(selectList.get(i).getCutPath());
                        }
                        for (int j = 0; j < imageList.size(); j++) {
                            // Each path starts its own thread and upload, so they run concurrently
                            // and can finish in any order.
                            uploadImage(imageList.get(j));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Local paths of the latest picker batch, kept apart from images, which holds server results.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings prompt; an ordinary denial leaves the dialog
        // as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            NormalDialog dialog = new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true);
            dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // The intent is started from a Context rather than an Activity, which needs a
                    // new task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        // Opens this app's details page in system settings, where the permissions
                        // can be switched on.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    mContext.startActivity(intent);
                }

                @Override
                public void OnLeftClick() {

                }
            });
            dialog.show();
        }
    }

    private void uploadImage(String compressPath) {
        // Luban loads a list, so the single path is wrapped in a one-item list.
        List<String> path = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        path.add(compressPath);
        // 压缩图片, on a worker thread so the screen does not freeze
        new Thread(() -> {
            try {
                // Luban's get compresses synchronously, hence the worker thread; on an IOException
                // fileList stays empty.
                fileList.addAll(Luban.with(mContext).load(path).get());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The upload shows its loading dialog, so it starts on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                Map<String, List<File>> params = new HashMap<>();
                // If compression produced nothing, the request is sent without a "file" entry.
                if (!ListUtil.isEmpty(fileList)) {
                    params.put("file", fileList);
                }
                OkHttpHelper.getInstance().uploadFile(mContext, Url.uploadoneFile, params, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // A null result adds nothing, but the grid is still refreshed.
                        if (resultBean.datastr != null) {
                            images.add(resultBean.datastr);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
            });
        }).start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here; submit has its own listener.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

}
