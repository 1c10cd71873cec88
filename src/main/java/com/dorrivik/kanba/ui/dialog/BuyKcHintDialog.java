/*
 * Builds a centered, non-cancelable notice with one confirm button that calls the caller's OnClick
 * and then dismisses itself; the context must be an Activity for the width lookup.
 */
package com.dorrivik.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.kanba.R;

/**
 * 描述:购买课程提示
 */
public class BuyKcHintDialog extends Dialog {

    private Context context;
    OnClick onClick;
    TextView tvConfirm;

    public BuyKcHintDialog(Context context, OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_hint_buykc);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Six sevenths of the display width in integer math: 1080 * 6 / 7 = 6480 / 7, which
        // truncates to 925 pixels.
        p.width = (d.getWidth() * 6 / 7);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        // Back-key presses and outside taps are ignored, so tvConfirm is the user's only way to
        // close the dialog, and onConfirmClickListener runs before it closes.
        setCancelable(false);

        tvConfirm = findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onClick.onConfirmClickListener();
                dismiss();
            }
        });
    }

    public interface OnClick {

        void onConfirmClickListener();
    }

}
