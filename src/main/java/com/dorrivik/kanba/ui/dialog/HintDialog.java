/*
 * A general two-button prompt: the caller supplies the message and both button labels, and each
 * button reports to OnClick before dismissing. HintDialog_ViewBinding can also fill the @BindView
 * fields. The constructor looks up hintTv, leftTv and rightTv itself by id. Only the binding class
 * assigns titleTv.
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

import butterknife.BindView;

import com.dorrivik.kanba.R;

public class HintDialog extends Dialog {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.leftTv)
    TextView leftTv;

    @BindView(R.id.rightTv)
    TextView rightTv;

    @BindView(R.id.hintTv)
    TextView hintTv;

    private Context context;
    OnClick onClick;

    /**
     * The context must be an Activity. The width is 4/5 of its display, so 720 pixels becomes 576.
     */
    public HintDialog(Context context, String message, String leftText, String rightText,
                      OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick = onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_normal);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        // The dialog is not cancelable, so the user must pick left or right, and one of the two
        // callbacks fires before it closes.
        setCancelable(false);
        leftTv = findViewById(R.id.leftTv);
        rightTv = findViewById(R.id.rightTv);
        hintTv = findViewById(R.id.hintTv);

        hintTv.setText(message);

        leftTv.setText(leftText);
        rightTv.setText(rightText);

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onRightClickListener();
                dismiss();
            }
        });

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClick.onLeftClickListener();
                dismiss();
            }
        });

    }

    /**
     * Declared right-then-left; rightTv maps to onRightClickListener and leftTv to
     * onLeftClickListener.
     */
    public interface OnClick {

        void onRightClickListener();
        void onLeftClickListener();

    }

}
