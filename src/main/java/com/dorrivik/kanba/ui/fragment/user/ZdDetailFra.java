/*
 * Shows one bill entry that arrives in the fragment arguments under the key "bean": ButterKnife
 * binds the views from the inflated layout, and initView then copies the entry's title, time, id
 * and signed amount into them.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

public class ZdDetailFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvObjid)
    TextView tvObjid;
    DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zd_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "账单详情";
    }

    private void initView() {
        // The arguments must hold a DataListBean under "bean"; it is read once, when the view is
        // created.
        bean = (DataListBean) getArguments().getSerializable("bean");
        tvTitle.setText(bean.title);
        tvAdtime.setText(bean.adtime);
        tvObjid.setText(bean.objid);
        // A type of "1" counts as income, so money "20" shows as "+¥20"; any other non-null type
        // gets a minus sign, and a null type leaves the amount text as the layout set it.
        if (bean.type != null) {
            if (bean.type.equals("1")) {
                tvMoney.setText("+¥" + bean.money);
            } else {
                tvMoney.setText("-¥" + bean.money);
            }
        }
    }

}
