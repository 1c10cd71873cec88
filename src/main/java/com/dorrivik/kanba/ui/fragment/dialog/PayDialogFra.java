/*
 * Bottom-sheet payment-method picker. setData supplies the amount to display and the callback
 * before the sheet is shown. Tapping a method row updates payType and the three check icons.
 * Confirm dismisses the sheet and passes payType to the callback, while Cancel only dismisses.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 选择支付方式：0 微信 1 支付宝 2 余额，确认后交给 OnConfirmClick
 */
public class PayDialogFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.ivWx)
    ImageView ivWx;
    @BindView(R.id.llAli)
    LinearLayout llAli;
    @BindView(R.id.ivAli)
    ImageView ivAli;
    @BindView(R.id.llYe)
    LinearLayout llYe;
    @BindView(R.id.ivYe)
    ImageView ivYe;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    private String money;
    private OnConfirmClick onConfirmClick;
    /**
     * Starts at 0, so confirming without tapping any row reports 0.
     */
    private int payType;

    /**
     * Must be called before the view is created, because onCreateView displays money and Confirm
     * calls the callback.
     */
    public PayDialogFra setData(String money, OnConfirmClick onConfirmClick) {
        this.money = money;
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_pay, null);
        unbinder = ButterKnife.bind(this, view);
        tvMoney.setText("¥" + money);
        tvCancel.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llAli.setOnClickListener(this);
        llYe.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            dismiss();
            onConfirmClick.onConform(payType);
            return;
        }
        if (id == R.id.tvCancel) {
            dismiss();
            return;
        }
        // Only the three method rows reach this line, so llWx maps to 0, llAli to 1, and llYe
        // falls through to 2.
        payType = id == R.id.llWx ? 0 : id == R.id.llAli ? 1 : 2;
        // Exactly one icon gets ic_select, the one whose index matches payType.
        ivWx.setImageResource(payType == 0 ? R.mipmap.ic_select : R.mipmap.ic_unselect);
        ivAli.setImageResource(payType == 1 ? R.mipmap.ic_select : R.mipmap.ic_unselect);
        ivYe.setImageResource(payType == 2 ? R.mipmap.ic_select : R.mipmap.ic_unselect);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the window on every resume as a transparent, full-width sheet pinned to the
        // bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the nine bound view fields.
        unbinder.unbind();
    }

    public interface OnConfirmClick {
        void onConform(int payType);
    }
}
