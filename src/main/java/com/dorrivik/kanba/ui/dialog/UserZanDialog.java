/*
 * Shows a non-cancelable message with the number of likes received and one button that only
 * dismisses it; nothing is reported back to the caller.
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

public class UserZanDialog extends Dialog {

    private Context context;

    TextView tvHint, tvConfirm;

    /**
     * count is joined into the text as given, so "12" shows 共获得12个赞, and a null count shows the
     * word null in its place.
     */
    public UserZanDialog(Context context, String count) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_zan_user);

        // The context must be an Activity for this width lookup.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        // Not cancelable, so tvConfirm is the user's only way to close the dialog.
        setCancelable(false);
        tvHint = findViewById(R.id.tvHint);

        tvHint.setText("共获得" + count + "个赞");

        tvConfirm= findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
