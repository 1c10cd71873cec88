/*
 * Shows one order's product summary and lets the user pick a refund reason and submit a refund
 * request. Creating the view inflates the layout and binds the views. initView then reads the
 * order number from the arguments, builds a fixed list of six reasons, wires the reason picker and
 * the submit button, and requests the order detail. The picked reason is kept in a field that the
 * submit path checks before posting. A successful submit posts an order event and closes the
 * screen once the confirmation dialog is dismissed.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.ui.fragment.dialog.SingleSelectDialogFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RefundOrderFra extends TitleFragment {


    @BindView(R.id.ivPImage)
    RoundedImageView ivPImage;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvPname)
    TagTextView tvPname;
    @BindView(R.id.tvSkuname)
    TextView tvSkuname;
    @BindView(R.id.tvSkuprice)
    TextView tvSkuprice;
    @BindView(R.id.tvMdPrice)
    TextView tvMdPrice;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llGoodsSp)
    LinearLayout llGoodsSp;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    @BindView(R.id.submitTv)
    TextView submitTv;
    Unbinder unbinder;

    /**
     * Six fixed reason entries, shown by the picker dialog in list order; the dialog returns an
     * index into this list.
     */
    private List<DataListBean> reasons = new ArrayList<DataListBean>();
    private String ordernum;
    /**
     * Stays null until the user picks a reason; orderback uses that to block submission.
     */
    private String reason;
    /**
     * Set only inside the detail request's success callback, from the response's dataobject.
     */
    DataObjectBean orderBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_refund_order, container, false);
        // Views must be bound before initView runs, because initView sets listeners on them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        // The fragment must be created with an arguments bundle holding the order number under
        // "ordernum"; both the detail request and the refund request use it.
        ordernum = getArguments().getString("ordernum");
        // The loop index chooses each label, so list positions 0 to 5 match the switch cases, with
        // the catch-all reason last.
        for (int i = 0; i < 6; i++) {
            DataListBean dataListBean = new DataListBean();
            switch (i) {
                case 0:
                    dataListBean.content = "描述与商品不符";
                    break;
                case 1:
                    dataListBean.content = "质量问题";
                    break;
                case 2:
                    dataListBean.content = "卖家发错货";
                    break;
                case 3:
                    dataListBean.content = "拍错了";
                    break;
                case 4:
                    dataListBean.content = "不喜欢";
                    break;
                case 5:
                    dataListBean.content = "其他原因";
                    break;
            }
            reasons.add(dataListBean);
        }

        llReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleSelectDialogFra().setData(reasons, new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog's position indexes the same list; position 1, for example,
                        // yields the second label, which is both stored for submission and
                        // displayed.
                        reason = reasons.get(position).content;
                        tvReason.setText(reason);
                    }
                }).show(getChildFragmentManager(), "");
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderback();
            }
        });


        // Started after the listeners are set; the views are filled later, when the response
        // arrives.
        myorderdetail();

    }


    //订单详情
    private void myorderdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("ordernum", ordernum);
        mOkHttpHelper.post_json(mContext, Url.myorderdetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderBean = resultBean.dataobject;
                tvSkuname.setText(orderBean.skuname);
                tvAmount.setText("x" + orderBean.amount);
                // Only the value "1" adds a tag beside the product name; null or any other value
                // shows the plain name.
                if (orderBean.sautarky != null && orderBean.sautarky.equals("1")) {
                    //自营
                    tvPname.setContentAndTag(orderBean.pname, "自营");
                } else {
                    tvPname.setText(orderBean.pname);
                }
                GlideUtil.setImag(mContext, orderBean.pimage, ivPImage);

                // ordertype decides the price display. With "0", the type icon and the struck
                // price are hidden and skuprice2 is shown as the price paid. With "1", "2" or "3",
                // a type icon is shown, skuprice2 is struck through and 0.00 is shown as the price
                // paid. A null or unlisted value leaves these views as the layout set them.
                if (orderBean.ordertype != null) {
                    switch (orderBean.ordertype) {
                        case "0":
                            ivType.setVisibility(View.GONE);
                            tvMdPrice.setText("¥" + orderBean.skuprice2);
                            tvSkuprice.setVisibility(View.GONE);
                            break;
                        case "1":
                            //免单
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setImageResource(R.mipmap.ic_miandan);
                            tvSkuprice.setText("¥" + orderBean.skuprice2);
                            tvMdPrice.setText("¥0.00");
                            tvSkuprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            break;
                        case "2":
                        case "3":
                            //抽奖
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setImageResource(R.mipmap.ic_choujiang_tag);
                            tvSkuprice.setText("¥" + orderBean.skuprice2);
                            tvMdPrice.setText("¥0.00");
                            tvSkuprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    //退款申请
    private void orderback() {
        // Submission is refused with a toast until a reason has been picked.
        if (reason == null) {
            ToastUtil.show("请选择退款原因");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // userId comes from the base fragment and is sent with the order number and the reason
        // text.
        params.put("uid", userId);
        params.put("ordernum", ordernum);
        params.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.orderrefund, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // The screen closes only when this dialog is dismissed, through the listener set
                // below.
                NormalDialog materialDialog = new NormalDialog(mContext, "提交成功", "请耐心等待服务商处理", "知道了", "取消", false);
                materialDialog.show();
                materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        act.finishSelf();
                    }
                });
                // The event with code 6 is posted right after the dialog is shown, not on
                // dismissal, so subscribers hear of the refund while the dialog is still open.
                EventBus.getDefault().post(new DoOrderEvent(6));

            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public String getTitleName() {
        return "申请退款";
    }


}
