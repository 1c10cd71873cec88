/*
 * Shows the user's coupons that can be used for an order amount in a bottom sheet, and reports the
 * one the user taps. onCreateView builds the list and then calls mycouponlist. That method posts
 * the stored uid and the "price" argument. Its success callback skips coupons whose ids appear in
 * the comma-separated "ids" argument and fills the list the adapter already wraps. A tap posts a
 * SelectCouponEvent on the default EventBus and dismisses, so the receiver has to be subscribed on
 * that bus.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.SelectCouponEvent;
import com.dorrivik.kanba.ui.fragment.adapter.SelectCouponAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单选择优惠券：参数 price 为商品金额，ids 为已选用的券(不再列出)，选中后发 SelectCouponEvent
 */
public class CouponListDialogFra extends DialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    Unbinder unbinder;
    /**
     * Shared by the adapter and the network callback. The adapter holds this same list, so
     * appending to it and calling notifyDataSetChanged is enough to show the results.
     */
    List<DataListBean> list = new ArrayList<>();
    SelectCouponAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, and DialogFragment
        // sets it after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_coupon_list, null);
        unbinder = ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(v -> dismiss());
        adapter = new SelectCouponAdapter(list);
        // Adapter positions index straight into list because the adapter wraps that list.
        adapter.setOnItemClickListener((a, v, position) -> {
            EventBus.getDefault().post(new SelectCouponEvent(list.get(position)));
            dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        mycouponlist();
        return view;
    }

    /** 可用于此金额的券 */
    private void mycouponlist() {
        String ids = getArguments().getString("ids");
        // Example: ids "3,7" gives ["3","7"], so coupons with id 3 or 7 are left out. A missing
        // argument excludes nothing.
        List<String> used = ids == null ? new ArrayList<>() : Arrays.asList(ids.split(","));
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
        // Sends state "1", page 1 and a page size of 100, all as strings, so only that first page
        // is requested.
        map.put("state", "1");
        map.put("money", getArguments().getString("price"));
        map.put("nowPage", "1");
        map.put("pageCount", "100");
        OkHttpHelper.getInstance().post_json(getContext(), Url.mycouponlist, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    for (DataListBean bean : resultBean.dataList) {
                        if (!used.contains(bean.id)) {
                            list.add(bean);
                        }
                    }
                }
                // When dataList is null nothing is added, so the list is empty and the no-data
                // label is shown.
                adapter.notifyDataSetChanged();
                tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // On failure the list stays empty and the no-data label keeps the visibility the
            // layout gives it.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, once the dialog window exists. It makes the background
        // transparent, applies the ani_bottom animation style and pins the sheet to the bottom at
        // full screen width.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
