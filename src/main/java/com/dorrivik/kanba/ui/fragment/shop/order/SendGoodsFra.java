/*
 * Form for shipping one order. It shows the recipient from the order bean passed in the arguments,
 * lets the user pick a carrier and type a tracking number, and posts these to
 * Url.deliverorderlogistics. getkuaidi100 fetches the carrier list once into two lists with
 * matching indexes, logistics and names, so the picker's chosen position maps straight back to a
 * bean. Picking fills logisticstype and logisticscode. Submitting checks these and the tracking
 * field, then on success posts DoShopOrderEvent and DoOrderEvent(2) and closes.
 */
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
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.event.DoShopOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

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

    /**
     * The order being shipped, read from the "bean" argument that OrderSearchResultFra supplies.
     */
    DataListBean orderBean;

    /**
     * Carrier beans, index-aligned with names.
     */
    List<DataListBean> logistics;

    /**
     * Display strings for the picker, built from logistics in the same order.
     */
    List<String> names;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {

        orderBean = (DataListBean) getArguments().getSerializable("bean");

        // Without a bean the recipient labels keep their layout text.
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
        // logisticscode stays null until a carrier is chosen in the picker, so this check blocks
        // submitting before a choice.
        if (logisticscode == null) {
            ToastUtil.show("请选择物流类型");
            return;
        }
        if (TextUtils.isEmpty(etlogisticsnum.getText())) {
            ToastUtil.show("请输入物流编号");
            return;
        }
        // The trimmed text is what gets sent.
        logisticsnum = etlogisticsnum.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", orderBean.ordernum);
        map.put("logisticstype", logisticstype);
        map.put("logisticscode", logisticscode);
        map.put("logisticsnum", logisticsnum);
        mOkHttpHelper.post_json(mContext, Url.deliverorderlogistics, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // 店铺订单列表和订单详情都重新加载
                EventBus.getDefault().post(new DoShopOrderEvent());
                EventBus.getDefault().post(new DoOrderEvent(2));
                // Closes only on success. On error the form stays open with the input kept.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * These three fields are filled by the picker, apart from logisticsnum, which is set at submit
     * time.
     */
    private String logisticscode;
    private String logisticsnum;
    private String logisticstype;

    //获取快递物流信息列表
    private void getkuaidi100() {
        // The request has an empty body; the carrier list does not depend on the order.
        Map<String, String> map = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getkuaidi100, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves both lists empty, so tapping the carrier field only shows
                // a toast.
                if (resultBean.dataList != null) {
                    logistics.addAll(resultBean.dataList);
                    // Appending in the same loop keeps names[i] paired with logistics[i], which
                    // the picker relies on.
                    for (DataListBean bean : logistics) {
                        names.add(bean.logisticstype);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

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

                // names holds the carrier list from getkuaidi100; while it is empty the picker
                // only shows a toast.
                if (ListUtil.isEmpty(names)){
                    ToastUtil.show("暂无物流类型可选");
                    return;
                }
                new SingleChooseDialogFra2().setData("选择物流公司", names, position -> {
                    tvLogisticstype.setText(names.get(position));
                    // Values come from the bean at the chosen index, not from the shown text, so
                    // the code stays paired with its type.
                    logisticstype = logistics.get(position).logisticstype;
                    logisticscode = logistics.get(position).logisticscode;
                }, -1).show(getChildFragmentManager(), "");

                break;

        }
    }
}
