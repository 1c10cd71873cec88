/*
 * Presents a prize with its name and image and lets the user accept or decline it. tvGet reports
 * onGetJpClick and tvCancel reports onFangQiClick, and each then dismisses the dialog. Everything
 * is wired in the constructor from the caller's values, and the context must be an Activity for
 * the width lookup.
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

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描述:充值之后的奖品
 */
public class CzJpDialog extends Dialog {

    private Context context;
    TextView tvGet, tvCancel, tvName;
    RoundedImageView ivImage;
    OnJpDoListener onJpDoListener;

    /**
     * imageUrl comes before name here, the reverse of GetJiangPinDialog. Swapped arguments still
     * compile but put the URL in tvName.
     */
    public CzJpDialog(Context context, String imageUrl, String name, OnJpDoListener onJpDoListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);

        setContentView(R.layout.layout_dialog_czjp);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Cancelable stays at the Dialog default, so a back press closes the dialog with neither
        // callback, a third outcome besides accept and decline.
        tvGet = findViewById(R.id.tvGet);
        tvCancel = findViewById(R.id.tvCancel);
        tvName = findViewById(R.id.tvName);
        ivImage = findViewById(R.id.ivImage);

        tvName.setText(name);
        GlideUtil.setImag(context, imageUrl, ivImage);


        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers call back before dismiss, so the listener runs while the dialog is
                // still showing.
                onJpDoListener.onGetJpClick();

                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onJpDoListener.onFangQiClick();
                dismiss();
            }
        });
    }

    public interface OnJpDoListener {

        void onFangQiClick();

        void onGetJpClick();

    }

}
