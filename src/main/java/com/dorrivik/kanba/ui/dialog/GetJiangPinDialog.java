/*
 * Shows a won prize's name and image with one button that tells the caller through OnConfirm and
 * then dismisses; the context must be an Activity for the width lookup.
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

public class GetJiangPinDialog extends Dialog {

    private Context context;

    /**
     * Takes name before imageUrl, the opposite order from CzJpDialog, so swapped arguments compile
     * but show the URL as the name.
     */
    public GetJiangPinDialog(Context context, String name, String imageUrl, OnConfirm onConfirm) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_get_jp);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 6 / 7);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The views stay local because only the constructor and the click handler use them.
        RoundedImageView ivImage = findViewById(R.id.ivImage);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvGet = findViewById(R.id.tvGet);

        tvName.setText(name);
        GlideUtil.setImag(context, imageUrl, ivImage);

        // Cancelability is not turned off, so the back key can close the dialog without
        // onConfirmClick.
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.onConfirmClick();

                dismiss();
            }
        });
    }

    public interface OnConfirm {

        void onConfirmClick();

    }

}
