/*
 * Dialog that shows one order's product image, name, spec and quantity, and calls back when the
 * user confirms. setData must supply both the order and the callback before the view is created.
 * onCreateView reads every displayed value from orderBean, and the confirm button calls
 * onConfirmClick.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;

/**
 * 确认收货弹出框：显示订单商品，确认后回调
 */
public class ConfirmShDialogFra extends DialogFragment {

    private DataObjectBean orderBean;
    private OnConfirmClick onConfirmClick;

    public ConfirmShDialogFra setData(DataObjectBean orderBean, OnConfirmClick onConfirmClick) {
        this.orderBean = orderBean;
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View frView = inflater.inflate(R.layout.dialog_fra_confirm_sh, null);
        GlideUtil.setImag(getContext(), orderBean.pimage, frView.findViewById(R.id.ivPImage));
        ((TextView) frView.findViewById(R.id.tvPname)).setText(orderBean.pname);
        ((TextView) frView.findViewById(R.id.tvSkuname)).setText(orderBean.skuname + "  x" + orderBean.amount);
        // Cancel only dismisses the dialog; the callback is not called.
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        frView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback cannot rely on the
            // dialog still showing.
            dismiss();
            onConfirmClick.onConform();
        });
        return frView;
    }

    public interface OnConfirmClick {
        void onConform();
    }
}
