/*
 * Asks for an invite code in a non-cancelable dialog with three exits. Submit passes the typed
 * code to OnSubmitClick, tvGo calls its skip method, and the close icon dismisses with no
 * callback. Submit refuses empty input and keeps the dialog open until something is typed. The
 * context must be an Activity, because the width comes from its window manager.
 */
package com.dorrivik.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;

public class InviteCodeDialog extends Dialog {

    private Context context;
    EditText etCode;
    TextView tvGo, tvSubmit;
    ImageView ivClose;
    OnSubmitClick onSubmitClick;

    private void setOnSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public InviteCodeDialog(Context context, OnSubmitClick onSubmitClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onSubmitClick = onSubmitClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_invite_code);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        // With back and outside taps off, the three views below are the user's only way to close
        // the dialog.
        setCancelable(false);
        etCode = findViewById(R.id.etCode);
        tvGo = findViewById(R.id.tvGo);
        tvSubmit = findViewById(R.id.tvSubmit);
        ivClose = findViewById(R.id.ivClose);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is refused, with a toast and an early return that leaves the
                // dialog open. A code made of spaces is not empty and is passed on unchanged.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.show("请输入邀请码");
                    return;
                }
                onSubmitClick.onSubmitClickListener(etCode.getText().toString());
                dismiss();
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip still notifies the caller, unlike ivClose below, which closes without a
                // callback.
                onSubmitClick.onSkipClickListener();
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnSubmitClick {

        void onSubmitClickListener(String code);

        void onSkipClickListener();
    }


}
