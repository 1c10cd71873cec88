/*
 * Hosts one fragment under a shared title bar. The fragment's class name and arguments arrive as
 * intent extras, and the fragment is created on first launch or looked up again after recreation.
 * The bar is then set up from whichever optional interfaces the fragment implements: title, right
 * text button or right image button. The back button finishes the activity, and activity results
 * are passed on to the hosted fragment.
 */
package com.dorrivik.baselibrary.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;

/**
 * 带标题栏的 Fragment 容器，由 ActivitySwitcher.startFragment 打开
 */
public class NaviActivity extends BaseFragAct {
    /**
     * Extra key for the fragment's fully qualified class name, which Fragment.instantiate uses to
     * create it.
     */
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    public View naviBar;
    public TextView titleTv;
    public TextView right;
    public ImageView img;
    private Fragment fragment;

    /** 标题栏右侧图片按钮 */
    public interface NaviRigthImageListener {
        int rightImg();

        void onRightClicked(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navi);
        naviBar = findViewById(R.id.navi_bar);
        titleTv = findViewById(R.id.navi_title);
        right = findViewById(R.id.navi_right);
        img = findViewById(R.id.navi_img);
        findViewById(R.id.navi_back).setOnClickListener(v -> finishSelf());

        // On recreation the fragment manager has already restored the fragment into the container,
        // so adding a new one here would put a second copy there.
        if (savedInstanceState == null) {
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT),
                    getIntent().getBundleExtra(BUNDLE));
            getSupportFragmentManager().beginTransaction().add(R.id.navi_container, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.navi_container);
        }

        if (fragment instanceof TitleFragment) {
            titleTv.setText(((TitleFragment) fragment).getTitleName());
        }
        // A fragment may implement both right-side interfaces; each one fills its own view, the
        // text button or the image.
        if (fragment instanceof NaviRightListener) {
            NaviRightListener l = (NaviRightListener) fragment;
            if (l.rightText() != 0) {
                right.setText(l.rightText());
                right.setVisibility(View.VISIBLE);
                right.setOnClickListener(l::onRightClicked);
            }
        }
        // rightImg() goes straight to setImageResource with no zero check, so an implementer must
        // return a real drawable resource id.
        if (fragment instanceof NaviRigthImageListener) {
            NaviRigthImageListener l = (NaviRigthImageListener) fragment;
            img.setImageResource(l.rightImg());
            img.setVisibility(View.VISIBLE);
            img.setOnClickListener(l::onRightClicked);
        }
    }

    /** 隐藏标题栏 */
    public void hindNaviBar() {
        naviBar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 以本 Activity 发起的请求，结果交给其中的 Fragment
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
