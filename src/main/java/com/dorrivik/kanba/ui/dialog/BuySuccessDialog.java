/*
 * Shows a centered dialog with two buttons: tvCj passes the click to the caller's
 * OnCjClickListener and dismisses, while tvCancel only dismisses. The context must be an Activity,
 * since the width is read from its window manager.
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

public class BuySuccessDialog extends Dialog {

    private Context context;

    TextView tvCancel,tvCj;

    /**
     * The listener argument is captured by the tvCj handler instead of being kept in a field, so
     * it must be non-null when that button is tapped.
     */
    public BuySuccessDialog(Context context, OnCjClickListener onCjClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_success_buy);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        // Cancelable is left at the Dialog default, so the back key can close this dialog without
        // onCjClick running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        tvCj = findViewById(R.id.tvCj);
        tvCancel = findViewById(R.id.tvCancel);


        tvCj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCjClickListener.onCjClick();

                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

    }

    public interface OnCjClickListener {
        void onCjClick();
    }

}
