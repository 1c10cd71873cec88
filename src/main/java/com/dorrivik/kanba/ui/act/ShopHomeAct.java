/*
 * Shows a shop back-office dashboard. onCreate sets the layout, binds the view fields with
 * ButterKnife, makes the status bar transparent and points every clickable view at this one
 * listener. Each time the screen resumes, it posts the current userId to Url.teacherinfo and
 * copies the returned DataObjectBean fields into the header, statistics, money and order-count
 * views. onClick sends each tapped view to an activity or a fragment screen through
 * ActivitySwitcher. For the order screens it passes a "position" int that selects which tab opens
 * first.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.kanba.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopOrderFra;
import com.dorrivik.kanba.ui.fragment.shop.order.ShopTkshOrderFra;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 店铺后台
 */
public class ShopHomeAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    /**
     * Shows snum1 after the "粉丝：" label, while tvNum1 shows the same snum1 value without a label.
     */
    @BindView(R.id.tvZbfs)
    TextView tvZbfs;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    /**
     * Shows snum3 with "%" appended, so a value of "35" is displayed as "35%".
     */
    @BindView(R.id.tvnum3)
    TextView tvnum3;
    @BindView(R.id.tvnum2)
    TextView tvnum2;
    @BindView(R.id.tvQb)
    TextView tvQb;
    @BindView(R.id.tvdaymoney)
    TextView tvdaymoney;
    @BindView(R.id.tvstaymoney)
    TextView tvstaymoney;
    @BindView(R.id.tvbalance2)
    TextView tvbalance2;
    @BindView(R.id.tvGoodsManager)
    TextView tvGoodsManager;
    @BindView(R.id.tvAddGoods)
    TextView tvAddGoods;
    @BindView(R.id.tvSppj)
    TextView tvSppj;
    @BindView(R.id.tvDfh)
    TextView tvDfh;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvDcl)
    TextView tvDcl;
    @BindView(R.id.tvCount4)
    TextView tvCount4;
    @BindView(R.id.tvJxz)
    TextView tvJxz;
    @BindView(R.id.tvCount5)
    TextView tvCount5;
    @BindView(R.id.tvYtk)
    TextView tvYtk;
    @BindView(R.id.llYws)
    LinearLayout llYws;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_home);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding has to come after setContentView, because the views are looked up in the window
        // that layout fills, and before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        // mImmersionBar is declared in BaseFragAct. The transparent status bar is configured first
        // and then applied by init.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        llUserInfo.setOnClickListener(this);
        tvAddGoods.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tvGoodsManager.setOnClickListener(this);
        tvSppj.setOnClickListener(this);
        tvDfh.setOnClickListener(this);
        // tvDfk has no bound field, so it is found directly by id; its clicks still reach the
        // R.id.tvDfk case in onClick.
        findViewById(R.id.tvDfk).setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvDcl.setOnClickListener(this);
        tvJxz.setOnClickListener(this);
        tvYtk.setOnClickListener(this);
        tvQb.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs in onResume rather than onCreate, so the counts and balances refresh
        // every time the user comes back from the order, goods or wallet screens this one opens.
        teacherinfo();
    }

    private void getmyshopdetail() {
    }

    private void teacherinfo() {
        // The request body carries only the user id, under the key "uid".
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.teacherinfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // All fields shown below come from this one dataobject of the parsed ResultBean.
                DataObjectBean bean = resultBean.dataobject;
                GlideUtil.setImag(mContext, bean.slogo, ivIcon);
                tvNickname.setText(bean.sname);
                tvZbfs.setText("粉丝：" + bean.snum1);
                tvNum1.setText(bean.snum1);
                tvnum2.setText(bean.snum2);
                tvnum3.setText(bean.snum3 + "%");
                tvdaymoney.setText(bean.money1);
                tvstaymoney.setText(bean.money2);
                tvbalance2.setText(bean.balance);
                tvCount2.setText(bean.count2);
                tvCount3.setText(bean.count3);
                tvCount4.setText(bean.count4);
                tvCount5.setText(bean.count5);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made for every click, but only the order cases put anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llUserInfo:
                ActivitySwitcher.start(this, UserHomeAct.class);
                break;
            case R.id.tvGoodsManager:
                ActivitySwitcher.startFragment(this, GoodsManagerFra.class);
                break;
            case R.id.tvAddGoods:
                ActivitySwitcher.startFragment(this, AddGoodsFra.class);
                break;
            case R.id.tvSppj://商品评价
                break;
            case R.id.tvDfh://待发货
                // ShopOrderFra tabs are chosen by "position": tvDfk sends 1, tvDfh sends 2 and
                // tvDsh sends 3. tvAllOrder opens ShopOrderFra without a bundle.
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(this, ShopOrderFra.class, bundle);
                break;
            case R.id.tvDfk:
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(this, ShopOrderFra.class, bundle);
                break;
            case R.id.tvDsh://待收货
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(this, ShopOrderFra.class, bundle);
                break;
            case R.id.tvAllOrder://全部订单
                ActivitySwitcher.startFragment(this, ShopOrderFra.class);
                break;
            case R.id.tvDcl:
                // ShopTkshOrderFra uses the same 1–3 "position" numbering: tvDcl sends 1, tvJxz
                // sends 2 and tvYtk sends 3.
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            case R.id.tvJxz:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            case R.id.tvYtk:
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            case R.id.tvQb:
                // The wallet text view opens the wallet activity directly; no extras are passed.
                ActivitySwitcher.start(this, UserWalletAct.class);
                break;
        }
    }

}
