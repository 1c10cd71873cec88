/*
 * Shows one shop, whose id arrives in the launching intent under "id". The id is shared with a
 * goods tab and a user-review tab in a view pager, and is sent with the user id to load the
 * header: name, logo, two figures and follow state. Clicks from the header, the follow label and
 * the toolbar all reach one onClick, which opens the shop info screen, opens the in-shop search or
 * toggles following. The follow label's text doubles as the follow state: the detail response sets
 * it and each successful follow call flips it.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.shop.ShopCommentFra;
import com.dorrivik.kanba.ui.fragment.shop.ShopGoodsFra;
import com.dorrivik.kanba.ui.fragment.shop.ShopGoodsSearchFra;
import com.dorrivik.kanba.ui.view.ShopToolbar;
import com.dorrivik.kanba.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 店铺详情
 */
public class ShopDetailAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivSlogo)
    CircleImageView ivSlogo;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.llShopInfo)
    LinearLayout llShopInfo;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.toolbar)
    ShopToolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order matters: index 0 is the goods fragment and index 1 the review fragment, matching the
     * titles array passed to the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Shop id from the intent, sent as "sid" in both requests and passed on to the fragments and
     * to the screens opened from here.
     */
    private String id;
    DataObjectBean shopBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        String[] mTitles = {"图书", "用户评价"};

        // Both fragments receive the same Bundle instance holding the id.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ShopGoodsFra shopGoodsFra = new ShopGoodsFra();
        shopGoodsFra.setArguments(bundle);
        ShopCommentFra shopCommentFra = new ShopCommentFra();
        shopCommentFra.setArguments(bundle);
        fragments.add(shopGoodsFra);
        fragments.add(shopCommentFra);

        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // The toolbar gets this activity as its listener; the ivBack and ivSearch ids handled in
        // onClick are not bound in this class.
        toolbar.setClickListener(this);

        llShopInfo.setOnClickListener(this::onClick);
        tvAttend.setOnClickListener(this::onClick);

        // Called after the pager and listeners are set up, so the tabs appear before the header
        // data arrives.
        getshopdetail();
    }


    /**
     * 获取店铺详情
     */
    private void getshopdetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("sid", id);
        mOkHttpHelper.post_json(mContext, Url.getshopdetail, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataobject != null) {
                    shopBean = resultBean.dataobject;
                    tvSname.setText(shopBean.sname);
                    tvNum1.setText(shopBean.num1);
                    GlideUtil.setImag(mContext, shopBean.slogo, ivSlogo);
                    // num3 is shown with a percent sign appended, so 98 is displayed as "98%".
                    tvNum3.setText(shopBean.num3 + "%");
                    // Only the exact value "1" counts as followed; null or any other value shows
                    // the plain follow label.
                    if (shopBean.isfollow != null && shopBean.isfollow.equals("1")) {
                        tvAttend.setText("已关注");
                    } else {
                        tvAttend.setText("关注");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 店铺关注解除关注
     */
    private void shopfollow() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("sid", id);
        mOkHttpHelper.post_json(mContext, Url.shopfollow, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response body is not read; the label flips between its two texts and relies
                // on getshopdetail having set it from isfollow.
                if (tvAttend.getText().toString().equals("已关注")) {
                    tvAttend.setText("关注");
                } else {
                    tvAttend.setText("已关注");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // A fresh bundle is made on every click; only the search and shop-info cases fill it, each
        // under its own key ("sid" or "id").
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearch:
                bundle.putString("sid", id);
                ActivitySwitcher.startFragment(this, ShopGoodsSearchFra.class, bundle);
                break;
            case R.id.llShopInfo:
                bundle.putString("id", id);
                ActivitySwitcher.start(this, ShopInfoAct.class, bundle);
                break;
            case R.id.tvAttend:
                // The follow request is sent only when CommentUtil.isLogin returns true.
                if (CommentUtil.isLogin(mContext)) {
                    shopfollow();
                }
                break;
            default:
                break;
        }
    }

}
