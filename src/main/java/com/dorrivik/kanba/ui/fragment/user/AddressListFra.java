/*
 * Lists the user's shipping addresses and lets the user add, edit and delete them. When the
 * fragment is opened with isSelect, tapping a row hands that address back to the caller. The list
 * is reloaded from the server on every onResume, so returning from AddAddressFra shows the current
 * state, and a confirmed delete triggers the same reload. The adapter and all click handlers share
 * the one list field, and only myAddressList refills it.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 收货地址：列表、新增、编辑、删除；isSelect 时点击地址以 resultCode 2 返回 data
 */
public class AddressListFra extends TitleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Backing list shared by the adapter and the click handlers. Positions reported by the adapter
     * index into it directly.
     */
    List<DataListBean> list = new ArrayList<>();
    BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_address, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // The address line joins area and detail with no separator. Example: address "City
                // A" and detail "No. 5" show as "City ANo. 5".
                helper.setText(R.id.tvName, item.name)
                        .setText(R.id.tvPhone, item.phone)
                        .setText(R.id.tvAddress, item.address + item.addressdetail)
                        .addOnClickListener(R.id.tvEdit, R.id.tvDelete);
                // The default tag appears only when state is exactly "1".
                helper.getView(R.id.tvDefault).setVisibility("1".equals(item.state) ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Outside select mode a row tap does nothing; only the edit and delete buttons act.
            if (isSelect()) {
                Intent intent = new Intent();
                intent.putExtra("data", list.get(position));
                // The result code is 2, not RESULT_OK, so the caller must check for 2 before
                // reading the "data" extra.
                act.setResult(2, intent);
                act.finishSelf();
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tvEdit) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(position));
                ActivitySwitcher.startFragment(act, AddAddressFra.class, bundle);
            } else {
                new NormalDialog(mContext, "提示", "确定删除该收货地址吗？", "删除", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }

                            @Override
                            public void OnRightClick() {
                                // Only the right button sends the delete; the left button's
                                // handler does nothing.
                                deleteAddress(list.get(position).addressid);
                            }
                        }).show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        tvAdd.setOnClickListener(v -> ActivitySwitcher.startFragment(act, AddAddressFra.class));
        return rootView;
    }

    @Override
    public void onResume() {
        // onResume also runs on first display, so this call doubles as the initial load;
        // onCreateView does not fetch on its own.
        super.onResume();
        // 新增、编辑后回来重新加载
        myAddressList();
    }

    private void myAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.myAddressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Replaces the whole list. A null dataList leaves it empty, which shows the
                // no-data view.
                list.clear();
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void deleteAddress(String addressid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addressid", addressid);
        mOkHttpHelper.post_json(mContext, Url.deleteAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // After a delete the list is fetched again from the server instead of removing the
                // row locally.
                myAddressList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return isSelect() ? "选择收货地址" : "收货地址";
    }

    /** 从确认订单打开时为选择地址 */
    private boolean isSelect() {
        // Missing arguments or a missing flag both mean normal management mode.
        return getArguments() != null && getArguments().getBoolean("isSelect");
    }
}
