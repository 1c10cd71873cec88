/*
 * Lets the user publish a short post made of text, up to nine uploaded images and one or more
 * chosen boards. At creation it fetches the board list into allBkList, and the row llSelectBk
 * opens a dialog over that list whose choice replaces bkList. Images pass the permission check,
 * the cropping picker and onActivityResult, which starts one background compress-and-upload per
 * cropped file. Each returned address is appended to images, the list the grid adapter draws. The
 * push action checks the text and boards, posts everything and closes the activity on success.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.BanKuanSelectedDtAdapter;
import com.dorrivik.kanba.adapter.UpLoadImageAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.dialog.SelectBkDialogFra;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/*推动态*/
public class PushDtFra extends TitleFragment implements NaviRightListener,
        EasyPermissions.PermissionCallbacks, View.OnClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.llSelectBk)
    LinearLayout llSelectBk;
    @BindView(R.id.rv)
    RecyclerView rv;

    Unbinder unbinder;
    /**
     * Holds the addresses of uploaded images. The same list instance is handed to
     * UpLoadImageAdapter, so changing it and notifying the adapter redraws the grid, and it is
     * sent as-is when publishing.
     */
    List<String> images;
    UpLoadImageAdapter imageAdapter;

    BanKuanSelectedDtAdapter bkAdapter;
    /**
     * allBkList holds every board the server returned and feeds the selection dialog, while bkList
     * holds only the chosen ones shown by bkAdapter.
     */
    List<DataListBean> bkList;
    List<DataListBean> allBkList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_dt, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "发布动态";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // The adapter's position is used directly as an index into images; later addresses
                // shift down and the grid is redrawn.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Adding an image starts with the permission check, and the picker opens at once
                // if access is already held.
                requiresPermission();
            }
        });

        bkList = new ArrayList<>();
        allBkList = new ArrayList<>();
        bkAdapter = new BanKuanSelectedDtAdapter(bkList);
        bkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    // Only the row's delete icon reacts; removing a board here also drops it from
                    // what is published.
                    bkList.remove(position);
                    bkAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.addItemDecoration(new SpaceItemDecoration(AppUtil.dip2px(mContext, 5)));
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(bkAdapter);
        llSelectBk.setOnClickListener(this);

        // Loads the boards with an empty request body, and the select row offers nothing until
        // this answers.
        getplateslist();
    }


    @Override
    public int rightText() {
        return R.string.push;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * After a grant forwarded by onRequestPermissionsResult, EasyPermissions calls this method
     * again because it carries the request code used below, which is why onPermissionsGranted
     * needs no body.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    public void selectImage() {
        PictureSelector.create(act).openGallery(PictureMimeType.ofImage())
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

    /**
     * Cropped paths of the most recent pick only; the list is cleared on each result so earlier
     * picks are not uploaded again.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            imageList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // getCutPath gives the cropped file, since cropping is enabled in selectImage.
                imageList.add(selectList.get(i).getCutPath());
            }
            for (int i = 0; i < imageList.size(); i++) {
                // Each path gets its own thread and request, so addresses land in images in the
                // order the responses arrive, which need not match the pick order.
                uploadImage(imageList.get(i));
            }
        }
    }


    private void addmydynamic() {

        // The text is checked before the boards, so a post with neither shows only the text
        // message.
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入动态内容");
            return;
        }

        if (ListUtil.isEmpty(bkList)) {
            ToastUtil.show("请选择板块");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Only the first chosen board's pid is sent, even when several boards are selected.
        params.put("pid", bkList.get(0).pid);
        params.put("type", "0");
        params.put("content", etContent.getText().toString());
        // images holds only the addresses whose upload had already succeeded when the action was
        // tapped.
        params.put("images", images);
        mOkHttpHelper.post_json(mContext, Url.addmydynamic, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success the activity closes; the error callback leaves the screen as it was.
                ToastUtil.show("发布成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getplateslist() {
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getplateslist, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList keeps allBkList empty, so the select row keeps showing its
                // no-boards toast.
                if (resultBean.dataList != null) {
                    allBkList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Compresses one path on a worker thread and uploads it alone from the main thread. If
     * compression throws, the request is still sent without a "file" part.
     */
    private void uploadImage(String path) {
        List<String> list = new ArrayList<>();
        List<File> listfiles = new ArrayList<>();
        list.add(path);
        // 压缩耗时，放到子线程，上传回主线程
        new Thread(() -> {
            try {
                // listfiles is filled here and read only by the posted task, which runs after this
                // thread has finished writing it.
                listfiles.addAll(Luban.with(mContext).load(list).get());
            } catch (IOException e) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                Map<String, List<File>> params = new HashMap<>();
                if (!ListUtil.isEmpty(listfiles))
                    params.put("file", listfiles);
                // uploadoneFile answers with a single address in datastr.
                mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, params, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean.datastr != null) {
                            images.add(resultBean.datastr);
                        }
                        // The grid is redrawn after each response, even when no address came back.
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
    public void onRightClicked(View v) {
        addmydynamic();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission was denied permanently. A plain
        // denial just returns, and the next add tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            NormalDialog dialog = new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true);
            dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {
                }

                @Override
                public void OnRightClick() {
                    // FLAG_ACTIVITY_NEW_TASK lets the intent start from mContext whatever kind of
                    // Context it is.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and later this opens the system details page for this app,
                    // identified by a package URI; the other branch targets an older settings
                    // screen and passes the package as an extra.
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
            }).show();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llSelectBk) {
            // Nothing opens while the board list is still empty.
            if (ListUtil.isEmpty(allBkList)) {
                ToastUtil.show("暂无板块可选！");
                return;
            }
            new SelectBkDialogFra().setData(allBkList, new SelectBkDialogFra.OnConfirmClick() {
                @Override
                public void onConfirmClick(List<DataListBean> beans) {
                    // The dialog's choice replaces the previous selection rather than adding to
                    // it.
                    bkList.clear();
                    bkList.addAll(beans);
                    bkAdapter.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(), "tag");
        }
    }
}
