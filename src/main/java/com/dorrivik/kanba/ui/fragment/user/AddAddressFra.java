/*
 * Form for creating or editing a shipping address. When a serialized address arrives under "data",
 * its values fill the form and its addressid is added to the save request. Without "data", the
 * same request goes out with no addressid. Saving posts the name, phone, area, detail and a
 * default flag, then shows a toast and closes the page on success.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 新增或编辑(参数 data)收货地址
 */
public class AddAddressFra extends TitleFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etArea)
    EditText etArea;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * The address being edited, or null in create mode. This decides whether addressid is sent.
     */
    private DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_add, container, false);
        ButterKnife.bind(this, rootView);
        bean = getArguments() == null ? null : (DataListBean) getArguments().getSerializable("data");
        if (bean != null) {
            etName.setText(bean.name);
            etPhone.setText(bean.phone);
            etArea.setText(bean.address);
            etDetail.setText(bean.addressdetail);
            // The default flag is the string "1". Any other value, including null, leaves the box
            // unchecked.
            cbDefault.setChecked("1".equals(bean.state));
        }
        tvSave.setOnClickListener(v -> addAddress());
        return rootView;
    }

    private void addAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        if (bean != null) {
            map.put("addressid", bean.addressid);
        }
        // Each field is sent trimmed of surrounding whitespace.
        map.put("name", etName.getText().toString().trim());
        map.put("phone", etPhone.getText().toString().trim());
        map.put("address", etArea.getText().toString().trim());
        map.put("addressdetail", etDetail.getText().toString().trim());
        // The checkbox maps to "1" when checked and "0" otherwise, matching how state is read when
        // prefilling.
        map.put("state", cbDefault.isChecked() ? "1" : "0");
        mOkHttpHelper.post_json(mContext, Url.addAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        // Uses the same "data" check as onCreateView: missing arguments or no "data" means create
        // mode and the create title.
        return getArguments() == null || getArguments().getSerializable("data") == null ? "新增收货地址" : "编辑收货地址";
    }
}
