/*
 * Final step of writing an image-text article. Content and title arrive as arguments, and the full
 * block list is fetched when the view opens. The user picks blocks through a dialog, then picks,
 * crops and compresses a cover that is uploaded to obtain its URL. The right navigation button
 * checks that a block and a cover exist and posts the article with type "1". It then broadcasts a
 * PushEvent and finishes the hosting activity. The block dialog works only after the list fetch
 * has filled allBkList, and publishing works only after an upload has filled images.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.BanKuanSelectedDtAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.PushEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SelectBkDialogFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

//发布文章
public class AddArticleImageFra extends TitleFragment implements NaviRightListener, View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llSelectBk)
    LinearLayout llSelectBk;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.llMc)
    LinearLayout llMc;

    /**
     * Both content and title come from the arguments and are forwarded unchanged in the publish
     * request.
     */
    private String content;//内容
    private String title;//标题

    BanKuanSelectedDtAdapter bkAdapter;
    List<DataListBean> bkList;//已选择的板块标签
    List<DataListBean> allBkList;//全部标签
    /**
     * Holds at most one cover URL, because every successful upload clears it before adding the new
     * one.
     */
    List<String> images;
    /**
     * Cropped paths from the latest picker result, cleared at the start of each result.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_image_article, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        content = getArguments().getString("content");
        title = getArguments().getString("title");

        images = new ArrayList<>();
        bkList = new ArrayList<>();
        allBkList = new ArrayList<>();
        bkAdapter = new BanKuanSelectedDtAdapter(bkList);
        bkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        //移除
                        bkList.remove(position);
                        bkAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });

        // Spacing is converted from 5 dp to pixels, and the flow layout manager wraps the selected
        // tags across rows.
        rv.addItemDecoration(new SpaceItemDecoration(AppUtil.dip2px(mContext, 5)));
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(bkAdapter);

        //选择标签
        llSelectBk.setOnClickListener(this::onClick);

        //点击区域-添加图片
        flAddImage.setOnClickListener(this::onClick);

        //查询板块
        getplateslist();

    }

    //板块列表
    private void getplateslist() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty body; a null dataList leaves allBkList empty, so the selector later shows
        // its empty-list toast.
        mOkHttpHelper.post_json(mContext, Url.getplateslist, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result.dataList != null) {
                    allBkList.addAll(result.dataList);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    //发布
    private void addmydynamic() {
        // Blocks are checked before the cover; each failed check shows a toast and returns without
        // sending anything.
        if (ListUtil.isEmpty(bkList)) {
            ToastUtil.show("请选择板块");
            return;
        }

        if (ListUtil.isEmpty(images)) {
            ToastUtil.show("请上传封面图");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // Only the first selected block's pid is sent, even when several blocks are selected.
        map.put("pid", bkList.get(0).pid);//板块标签
        map.put("type", "1");//1图文
        map.put("content", content);
        map.put("title", title);
        map.put("images", images);//封面图

        mOkHttpHelper.post_json(mContext, Url.addmydynamic, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean result) {

                // The event is posted on the default bus before the activity is finished.
                EventBus.getDefault().post(new PushEvent(1));

                ToastUtil.show("发布成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * 上传图片
     */
    private void uploadImage(String image) {
        // This local list shadows the field of the same name and only wraps the single path for
        // Luban's list-based load.
        List<String> imageList = new ArrayList<>();
        List<File> outputList = new ArrayList<>();
        imageList.add(image);
        try {
            // get() compresses synchronously; on IOException outputList stays empty, no "file"
            // entry is added, and the upload request is still made.
            outputList.addAll(Luban.with(getContext()).load(imageList).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> map = new HashMap<>();
        if (!ListUtil.isEmpty(outputList)) {
            //存入图片
            map.put("file", outputList);
        }
        //获取返回的图片

        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // datastr is taken as the uploaded image's address; it replaces the cover URL, is
                // loaded into ivImage, and the placeholder panel llMc is hidden.
                if (result.datastr != null) {
                    //清空
                    images.clear();
                    images.add(result.datastr);
                    GlideUtil.setImag(mContext, result.datastr, ivImage);

                    llMc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onRightClicked(View v) {
        // The right navigation text comes from rightText(), and tapping it starts the publish
        // checks.
        addmydynamic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求结果回调 这里要添加否则回调不了
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //设置权限请求框
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            //权限已经获得 //选择图片
            selectImage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？",
                    1005, perms);
        }
    }

    //图片选择
    public void selectImage() {
        // Opens the gallery with camera entry, cropping and compression, returning directly after
        // one pick; request code 0 is the case handled in onActivityResult.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可以拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(0);//结果回调onActivityResult code

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the picker is left without a choice, ends handling here.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    imageList.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用

                    //获取裁剪过的地址
                    for (int i = 0; i < selectList.size(); i++) {
                        // The crop path is used because selectImage turns cropping on.
                        imageList.add(selectList.get(i).getCutPath());
                    }

                    for (int i = 0; i < imageList.size(); i++) {
                        // Each path is uploaded separately; because every success replaces images,
                        // the cover ends up as the last upload to succeed.
                        uploadImage(imageList.get(i));
                    }
                }
                break;
        }
    }


    @Override
    public String getTitleName() {
        return "写文章";
    }

    @Override
    public int rightText() {
        return R.string.push;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flAddImage:
                //添加图片
                requiresPermission();

                break;
            case R.id.llSelectBk:
                //选择标签
                if (ListUtil.isEmpty(allBkList)) {
                    ToastUtil.show("暂无板块可选！");
                    return;
                }
                // The dialog receives the full list, and a confirm replaces the whole selection
                // with the returned items.
                new SelectBkDialogFra()
                        .setData(allBkList, new SelectBkDialogFra.OnConfirmClick() {
                            @Override
                            public void onConfirmClick(List<DataListBean> list) {
                                //选择的数据
                                bkList.clear();
                                bkList.addAll(list);
                                bkAdapter.notifyDataSetChanged();
                            }
                        })
                        .show(getChildFragmentManager(), "tag");
                break;
        }
    }
}
