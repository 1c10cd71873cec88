/*
 * Shows the after-sale detail of one order and reloads it from the server each time the fragment
 * resumes. onCreateView inflates and binds the views, then initView reads the "ordernum" argument
 * and hooks up the bottom button. onResume calls myorderdetail, which posts the order number and
 * fills the views from the returned dataobject, choosing the state text and the bottom-button
 * label by state code. The label then decides what orderDoEvent does when tapped, so the labels
 * set in onSuccess and the case strings in orderDoEvent must match exactly. orderBean is shared
 * between the fetch callback and the click handler.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 售后订单详情
 */
public class ShOrderDetailFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivPImage)
    RoundedImageView ivPImage;
    @BindView(R.id.tvPname)
    TagTextView tvPname;
    @BindView(R.id.tvSkuname)
    TextView tvSkuname;
    @BindView(R.id.tvSkuprice)
    TextView tvSkuprice;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvBackReason)
    TextView tvBackReason;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.ivState)
    ImageView ivState;
    private String ordernum;
    /**
     * Null until the first successful fetch; the "查看物流" label that leads to reading it is set only
     * in onSuccess, after this is assigned.
     */
    DataObjectBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_sh, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        // The fragment must be started with an arguments Bundle, since getArguments() is
        // dereferenced directly.
        ordernum = getArguments().getString("ordernum");

        // Method reference to this fragment's own onClick, which dispatches by view id.
        tvBottom.setOnClickListener(this::onClick);
    }

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", ordernum);

        mOkHttpHelper.post_json(mContext, Url.myorderdetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                orderBean = bean.dataobject;

                // Hidden first so that states 6, 9 or any unlisted code show no button left over
                // from an earlier fetch; only states 7 and 8 turn it back on.
                tvBottom.setVisibility(View.GONE);
                // A state code outside 6 to 9 matches no case and leaves tvState with its previous
                // text.
                switch (orderBean.state) {
                    case "6":
                        tvState.setText("等待商家审核");
                        break;
                    case "7":
                        tvState.setText("等待买家填写退货信息");
                        tvBottom.setVisibility(View.VISIBLE);
                        tvBottom.setText("填写退款快递单号");
                        break;
                    case "8":
                        tvState.setText("等待卖家确定收货");
                        tvBottom.setVisibility(View.VISIBLE);
                        tvBottom.setText("查看物流");
                        break;
                    case "9":
                        tvState.setText("退款成功");
                        // Only state 9 sets the state image; other states keep whatever image
                        // ivState already holds.
                        ivState.setImageResource(R.mipmap.ic_success_tk);
                        break;
                }
                tvSkuname.setText(orderBean.skuname);
                tvAmount.setText("x" + orderBean.amount);
                // The null check comes first; only "1" shows the name with the extra tag, and
                // anything else shows the plain name.
                if (orderBean.sautarky != null && orderBean.sautarky.equals("1")) {
                    tvPname.setContentAndTag(orderBean.pname, "自营");
                } else {
                    tvPname.setText(orderBean.pname);
                }
                GlideUtil.setImag(mContext, orderBean.pimage, ivPImage);
                tvSkuprice.setText(orderBean.skuprice);

                tvBackReason.setText(orderBean.backreason);
                tvMoney.setText("¥" + orderBean.backmoney);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching here instead of in onCreateView means that returning from a screen this one
        // opened reloads the current state.
        myorderdetail();
    }

    /**
     * type is the button's current label, so each case string must equal a label written in
     * onSuccess.
     */
    private void orderDoEvent(String type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "填写退款快递单号":
                bundle.putString("ordernum", ordernum);
                ActivitySwitcher.startFragment(act, SendGoodsFra.class, bundle);
                break;
            case "查看物流":
                // States below 5 use the first set of logistics fields, and the rest use the
                // second. For example, state "8" gives 8 ≥ 5, so the "2" fields are sent. A
                // non-numeric state makes parseInt throw.
                if (Integer.parseInt(orderBean.state) < 5) {
                    bundle.putString("logisticscode", orderBean.logisticscode1);
                    bundle.putString("logisticsnum", orderBean.logisticsnum1);
                    bundle.putString("logisticstype", orderBean.logisticstype1);
                } else {
                    bundle.putString("logisticscode", orderBean.logisticscode2);
                    bundle.putString("logisticsnum", orderBean.logisticsnum2);
                    bundle.putString("logisticstype", orderBean.logisticstype2);
                }
                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBottom:
                // Passing the visible label ties the action to the state chosen in the last
                // onSuccess.
                orderDoEvent(tvBottom.getText().toString());
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "售后详情";
    }
}
