/*
 * Claim screen for unclaimed blind-box prizes. It loads the same record list as the history screen
 * but with state "0", shows the default shipping address, and submits one order for delivery.
 * createAdapter also serves as view setup: it wires the address row and submit button and starts
 * the address request. An address picked in AddressListFra replaces the default through
 * onActivityResult. Submitting needs a non-empty prize list and an address id, and success closes
 * the screen.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.adapter.ConfirmMhGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.user.AddressListFra;
import com.dorrivik.kanba.ui.fragment.user.PageListFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 领取奖品：未领取的盲盒奖品与收货地址，确认后下单寄出
 */
public class ConfirmQpFra extends PageListFra implements View.OnClickListener {
    private TextView tvUserName, tvAddress;
    /**
     * Id of the address to ship to. It stays null until the default loads or the user picks one,
     * and submit is refused while it is empty.
     */
    private String addressid;

    @Override
    public String getTitleName() {
        return "领取奖品";
    }

    @Override
    protected int layout() {
        return R.layout.fra_confirm_qp;
    }

    @Override
    protected String url() {
        return Url.myblindboxorderlist;
    }

    @Override
    protected void params(Map<String, Object> map) {
        // Adds state "0" to the parameters of the list request.
        map.put("state", "0");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // These lookups rely on rootView already holding the fra_confirm_qp layout when
        // createAdapter is called.
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        rootView.findViewById(R.id.llAddress).setOnClickListener(this);
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(this);
        getAddressList();
        return new ConfirmMhGoodsAdapter(list);
    }

    /** 默认收货地址 */
    private void getAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.myAddressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A null dataList leaves the address fields unset.
                if (bean.dataList != null) {
                    for (DataListBean address : bean.dataList) {
                        // Every address with state "1" is applied in turn, so if several match,
                        // the last one in the list is the one shown and used.
                        if ("1".equals(address.state)) {
                            setAddress(address);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setAddress(DataListBean address) {
        tvUserName.setText(address.name + "  " + address.phone);
        // Region and detail are joined with no separator.
        tvAddress.setText(address.address + address.addressdetail);
        addressid = address.addressid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the chosen address as the serializable extra "data". Any other
        // result code keeps the current address.
        if (resultCode == 2) {
            setAddress((DataListBean) data.getSerializableExtra("data"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llAddress) {
            Bundle bundle = new Bundle();
            // isSelect true opens the address list in picking mode, and request code 2 is passed
            // with it.
            bundle.putBoolean("isSelect", true);
            ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 2);
        } else if (list.isEmpty()) {
            ToastUtil.show("暂无可领取的奖品");
        } else if (StringUtil.isEmpty(addressid)) {
            ToastUtil.show("请选择收货地址");
        } else {
            addspecialareaorder();
        }
    }

    /** 领取全部未领取的奖品 */
    private void addspecialareaorder() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addressid", addressid);
        // The request carries no prize ids; only uid and addressid are sent.
        mOkHttpHelper.post_json(mContext, Url.addspecialareaorder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("领取成功，请等待发货");
                // finishSelf closes this screen once the server accepts the claim.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
