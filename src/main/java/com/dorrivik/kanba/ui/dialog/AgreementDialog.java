/*
 * Shows a centered, non-cancelable consent dialog whose body text has two tappable spans. Each
 * span opens WebFra through ActivitySwitcher with a title and a URL from Url. The two buttons
 * report the user's choice to the caller's listener. All setup runs in the constructor, so the
 * caller only needs to show the dialog. The context must be an Activity, because the width is read
 * from its window manager.
 */
package com.dorrivik.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.fragment.system.WebFra;

public class AgreementDialog extends Dialog {

    private TextView titleTv, leftTv, rightTv, hintTv;
    private Context context;
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    onRightClickListener onRightClickListener;

    private void setOnRightClickListener(onRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public AgreementDialog(Context context, onRightClickListener onRightClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onRightClickListener = onRightClickListener;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_xy);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Integer math with the multiply first: a 1080-pixel-wide display gives 1080 * 4 / 5 = 864
        // pixels.
        p.width = (d.getWidth() * 4 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(false);
        // With both cancel paths off, the back key and outside taps do nothing, so the user can
        // close the dialog only with one of the two buttons.
        setCancelable(false);
        titleTv = findViewById(R.id.titleTv);
        rightTv = findViewById(R.id.rightTv);
        leftTv = findViewById(R.id.leftTv);
        hintTv = findViewById(R.id.hintTv);
        String text = "您确定该服请您在使用前仔细阅读并同意《用户协议》及《隐私政策》其中的重点条款以为您标注，方便您了解自己的权利。";

        SpannableStringBuilder stringBuild = new SpannableStringBuilder(text);
        // A factor of 1 keeps the text at the view's own size.
        stringBuild.setSpan(new RelativeSizeSpan(1.f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));//设置背景颜色
                // The title and url entries go with the WebFra start request below; the second
                // span builds the same bundle with its own title and Url.YSZC.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");

                bundle.putString("url", Url.ZCXY);
                ActivitySwitcher.startFragment(context, WebFra.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look: both spans draw purple and underlined.
                ds.setColor(Color.parseColor("#7042FF"));
                ds.setUnderlineText(true);
            }
        };


        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));//设置背景颜色
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");

                bundle.putString("url", Url.YSZC);
                ActivitySwitcher.startFragment(context, WebFra.class, bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7042FF"));
                ds.setUnderlineText(true);
            }
        };


        // The offsets are fixed character indices into text. 《 sits at 18 and 》 at 23, so [18, 24)
        // covers 《用户协议》. 《 at 25 and 》 at 30 make [25, 31) cover 《隐私政策》. Any edit to text must
        // move these numbers with it.
        stringBuild.setSpan(clickableSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);      //跳转
        stringBuild.setSpan(clickableSpan2, 25, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);      //跳转

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would open.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());        //跳转必须

        hintTv.setHighlightColor(Color.TRANSPARENT);                        //点击后字体背景

        hintTv.setText(stringBuild);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left dismisses first and then calls back, the reverse of the right button, so
                // the left handler runs while the dialog is already closing.
                dismiss();
                onRightClickListener.onLeftClickListener();
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClickListener.onRightClickListener();
                dismiss();
            }
        });
    }

    /**
     * leftTv calls onLeftClickListener and rightTv calls onRightClickListener.
     */
    public interface onRightClickListener {
        void onLeftClickListener();

        void onRightClickListener();
    }

}
