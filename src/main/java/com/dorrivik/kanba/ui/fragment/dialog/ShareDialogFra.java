/*
 * Presents a bottom share sheet with an optional preview image and three actions plus cancel. Both
 * WeChat buttons go through shareWx, each with a different scene, and share AppConsts.ShareUrl as
 * a webpage titled with the app name. The copy action puts the same link on the clipboard. Every
 * click reaching onClick dismisses the sheet afterwards, whether or not a share was sent.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享弹出框：把 AppConsts.ShareUrl（描述 AppConsts.SHAREDES）分享到微信好友、朋友圈，或复制链接
 */
public class ShareDialogFra extends DialogFragment implements View.OnClickListener {

    /**
     * Stays null unless setImageUrl is called before the view is created.
     */
    private String imageUrl;

    // 分享内容的图片，显示在弹框顶部
    public ShareDialogFra setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_share, null);
        ImageView ivImage = frView.findViewById(R.id.ivImage);
        // With no image URL, the image view is set to GONE so it takes no space, rather than
        // showing an empty box.
        if (StringUtil.isNoEmpty(imageUrl)) {
            GlideUtil.setImag(getContext(), imageUrl, ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        frView.findViewById(R.id.llWx).setOnClickListener(this);
        frView.findViewById(R.id.llPyq).setOnClickListener(this);
        frView.findViewById(R.id.llCopy).setOnClickListener(this);
        frView.findViewById(R.id.tvCancel).setOnClickListener(this);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the four views wired in onCreateView reach here. tvCancel matches no case and falls
        // through to dismiss.
        switch (v.getId()) {
            case R.id.llWx:
                shareWx(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.llPyq:
                shareWx(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.llCopy:
                // "share" is only the clip's label; the copied text is the share link alone.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("share", AppConsts.ShareUrl));
                ToastUtil.show("链接已复制");
                break;
        }
        // Reached for every case, so the sheet closes even when shareWx returned early because
        // WeChat is not installed.
        dismiss();
    }

    /**
     * scene chooses the destination: WXSceneSession sends to a chat and WXSceneTimeline posts to
     * Moments. The method shows a toast and returns without sending when WeChat is not installed.
     */
    private void shareWx(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = AppConsts.ShareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getString(R.string.app_name);
        msg.description = AppConsts.SHAREDES;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so requests made in
        // different milliseconds carry different tags.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
