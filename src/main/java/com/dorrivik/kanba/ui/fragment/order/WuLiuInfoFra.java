/*
 * Shows the tracking history of one shipment. The carrier name, carrier code and tracking number
 * come from the fragment arguments. The name and number are displayed at once, and the number can
 * be copied to the clipboard. The code and number are then posted once to the tracking endpoint.
 * Any returned trace entries are appended to the list behind the recycler in reversed order, and
 * the panels are switched from the no-data view to the info view.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.WuLiuAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

//物流信息界面
public class WuLiuInfoFra extends TitleFragment {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressNo)
    TextView tvExpressNo;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    private WuLiuAdapter adapter;
    /**
     * Shown as the carrier name in tvExpressName and never sent to the server.
     */
    private String logisticstype;
    /**
     * Sent together with logisticsnum as the two keys of the tracking request.
     */
    private String logisticscode;//物流公司代码
    private String logisticsnum;//物流单号
    private List<DataListBean> list;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu, container, false);
        // Binding must happen before initView, because initView writes to every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // getArguments() must be non-null here; a missing key yields null, and the number line
        // then reads the prefix followed by "null".
        logisticsnum = getArguments().getString("logisticsnum");
        logisticscode = getArguments().getString("logisticscode");
        logisticstype = getArguments().getString("logisticstype");

        tvExpressName.setText(logisticstype);
        tvExpressNo.setText("物流单号：" + logisticsnum);

        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bare number, without the label prefix shown in tvExpressNo.
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", logisticsnum));
                ToastUtil.show("复制成功！");
            }
        });

        // Runs once per view creation; a recreated view starts with a new empty list and fetches
        // again.
        getOrderTracesByJson();

    }

    //物流信息
    public void getOrderTracesByJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("logisticscode", logisticscode);
        map.put("logisticsnum", logisticsnum);

        mOkHttpHelper.post_json(mContext, Url.lookwuliu, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Returns early when the view is already gone, so the bound fields cleared by
                // unbind are not touched.
                if (getView() == null) return;
                if (!ListUtil.isEmpty(result.dataList)) {
                    llNoData.setVisibility(View.GONE);
                    list.addAll(result.dataList);
                    // Reverses the whole list after appending; a reply of [A, B, C] is shown as C,
                    // B, A.
                    Collections.reverse(list);
                    llInfo.setVisibility(View.VISIBLE);
                }
                // Called even for an empty reply; the no-data panel then keeps whatever visibility
                // the layout gave it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; answers arriving after this point are dropped.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "物流信息";
    }
}
