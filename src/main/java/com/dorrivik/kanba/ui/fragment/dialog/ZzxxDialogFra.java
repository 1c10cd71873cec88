/*
 * Shows a notice with two buttons, both handled by onClick. Each button opens YzsfFra with an
 * integer type in the bundle and then closes the dialog. ButterKnife binds the two buttons in
 * onCreateView and releases them in onDestroyView.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.fragment.system.YzsfFra;

/**
 * 注销须知：可改为更换手机号，或继续注销（都先经 YzsfFra 验证身份）
 */
public class ZzxxDialogFra extends DialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.tvChangePhone)
    TextView tvChangePhone;
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the bottom sheets, this inflates against the container without attaching, so the
        // layout params of the XML root are kept.
        View view = inflater.inflate(R.layout.dialog_fra_zzxx, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvChangePhone.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // type 1：注销，其他：更换手机号
        Bundle bundle = new Bundle();
        // Only tvChangePhone and tvSave use this listener, so the 0 branch is reached only from
        // tvChangePhone.
        bundle.putInt("type", v.getId() == R.id.tvSave ? 1 : 0);
        ActivitySwitcher.startFragment(getActivity(), YzsfFra.class, bundle);
        // Dismissing after starting YzsfFra means the notice is already gone when the user comes
        // back.
        dismiss();
    }
}
