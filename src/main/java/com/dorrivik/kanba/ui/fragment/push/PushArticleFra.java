/*
 * Lets the user write an article as a title plus rich text with inline images, then hands the HTML
 * and the title on to AddArticleImageFra. Picking images goes through a permission check, the
 * picture selector and onActivityResult. That step inserts each local path into the editor and
 * starts one upload for the whole batch. htmlPathList and htmlimageList are parallel lists:
 * uploadImage appends placeholders at the positions the batch took in htmlPathList, and its
 * callback overwrites them with the returned addresses. getHtmlContent reads both lists only when
 * the next action is tapped, and a PushEvent closes the host activity.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.html.CustomHtml;
import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.PushEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/*推文章*/
public class PushArticleFra extends TitleFragment implements NaviRightListener{
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.ivAddImage)
    TextView ivAddImage;
    @BindView(R.id.etTitle)
    EditText etTitle;
    Unbinder unbinder;

    /**
     * Entry i replaces htmlPathList entry i when the HTML is built: it holds the local path until
     * that image's upload answers with its address.
     */
    List<String> htmlimageList = new ArrayList<>();//上传后返回的图片地址列表
    /**
     * Local paths in the order images were inserted into the editor; uploadImage keeps
     * htmlimageList the same length.
     */
    List<String> htmlPathList = new ArrayList<>();//待替换的图片路径列表

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_article, container, false);
        // ButterKnife.bind fills the three @BindView fields before initView touches ivAddImage;
        // the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "写文章";
    }


    private void initView() {
        // Pairing this with the unregister in onDestroyView lets a recreated view register again
        // without being registered twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens straight away only when all three permissions are already
                // held; otherwise the request is made first.
                requiresPermission();
            }
        });
    }

    /**
     * Builds the HTML and swaps each local image path for its uploaded address. A failed or
     * pending upload leaves only its own local paths in place.
     */
    private String getHtmlContent() {
        //需要转换成html的文本
        Editable editable = richEditText.getEditableText();
        String htmlContent = CustomHtml.toHtml(editable, 0);
        //把本地图片路径替换成上传后的地址
        if (htmlContent.contains("img") && htmlimageList.size() == htmlPathList.size()) {
            for (int i = 0; i < htmlPathList.size(); i++) {
                // String.replace swaps every occurrence, so an image inserted twice gets its
                // address in both places.
                htmlContent = htmlContent.replace(htmlPathList.get(i), htmlimageList.get(i));
            }
        }
        return htmlContent;
    }


    @Override
    public int rightText() {
        return R.string.next;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the annotated requiresPermission would not run again after the
        // user grants access.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 1005 links the request below to this annotation, so a grant forwarded through
     * onRequestPermissionsResult calls this method again, and it then reaches selectImage.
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
        // Opens the gallery for images only, with camera capture, compression and free-form
        // cropping, and sets no maximum count; request code 0 is the one onActivityResult checks
        // for.
        PictureSelector.create(act).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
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
        // Returns early when no Intent comes back, leaving both path lists unchanged.
        if (data == null) return;
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> selectImages = new ArrayList<>();
            // Start of this batch in htmlPathList. Example: with two images already inserted and
            // three picked now, startIndex is 2 and the sublist 2..5 is uploaded.
            int startIndex = htmlPathList.size();
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    // Above API 28 the picker's Android Q path is used; otherwise getPath, falling
                    // back to getRealPath when it is empty. The same string goes into htmlPathList
                    // and into the editor, which is how getHtmlContent later finds it in the HTML.
                    if (Build.VERSION.SDK_INT > 28) {
                        htmlPathList.add(selectList.get(i).getAndroidQToPath());
                        selectImages.addAll(Luban.with(mContext).load(selectList.get(i).getAndroidQToPath()).get());
                        richEditText.setImg(selectList.get(i).getAndroidQToPath());
                    } else {
                        if (StringUtil.isEmpty(selectList.get(i).getPath())) {
                            htmlPathList.add(selectList.get(i).getRealPath());
                            selectImages.addAll(Luban.with(mContext).load(selectList.get(i).getRealPath()).get());
                            richEditText.setImg(selectList.get(i).getRealPath());
                        } else {
                            htmlPathList.add(selectList.get(i).getPath());
                            selectImages.addAll(Luban.with(mContext).load(selectList.get(i).getPath()).get());
                            richEditText.setImg(selectList.get(i).getPath());
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            //只上传本次新选的图片
            uploadImage(htmlPathList.subList(startIndex, htmlPathList.size()));
        }
    }

    private void uploadImage(List<String> paths) {
        List<String> list = new ArrayList<>();
        List<File> listfiles = new ArrayList<>();
        // Copying detaches the batch from the subList view, whose contents become undefined once
        // htmlPathList changes structurally.
        list.addAll(paths);
        // 先以本地路径占位，上传成功后按位置换成地址
        int start = htmlimageList.size();
        // start is read before the append, so while the two lists have equal sizes it equals the
        // batch's startIndex in htmlPathList; with sizes 2 and 2 it is 2.
        htmlimageList.addAll(list);
        try {
            // Compression runs on the calling thread; if it throws, listfiles stays empty and the
            // request goes out with no "file" part.
            listfiles.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(listfiles))
            params.put("file", listfiles);
        // The callback reads dataarr, one address per uploaded file of this batch.
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataarr != null) {
                    // The returned addresses are in server order, which is assumed to match the
                    // order of the paths sent; they fill this batch's places.
                    for (int i = 0; i < resultBean.dataarr.size(); i++) {
                        htmlimageList.set(start + i, resultBean.dataarr.get(i));
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only a toast is shown, and this batch's placeholders are left untouched.
                ToastUtil.show("图片上传失败");
            }
        });
    }


    @Override
    public void onRightClicked(View v) {
        // The title is checked first, and the content only when a title is present.
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.show("请输入标题");
            return;
        }else if (StringUtil.isNoEmpty(getHtmlContent())) {
            // The receiving fragment gets the HTML under "content" and the plain title under
            // "title".
            Bundle data = new Bundle();
            data.putString("content", getHtmlContent());
            data.putString("title", etTitle.getText().toString());
            ActivitySwitcher.startFragment(act, AddArticleImageFra.class, data);
        } else {
            ToastUtil.show("请编辑文章内容");
        }
    }


    /**
     * Delivered on the main thread because it finishes the hosting activity. The fragment
     * registers in initView and unregisters in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushEvent(PushEvent event) {
        act.finishSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
