/*
 * Cancels a customized order named by the "ordernum" argument: the user picks one of four fixed
 * reasons from a single-select dialog, then submits. The chosen text is kept in reason, which the
 * submit handler checks before posting uid, ordernum and reason. On success it broadcasts a
 * DoDzOrderEvent and closes the hosting activity.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoDzOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SingleSelectDialogFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消定制订单（"ordernum" 参数）：选择原因后提交
 */
public class CancelOrderFra extends TitleFragment {

    /**
     * Reason choices shown in the dialog; each bean carries only its content text.
     */
    private List<DataListBean> reasons = new ArrayList<>();
    private String ordernum;
    /**
     * Null until a reason is picked; a non-null value is what lets submission go ahead.
     */
    private String reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cancel_order, container, false);
        ordernum = getArguments().getString("ordernum");
        for (String s : new String[]{"不想要了", "款式不满意", "价格太高", "其他原因"}) {
            DataListBean bean = new DataListBean();
            bean.content = s;
            reasons.add(bean);
        }
        TextView tvReason = rootView.findViewById(R.id.tvReason);
        rootView.findViewById(R.id.llReason).setOnClickListener(v ->
                new SingleSelectDialogFra().setData(reasons, position -> {
                    reason = reasons.get(position).content;
                    tvReason.setText(reason);
                }).show(getChildFragmentManager(), ""));
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(v -> cancelcustomizedorder());
        return rootView;
    }

    private void cancelcustomizedorder() {
        // Submitting without a pick only shows a toast; no request is sent.
        if (reason == null) {
            ToastUtil.show("请选择取消原因");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ordernum", ordernum);
        map.put("reason", reason);
        mOkHttpHelper.post_json(mContext, Url.cancelcustomizedorder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("订单已取消");
                // The event is posted before finishSelf(), so subscribers hear of the cancellation
                // as this screen closes.
                EventBus.getDefault().post(new DoDzOrderEvent(2));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "取消订单";
    }
}
