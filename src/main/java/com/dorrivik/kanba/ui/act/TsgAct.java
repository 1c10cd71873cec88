/*
 * Shows a library shelf as a four-column grid filled with 20 empty DataListBean entries. Once the
 * window has focus, the measured height of llBooks, less 20 dp converted by AppUtil.dip2px, is
 * handed to the adapter.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.TsgBookAdapter;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：图书馆页面
 */
public class TsgAct extends BaseFragAct {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvBooks)
    RecyclerView rvBooks;
    @BindView(R.id.llBooks)
    LinearLayout llBooks;

    List<DataListBean> listBeans;
    TsgBookAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tsg);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initView();
    }

    private void initView() {
        rvBooks.setLayoutManager(new GridLayoutManager(mContext, 4));
        listBeans = new ArrayList<>();
        // Twenty placeholder entries; nothing in this class loads real data into them.
        for (int i = 0; i < 20; i++) {
            listBeans.add(new DataListBean());
        }
        adapter = new TsgBookAdapter(listBeans);
        rvBooks.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured height is only reliable after layout, which focus gain follows; this runs
            // again each time focus returns. Example: if llBooks measures 600 and dip2px returns
            // 60, the adapter gets 540.
            int height = llBooks.getMeasuredHeight() - AppUtil.dip2px(mContext, 20);
            adapter.setHeight(height);
        }
    }
}
