/*
 * Shows the order number and profit passed as intent extras, and closes when either the back
 * button or the done button is pressed.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;

/**
 * 支付成功：订单号(orderNum)和本单利润(lirunmoney)
 */
public class PaySuccessAct extends BaseFragAct {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvLirun)
    TextView tvLirun;
    @BindView(R.id.tvDone)
    TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_success);
        ButterKnife.bind(this);
        // Either extra may be absent. When StringUtil.isNoEmpty rejects a value, its label keeps
        // the text from the layout.
        String orderNum = getIntent().getStringExtra("orderNum");
        String lirunmoney = getIntent().getStringExtra("lirunmoney");
        // 微信支付的回调不带订单号
        if (StringUtil.isNoEmpty(orderNum)) {
            tvOrderNum.setText("订单编号：" + orderNum);
        }
        if (StringUtil.isNoEmpty(lirunmoney)) {
            // The amount is shown as sent, after a ¥ sign, with no number formatting.
            tvLirun.setText("本单利润：¥" + lirunmoney);
        }
        // Both buttons only finish the activity; nothing is returned to the caller.
        ivBack.setOnClickListener(v -> finish());
        tvDone.setOnClickListener(v -> finish());
    }
}
