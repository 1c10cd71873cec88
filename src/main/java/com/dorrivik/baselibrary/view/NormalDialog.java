/*
 * Builds a two-button confirm dialog from strings passed to the constructor, binding them to the
 * dialog_normal layout only when the dialog is first created. The click callback is held in a
 * field and read at click time, so setOnButtonClickListener can be chained after construction,
 * before or after show.
 */
package com.dorrivik.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dorrivik.kanba.R;

/**
 * Confirm dialog: title, content, a left (cancel) and a right (confirm) button. Either button
 * dismisses it; cancelable also allows back and outside touch.
 */
public class NormalDialog extends Dialog {

    private final String title, content, rightText, leftText;
    private OnButtonClick onButtonClick;

    public NormalDialog(Context context, String title, String content, String rightText, String leftText, boolean cancelable) {
        super(context);
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.leftText = leftText;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public NormalDialog setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDialogContent)).setText(content);
        TextView tvLeft = findViewById(R.id.tvDialogLeft);
        TextView tvRight = findViewById(R.id.tvDialogRight);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(v -> {
            // Dismisses before running the callback, so the dialog is already closing when the
            // callback runs; with a null callback the tap just closes it.
            dismiss();
            if (onButtonClick != null) onButtonClick.OnLeftClick();
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) onButtonClick.OnRightClick();
        });
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
