/*
 * Lets the user enter shipping details for returning an order's goods: pick a carrier from a
 * server-supplied list, type a tracking number, and submit. initView reads the order number,
 * routes both clickable views to the shared onClick, and starts two requests. One request shows
 * the recipient's name, phone and address; the other fills the carrier lists. The carrier picker
 * and the submit step read the fields these requests fill, and a successful submit posts an order
 * event and closes the screen.
 */
package com.dorrivik.kanba.ui.fragment.order;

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
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SendGoodsFra extends TitleFragment implements View.OnClickListener {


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
    Unbinder unbinder;
    /**
     * Carrier entries from the server; names holds their display names at the same positions, so
     * one picker index selects from both lists.
     */
    List<DataListBean> logistics;
    List<String> names;
    /**
     * Both stay null until a carrier is picked; the submit check tests only the code.
     */
    private String logisticstype, logisticscode;

    /**
     * Passed to the picker dialog along with the names.
     */
    private int choosePoi = -1;

    private String ordernum;

    DataListBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        // The fragment must be created with an "ordernum" argument; both the detail request and
        // the submit request send it.
        ordernum = getArguments().getString("ordernum");

        logistics = new ArrayList<>();
        names = new ArrayList<>();
        tvSubmit.setOnClickListener(this);
        // Both views reach the same onClick, which switches on the view ID.
        tvLogisticstype.setOnClickListener(this::onClick);


        // Loads the shop's return address and the carrier list.
        myorderdetail();
        getkuaidi100();
    }


    //订单详情
    private void myorderdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.myorderdetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                DataObjectBean dataObjectBean = resultBean.dataobject;
                // A null dataobject leaves all three recipient lines empty; otherwise the four
                // address parts are joined after the label with no separator.
                if (dataObjectBean != null) {
                    //收货信息
                    tvaddress.setText("收货地址：" + dataObjectBean.sprovince + dataObjectBean.scity + dataObjectBean.sarea + dataObjectBean.saddress);
                    tvusername.setText("收件人：" + dataObjectBean.sname);
                    tvuserphone.setText("联系电话：" + dataObjectBean.sphone);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getkuaidi100() {
        // The carrier request sends no parameters.
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getkuaidi100, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves both lists empty, so a later tap on the carrier field
                // shows a toast instead of the dialog.
                if (resultBean.dataList != null) {
                    logistics.addAll(resultBean.dataList);
                    // names is filled in the same order as logistics; three carriers, for example,
                    // give names at positions 0, 1 and 2 that match them.
                    for (int i = 0; i < logistics.size(); i++) {
                        names.add(logistics.get(i).logisticstype);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void orderbacklogistics() {
        // The carrier is checked before the tracking number, so when neither is given only the
        // carrier toast appears.
        if (logisticscode == null) {
            ToastUtil.show("请选择物流类型");
            return;
        }
        if (TextUtils.isEmpty(etlogisticsnum.getText())) {
            ToastUtil.show("请输入物流编号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("ordernum", ordernum);
        params.put("logisticstype", logisticstype);
        params.put("logisticscode", logisticscode);
        params.put("logisticsnum", etlogisticsnum.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.orderrefundsend, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The event with code 8 is posted before the screen closes, so subscribers learn
                // of the shipment.
                EventBus.getDefault().post(new DoOrderEvent(8));
                act.finishSelf();
            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogisticstype:
                //选择物流
                if (ListUtil.isEmpty(names)) {
                    ToastUtil.show("暂无物流类型可选");
                    return;
                }
                new SingleChooseDialogFra2().setData("选择物流公司", names,
                        new SingleChooseDialogFra2.OnItemClick() {
                            @Override
                            public void onItemClick(int position) {
                                // One position indexes both lists: picking position 1 shows
                                // names[1] and stores the type and code from logistics[1].
                                tvLogisticstype.setText(names.get(position));
                                logisticstype = logistics.get(position).logisticstype;
                                logisticscode = logistics.get(position).logisticscode;
                            }
                        }, choosePoi).show(getChildFragmentManager(), "");

                break;
            case R.id.tvSubmit:
                orderbacklogistics();
                break;
        }
    }


    @Override
    public String getTitleName() {
        return "邮寄";
    }


}
