package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shipping form: shows the recipient from the order bean and collects a carrier type and tracking
 * number.
 */
public class SendGoodsFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvusername)
    TextView tvusername;
    @BindView(R.id.tvuserphone)
    TextView tvuserphone;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.etlogisticsnum)
    EditText etlogisticsnum;
    @BindView(R.id.tvLogisticstype)
    TextView tvLogisticstype;

    DataListBean orderBean;

    List<DataListBean> logistics;

    List<String> names;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {

        // The "bean" argument is put there by OrderSearchResultFra. A null bean only leaves the
        // recipient fields blank, but a missing argument bundle throws.
        orderBean = (DataListBean) getArguments().getSerializable("bean");

        if (orderBean != null) {

            tvaddress.setText("收货地址：" + orderBean.address);
            tvusername.setText("收件人：" + orderBean.username);
            tvuserphone.setText("联系电话：" + orderBean.userphone);
        }


        tvSubmit.setOnClickListener(this);
        tvLogisticstype.setOnClickListener(this::onClick);

        logistics = new ArrayList<>();
        names = new ArrayList<>();

        getkuaidi100();
    }

    private void deliverorderlogistics() {

        // logisticscode is never assigned in this class, so while that holds this check always
        // stops here.
        if (logisticscode == null) {
            ToastUtil.show("请选择物流类型");
            return;
        }
        // This shows the toast but does not return, so validation falls through to the end either
        // way.
        if (TextUtils.isEmpty(etlogisticsnum.getText())) {
            ToastUtil.show("请输入物流编号");
        }
    }

    /**
     * Carrier selection state; null means no carrier chosen yet.
     */
    private String logisticscode;
    private String logisticsnum;
    private String logisticstype;

    //获取快递物流信息列表
    private void getkuaidi100() {
        Map<String, String> map = new HashMap<>();


    }

    @Override
    public String getTitleName() {
        return "邮寄";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvSubmit:

                deliverorderlogistics();
                break;

            case R.id.tvLogisticstype:

                // names holds the carrier list that getkuaidi100 should fill; while it is empty
                // the picker only shows a toast.
                if (ListUtil.isEmpty(names)){
                    ToastUtil.show("暂无物流类型可选");
                    return;
                }

                break;

        }
    }
}
