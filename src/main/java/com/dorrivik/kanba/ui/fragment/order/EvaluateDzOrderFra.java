/*
 * Lets the user rate a custom order, write a comment and attach photos, then submits the review
 * and closes the screen. initView reads the order number, name, image and price from the
 * arguments, fills the header and wires the rating bar, the photo grid and the submit button.
 * Adding a photo goes through requiresPermission, then selectImage opens the picker,
 * onActivityResult collects the cropped paths, and uploadImage compresses and uploads each one,
 * appending the returned server value to images. addcustomizedevaluate sends the star value, the
 * text and that images list, and on success posts DoDzOrderEvent(7) before finishing the host
 * activity.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.UpLoadImageAdapter;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoDzOrderEvent;
import com.makeramen.roundedimageview.RoundedImageView;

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

import static android.app.Activity.RESULT_OK;

/**
 * Describe: 评价定制订单
 */
public class EvaluateDzOrderFra extends TitleFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.productScore)
    MaterialRatingBar productScore;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.submitTv)
    TextView submitTv;
    /**
     * stars stays null until the user touches the rating bar, and addcustomizedevaluate refuses to
     * submit while it is null; the other four come from the fragment arguments.
     */
    private String name, image, price, stars, ordernum;
    UpLoadImageAdapter imageAdapter;
    /**
     * Server values returned by the photo uploads, not local paths; the adapter is built on this
     * list and is refreshed after each change, and the whole list is sent as images on submit.
     */
    List<String> images;
    /**
     * Cropped file paths from the latest picker result only, cleared each time a new result
     * arrives.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_dz_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires the fragment to be created with an arguments bundle carrying these four keys.
        ordernum = getArguments().getString("ordernum");
        name = getArguments().getString("name");
        image = getArguments().getString("image");
        price = getArguments().getString("price");
        tvName.setText(name);
        // The price string is shown as-is after the currency sign, e.g. "12.50" becomes "¥12.50".
        tvPrice.setText("¥" + price);
        GlideUtil.setImag(mContext, image, ivImage);

        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int index) {
                // An index at or past the end is ignored rather than throwing, but the grid is
                // redrawn either way.
                if (images.size() > index) {
                    images.remove(index);
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                requiresPermission();
            }
        });


        //点击星星监听
        productScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Keeps the rating as the text of the float, e.g. four stars gives "4.0", which is
                // the value the request sends.
                stars = rating + "";
            }
        });

        //提交评价
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addcustomizedevaluate();
            }
        });
    }

    private void addcustomizedevaluate() {
        // The rating is the only required input; the text and the photos may be empty.
        if (stars == null) {
            ToastUtil.show("请对产品进行评分");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("stars", stars);
        // An empty box is replaced by a fixed default text, so content is never empty in the
        // request.
        if (TextUtils.isEmpty(etContent.getText())) {
            map.put("content", "此用户没有评价");
        } else {
            map.put("content", etContent.getText().toString());
        }
        // Only uploads that have already finished are in the list; a photo still compressing or
        // uploading at submit time is left out.
        map.put("images", images);
        mOkHttpHelper.post_json(getContext(), Url.addcustomizedevaluate, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posts code 7 for listeners of DoDzOrderEvent, then closes the host activity;
                // nothing here runs on error.
                EventBus.getDefault().post(new DoDzOrderEvent(7));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because, once every permission of request 1005 is granted, EasyPermissions calls
     * requiresPermission again through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * The 1005 here must match the code passed to requestPermissions, or the method is not re-run
     * after the grant.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        // Camera for the picker's shooting tile, storage for reading and writing the images.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    public void selectImage() {
        // Images only, with a camera tile, three per row, cropping on, and at most nine minus the
        // photos already uploaded, e.g. 4 uploaded leaves 5 to pick; the result comes back with
        // request code 0.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - images.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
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
        // A cancelled picker, or any result without an intent, stops here.
        if (data == null) {
            return;
        }

        //如果是单选，则使用getPath获取照片,是多选，则使用getCutPath获取照片，返回的结果就是压缩完成后的图片地址及裁切图片地址
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Cleared so only this pick's paths are uploaded.
            imageList.clear();
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < images.size(); i++) {
                // getCutPath gives the cropped file, since the picker was opened with cropping
                // enabled.
                imageList.add(images.get(i).getCutPath());
            }
            for (int i = 0; i < imageList.size(); i++) {
                // Each path gets its own thread and request, so finished uploads may be appended
                // to images in any order.
                uploadImage(imageList.get(i));
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限被永久拒绝时引导去系统设置开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only when some permission is permanently denied does a dialog offer to open this
            // app's system settings; otherwise the denial is dropped.
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 9 and later open this package's details page through the standard
                    // settings action; the other branch covers API 8 and below by naming the
                    // settings class directly.
                    if (Build.VERSION.SDK_INT >= 9) {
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
            }).show();
        }
    }

    /**
     * Compresses one file with Luban on a worker thread, then uploads it from the main thread. If
     * compression fails the map stays empty and the upload request goes out with no file.
     */
    private void uploadImage(String imgafter) {
        // Luban takes a list of inputs, so the one path is wrapped; listFile is filled on the
        // worker thread and read on the main thread after the post.
        List<String> compress = new ArrayList<>();
        List<File> listFile = new ArrayList<>();
        compress.add(imgafter);
        // 压缩耗时，放到子线程，上传回主线程
        new Thread(() -> {
            try {
                // get() compresses synchronously, which is why it runs off the main thread.
                listFile.addAll(Luban.with(mContext).load(compress).get());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The upload call and the grid refresh run on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                Map<String, List<File>> map = new HashMap<>();
                if (!ListUtil.isEmpty(listFile)) {
                    map.put("file", listFile);
                }
                mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, map, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // A null datastr adds nothing, but the grid is still refreshed.
                        if (resultBean.datastr != null) {
                            images.add(resultBean.datastr);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {
                    }
                });
            });
        }).start();
    }

    @Override
    public String getTitleName() {
        // Title shown by the base fragment's title bar.
        return "评价";
    }

}
