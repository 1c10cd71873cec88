/*
 * Shows and edits the signed-in member's profile. onCreateView binds the views, wires the clicks
 * and calls memberinfo, which fills the avatar, nickname, sex, birthday and masked phone from the
 * server. Picking an image goes through PictureSelector, and onActivityResult uploads the cropped
 * file at once. The returned URL is kept in icon and reaches the profile only when the user saves.
 * Sex and icon live in fields, while nickname and birthday are read back from their views;
 * onRightClicked, the title bar's right "done" button, posts all of them and finishes the activity
 * on success.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.Response;

/**
 * 个人资料：头像（选图上传）、昵称、性别、生日，点“完成”保存
 */
public class UserInfoFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    /**
     * The index equals the sex code: setSex parses "0" or "1" into an index here, and the sex
     * dialog's clicked position becomes the stored code.
     */
    private static final String[] SEXS = {"女", "男"};//性别：0 女，1 男
    Unbinder unbinder;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Avatar URL sent on save; it starts as the value from memberinfo and is replaced after each
     * successful upload.
     */
    private String icon;
    /**
     * Sex code as a string ("0", "1" or whatever the server sent), submitted unchanged on save.
     */
    private String sex;

    @Override
    public String getTitleName() {
        return "个人资料";
    }

    @Override
    public int rightText() {
        return R.string.done;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_info, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        llHead.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        // Called after binding because the success callback writes straight into the bound views.
        memberinfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //我的信息 memberinfo
    private void memberinfo() {
        Map<String, Object> map = new HashMap<>();
        // userId comes from the base fragment; the profile is looked up by this uid.
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.memberinfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                DataObjectBean bean = resultBean.dataobject;
                icon = bean.icon;
                GlideUtil.setHeadImag(mContext, icon, ivIcon);
                etNickname.setText(bean.nickname);
                setSex(bean.sex);
                tvBirthday.setText(bean.birthday);
                // The phone is shown only after passing through PhoneNumUtils.hindMiddle, and it
                // is display-only: onRightClicked never submits it.
                tvPhone.setText(PhoneNumUtils.hindMiddle(bean.phone));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setSex(String sex) {
        this.sex = sex;
        // Only "0" and "1" are parsed, so a null, empty or other code shows an empty label instead
        // of throwing, while the raw code is still stored and sent on save.
        tvSex.setText("0".equals(sex) || "1".equals(sex) ? SEXS[Integer.parseInt(sex)] : "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHead:
                // One image, camera allowed, cropped square; the result returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tvSex:
                // which is the clicked position, so choosing "男" (index 1) stores code "1".
                new AlertDialog.Builder(mContext).setItems(SEXS, (dialog, which) -> setSex(String.valueOf(which))).show();
                break;
            case R.id.tvBirthday:
                // DatePickerDialog months are zero-based, hence month + 1; month 0, day 5 formats
                // as "-01-05" after the year, padded to two digits.
                new DatePickerDialog(mContext, (view, year, month, day) ->
                        tvBirthday.setText(String.format("%d-%02d-%02d", year, month + 1, day)), 1995, 0, 1).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request is handled; a cancelled pick leaves the current
        // avatar.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Takes the cropped path of the first result, since selection is single and cropping
            // is on.
            uploadoneFile(PictureSelector.obtainMultipleResult(data).get(0).getCutPath());
        }
    }

    //上传头像 uploadoneFile，保存时一起提交
    private void uploadoneFile(String path) {
        Map<String, List<File>> map = new HashMap<>();
        // Sent as the multipart field "file" holding one file.
        map.put("file", Collections.singletonList(new File(path)));
        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // datastr carries the uploaded image URL; when it is null, icon keeps its previous
                // value.
                if (resultBean.datastr != null) {
                    icon = resultBean.datastr;
                    GlideUtil.setHeadImag(mContext, icon, ivIcon);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("头像上传失败");
            }
        });
    }

    //保存资料 editmemberInfo
    @Override
    public void onRightClicked(View v) {
        // A blank or whitespace-only nickname stops the save before any request is made.
        if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
            ToastUtil.show("请输入昵称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("icon", icon);
        map.put("nickname", etNickname.getText().toString().trim());
        map.put("sex", sex);
        // Read from the label, so this is either the server's birthday or the last date picked.
        map.put("birthday", tvBirthday.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.editmemberInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功");
                // Finishing the hosting activity closes the profile page after the toast.
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
