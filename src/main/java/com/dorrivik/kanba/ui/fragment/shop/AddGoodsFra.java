/*
 * Lets the user create a product, or edit the one named by the "pid" argument, and send it to the
 * server either saved or listed. initView sets up a grid of extra image URLs, an editable list of
 * SKU rows and the click handlers. It then starts two requests: the product detail (only when a
 * pid is given) and the full class list. When the class list succeeds, it fetches the shop's own
 * classes for the class picker. Picking images is steered by type, which onClick or the grid sets
 * before the permission check and which selectImage, onActivityResult and uploadImage read.
 * Rich-text images go into the editor as local paths, are uploaded in batches, and are swapped for
 * URLs when getHtmlContent builds the body that addproduct sends.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.html.CustomHtml;
import com.dorrivik.baselibrary.html.RichEditImageGetter;
import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.UpLoadImageAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SkuListBean;
import com.dorrivik.kanba.ui.fragment.dialog.SelectClassifyDialogFra;
import com.dorrivik.kanba.ui.fragment.shop.adapter.GoodsGgEditAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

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

/**
 * 发布商品
 */
public class AddGoodsFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvClassifyName)
    TextView tvClassifyName;
    @BindView(R.id.rvGg)
    RecyclerView rvGg;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvUp)
    TextView tvUp;
    /**
     * Adapter for rvGg; it holds the same list object as skuList, so row edits land directly in
     * the data that addproduct sends.
     */
    GoodsGgEditAdapter adapter;
    /**
     * SKU rows; the adapter shares this list, so any add or remove needs notifyDataSetChanged
     * before it shows.
     */
    List<SkuListBean> skuList;
    /**
     * Grid adapter over images, with callbacks for deleting an entry and for the add cell.
     */
    UpLoadImageAdapter imageAdapter;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    /**
     * URLs of the extra product images, shared with imageAdapter; filled by mode 1 uploads and by
     * the product detail, sent as "images", and its size caps the next multi pick.
     */
    List<String> images;
    @BindView(R.id.ivAddWebImage)
    TextView ivAddWebImage;

    /**
     * image is the main picture URL, set by a mode 0 upload or by the detail; addproduct refuses
     * to submit while it is empty.
     */
    private String image, content;
    /**
     * A null pid means a new product; cid comes from the class picker or the detail; state is "1"
     * for save and "0" for listing, set just before addproduct.
     */
    private String pid, cid, state;
    /**
     * Read again when the picker result and the upload reply come back, so it has to be set before
     * requiresPermission runs.
     */
    private int type;// 1 ，本地相册 0,本地单个相册  2,图文相册  3 视频
    /**
     * Cropped paths from the latest mode 0 or 1 pick; cleared before each refill and then handed
     * to uploadImage.
     */
    private List<String> imageList=new ArrayList<>();
    /**
     * Every product class returned by allproductclasslist, appended on each successful reply.
     */
    private List<DataListBean> classifyList = new ArrayList<>();
    /**
     * The shop's own classes, the only list the class picker reads; until getshopclasslist
     * succeeds, tapping tvClassifyName does nothing.
     */
    private List<DataListBean> shopClassifyList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_goods, container, false);
        // Views must be bound before initView, because initView reads them at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // A missing "pid" argument leaves pid null, and the rest of initView then treats the form
        // as a new product.
        pid = getArguments().getString("pid");
        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // position indexes images directly, because the adapter and the fragment share
                // that list.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Mode 1: multi-pick for the extra image grid.
                type = 1;
                requiresPermission();
            }
        });
        skuList = new ArrayList<>();
        adapter = new GoodsGgEditAdapter(mContext, skuList);
        rvGg.setLayoutManager(new LinearLayoutManager(mContext));
        rvGg.setAdapter(adapter);
        adapter.setOnDoClickListener(new GoodsGgEditAdapter.OnDoListener() {
            @Override
            public void OnDoListener(int position) {
                // The last row's button inserts a new empty row at the top, and any other row's
                // button removes its own row. For example, with 3 rows position 2 inserts at index
                // 0, giving 4 rows, while position 0 removes the first row.
                if (position == skuList.size() - 1) {
                    skuList.add(0, new SkuListBean());
                    adapter.notifyDataSetChanged();
                } else {
                    skuList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvSave.setOnClickListener(this);
        tvUp.setOnClickListener(this::onClick);
        tvClassifyName.setOnClickListener(this::onClick);
        llImage.setOnClickListener(this::onClick);
        ivAddWebImage.setOnClickListener(this::onClick);

        // When editing, the detail reply fills skuList; a new product starts with one empty row so
        // the form has a row to fill in.
        if (pid != null) {
            myproductdetail();
        } else {
            skuList.add(new SkuListBean());
        }
        allproductclasslist();
    }

    private void initRichTextCon(String html){
        // Null or empty content leaves the editor as it is.
        if (!TextUtils.isEmpty(html)) {
            Log.d("richText", "html转span:" + html);
            // Parses in legacy mode, and RichEditImageGetter, which is tied to richEditText,
            // supplies the drawable for each img tag.
            Spanned content=CustomHtml.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new RichEditImageGetter(getContext(), richEditText), null);
            richEditText.setText(content);
        }
    }

    private void allproductclasslist() {
        HashMap<String, Object> map = new HashMap<>();

        // Posts an empty body. Only after this succeeds is the shop class list requested, so if
        // this fails the class picker never gets data.
        mOkHttpHelper.post_json(mContext, Url.allproductclasslist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    classifyList.addAll(resultBean.dataList);
                }
                getshopclasslist();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // EasyPermissions then invokes the @AfterPermissionGranted(1005) method once every
        // requested permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Re-run by EasyPermissions after request 1005 is granted, so the picker opens without a
     * second tap.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Opens the picker at once if camera and storage are already granted; otherwise it asks
        // with code 1005, the code the annotation waits for.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    /**
     * 选择图片
     */
    public void selectImage() {
        if (type == 1) {
            // Mode 1: allows up to 12 - images.size() picks, e.g. 8 more when 4 URLs are already
            // in the grid; cropping and compression are on, and the result comes back with code 0.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(12 - images.size())
                    .imageSpanCount(3)//每行显示个数
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)//压缩 true同步false 异步
                    .forResult(0);
        } else if (type == 0) {
            // Mode 0: one image for the main picture, returned straight after it is picked.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)//每行显示个数
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)//压缩 true同步false 异步
                    .forResult(0);
        } else if (type == 2) {
            // Mode 2: images for the rich-text body; no maxSelectNum is set here.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()、
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)//每行显示个数
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)//压缩 true同步false 异步
                    .forResult(0);
        } else if (type == 3) {
            // Mode 3: one video of at most 5 * 60 = 300 seconds, chosen from the gallery only
            // because the camera is off.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxVideoSelectNum(1)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)//每行显示个数
                    .previewVideo(true)
                    .isCamera(false)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .synOrAsy(true)//压缩 true同步false 异步
                    .videoMaxSecond(5 * 60)
                    .forResult(0);
        }
    }

    /**
     * The two lists are kept in step by index: local path i in htmlPathList maps to uploaded URL i
     * in htmlimageList, which holds the local path until its upload answers.
     */
    List<String> htmlimageList = new ArrayList<>();
    List<String> htmlPathList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent; there is nothing to read then.
        if (data == null) {
            return;
        }
        // 0 is the only request code that selectImage starts the picker with.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (type == 2) {//图文相册
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<File> file = new ArrayList<>();
                // Where this batch starts, so that only the newly picked paths are uploaded below.
                int startIndex = htmlPathList.size();
                // An IOException from Luban ends the loop early, but the paths already added are
                // still uploaded below.
                try {
                    for (int i = 0; i < selectList.size(); i++) {
                        // From API 29 the picker's Android Q copy path is used; older versions use
                        // getPath, or getRealPath when getPath is empty. Each chosen path is
                        // recorded, compressed and inserted into the editor as an image.
                        if (Build.VERSION.SDK_INT > 28) {
                            htmlPathList.add(selectList.get(i).getAndroidQToPath());
                            file.addAll(Luban.with(mContext).load(selectList.get(i).getAndroidQToPath()).get());
                            richEditText.setImg(selectList.get(i).getAndroidQToPath());
                        } else {
                            if (StringUtil.isEmpty(selectList.get(i).getPath())) {
                                htmlPathList.add(selectList.get(i).getRealPath());
                                file.addAll(Luban.with(mContext).load(selectList.get(i).getRealPath()).get());
                                richEditText.setImg(selectList.get(i).getRealPath());

                            } else {
                                htmlPathList.add(selectList.get(i).getPath());
                                file.addAll(Luban.with(mContext).load(selectList.get(i).getPath()).get());
                                richEditText.setImg(selectList.get(i).getPath());
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //只上传本次新选的图片
                uploadImage(htmlPathList.subList(startIndex, htmlPathList.size()));
            } else if (type == 1||type==0) {
                // Only the latest pick is uploaded: in mode 1 the returned URLs are appended to
                // images, and in mode 0 the first URL replaces the main image.
                imageList.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // getCutPath gives the cropped file, since both of these modes turn cropping
                    // on.
                    imageList.add(selectList.get(i).getCutPath());
                }
                uploadImage(imageList);
            }
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage(List<String> imageList) {
        // Compresses the given paths with Luban, sends them as a multi-file "file" part, and
        // routes the returned URLs by the mode captured when the call started.
        List<File> lubanFiles = new ArrayList<>();
        List<String> imageListPath = new ArrayList<>();
        // Copying the argument detaches a subList view of htmlPathList, so later growth of that
        // list cannot affect this batch.
        imageListPath.addAll(imageList);
        // 图文图片先以本地路径占位，上传成功后按位置换成地址
        int start = htmlimageList.size();
        int mode = type;
        if (mode == 2) htmlimageList.addAll(imageListPath);
        try {
            // On an IOException the compressed list stays empty or partial; when it is empty, the
            // map below carries no "file" entry.
            lubanFiles.addAll(Luban.with(getContext()).load(imageListPath).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        if (!ListUtil.isEmpty(lubanFiles))
            fileMap.put("file", lubanFiles);
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, fileMap, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean o) {
                if (o.dataarr != null) {
                    // The mode is the one the upload was started in, even if it changed meanwhile.
                    if (mode == 1) {
                        images.addAll(o.dataarr);
                        imageAdapter.notifyDataSetChanged();
                    } else if (mode == 2) {
                        for (int i = 0; i < o.dataarr.size(); i++) {
                            // URLs are matched to placeholders by position, which relies on the
                            // reply keeping the upload order.
                            htmlimageList.set(start + i, o.dataarr.get(i));
                        }
                    } else if (mode == 0) {
                        // Mode 0 takes only the first returned URL as the main image.
                        image = o.dataarr.get(0);
                        GlideUtil.setImag(mContext, image, ivImage);
                    } else if (mode == 3) {

                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On failure, the mode 2 placeholders keep their local paths.
                ToastUtil.show("图片上传失败");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each picker entry sets type first, because selectImage and onActivityResult read it
            // later.
            case R.id.ivAddWebImage:
                type = 2;
                requiresPermission();
                break;
            case R.id.llImage:
                type = 0;
                requiresPermission();
                break;
            case R.id.tvClassifyName://分类
                // The picker opens only after the shop class list has loaded, and the confirmed
                // index sets both cid and the label shown.
                if (ListUtil.isNoEmpty(shopClassifyList)) {
                    new SelectClassifyDialogFra().setData(shopClassifyList).setOnConfirmClick(new SelectClassifyDialogFra.OnConfirmClick() {
                        @Override
                        public void onConform(int num) {
                            cid = shopClassifyList.get(num).cid;
                            tvClassifyName.setText(shopClassifyList.get(num).name);
                        }
                    }).show(getChildFragmentManager(), "");
                }
                break;

            case R.id.tvSave://保存
                // The success toast reads state back to tell the save case from the listing case.
                state = "1";
                addproduct();
                break;
            case R.id.tvUp://上架
                state = "0";
                addproduct();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "添加商品";
    }

    private String getHtmlContent() {
        // The editable text holds the image spans that richEditText.setImg inserted with their
        // local paths.
        Editable mEditable = richEditText.getEditableText();

        // The HTML produced here still carries each inserted image as its local path.
        String html = CustomHtml.toHtml(mEditable, 0);
        // Local paths are swapped for server URLs; an image whose upload failed or is pending
        // keeps its local path.
        if (html.contains("img")) {
            // Replacement runs only when both lists are the same length, which uploadImage keeps
            // by adding one placeholder per path; each local path is replaced by the entry at the
            // same index.
            if (htmlimageList.size() == htmlPathList.size()) {
                for (int i = 0; i < htmlPathList.size(); i++) {
                    html=html.replace(htmlPathList.get(i), htmlimageList.get(i));
                }
            }
        }
        return html;
    }

    private void addproduct() {
        // The checks run in order and stop at the first gap: main image, name, class, then every
        // SKU row's content and price2.
        if (StringUtil.isEmpty(image)) {
            ToastUtil.show("请上传商品主图");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        if (cid == null) {
            ToastUtil.show("请选择商品分类");
            return;
        }
        // An empty skuList passes this loop with no message.
        for (SkuListBean sku : skuList) {
            if (StringUtil.isEmpty(sku.content) || StringUtil.isEmpty(sku.price2)) {
                ToastUtil.show("请完善商品规格");
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // pid is sent as it is, which is null for a new product.
        map.put("pid", pid);
        map.put("name", etName.getText().toString().trim());
        map.put("image", image);
        // images and skuList are put in as objects and left to post_json to serialize.
        map.put("images", images);
        map.put("cid", cid);
        map.put("skuList", skuList);
        // getHtmlContent runs only here, so any image upload still pending at this moment keeps
        // its local path in the body.
        map.put("content", getHtmlContent());
        map.put("state", state);
        mOkHttpHelper.post_json(mContext, Url.addproduct, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(state.equals("0") ? "上架成功" : "保存成功");
                // A successful submit closes the host activity through act.finishSelf.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getshopclasslist() {
        HashMap<String, Object> map = new HashMap<>();
        // The user's shop classes; results are appended, so a repeated call would add duplicates.
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.getshopclasslist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    shopClassifyList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void myproductdetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", pid);
        mOkHttpHelper.post_json(mContext, Url.myproductdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Fills the form from the server copy in this order: name, main image, extra
                // images, class, SKU rows, then the rich-text body.
                DataObjectBean bean = resultBean.dataobject;
                etName.setText(bean.pname);
                image = bean.pimage;
                GlideUtil.setImag(mContext, image, ivImage);
                // The returned URLs are appended to images, the list the grid shows and addproduct
                // sends back.
                images.addAll(bean.pimages);
                imageAdapter.notifyDataSetChanged();
                // dataList 为商品所在分类
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    cid = resultBean.dataList.get(0).cid;
                    tvClassifyName.setText(resultBean.dataList.get(0).name);
                }
                // Appended to the list that initView left empty for edits, so the SKU rows match
                // the server's.
                skuList.addAll(resultBean.skuList);
                adapter.notifyDataSetChanged();
                // Body images load from their URLs; they are not in htmlPathList, so
                // getHtmlContent leaves them as they are.
                initRichTextCon(bean.content);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
