/*
 * Shows one product passed in through the arguments (image, name, spec, unit price, quantity and a
 * struck-through line total) above a searchable, paged list of products that the server returns
 * for price1 and the search text. Pull-to-refresh and the keyboard search key both restart at page
 * 1. Load-more steps page up to totalPage, and getList either replaces or appends results
 * depending on page. Tapping an item's tvGet opens GoodsDetailAct, while tvChange hands the same
 * arguments to ConfirmMfdFra and closes this screen. While registered on EventBus, from view
 * creation until onDestroy, a DoOrderEvent of type 3 closes the host activity.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.ConfirmGoodsMfdAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on rootView, mContext, act, userId and mOkHttpHelper from TitleFragment, and supplies its
 * title through getTitleName.
 */
public class ConfirmZjnFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNoHint)
    TextView tvNoHint;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * The product strings are read from the arguments once in initView and reused unchanged when
     * tvChange rebuilds the same Bundle.
     */
    private String image;
    private String name;
    /**
     * Paging state shared by getList and the refresh and search listeners. page is 1-based and
     * starts at 1, and totalPage changes only when a response carries a non-null totalPage.
     */
    private int page = 1;
    private int totalPage = 1;
    private String price;
    private String skuName;
    private String num;
    /**
     * price1 goes into every list request and is forwarded to the detail screen, while price2 is
     * only forwarded through tvChange.
     */
    private String price1;
    private String price2;

    /**
     * The adapter's backing list is mutated in place by getList, so list.get(position) in the
     * click handler matches the row that was tapped.
     */
    List<DataListBean> list;
    ConfirmGoodsMfdAdapter adapter;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation and come before initView, because initView reads the bound
        // views at once.
        rootView = inflater.inflate(R.layout.fra_order_confirm_zjn, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Pairs with the unregister in onDestroy, so orderEvent receives events only between view
        // creation and destruction.
        EventBus.getDefault().register(this);

        // getArguments() must be non-null here, and a missing key leaves the matching field null.
        name = getArguments().getString("name");//商品
        image = getArguments().getString("image");//图片
        price = getArguments().getString("price");//商品单价
        price1 = getArguments().getString("price1");
        price2 = getArguments().getString("price2");
        skuName = getArguments().getString("skuName");//商品规格
        num = getArguments().getString("num");
        tvShopName.setText(getArguments().getString("shopName"));

        GlideUtil.setImag(mContext, image, ivImage);
        tvName.setText(name);
        tvSkuPrice.setText(price);
        // The line total is price multiplied by num, for example 10 × 3 gives 30 before get2Str
        // formats it with a ¥ prefix, and the next lines draw it struck through.
        tvPrice.setText("¥" + StringUtil.get2Str(BigDecimalUtils.multiply(price, num)));
        tvSku.setText(skuName);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvNum.setText("X" + num);

        list = new ArrayList<>();
        adapter = new ConfirmGoodsMfdAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Only clicks on a row's tvGet child react; they open the detail screen for that row's
        // pid.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvGet) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price1", price1);
                    bundle.putString("id", list.get(position).pid);
                    ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
                }
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed: the list restarts at page 1 with
                // the current text, and returning true stops default handling, while any other
                // action returns false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the last known page is loaded, for example when totalPage is 3 and
                // page is 3, without sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }

                // page rises before the request, and onError undoes it so that the next load-more
                // asks for the same page again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier stop.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // First load uses page 1 and the still-empty search text.
        getList();

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the incoming arguments; "num" is written twice with the same value, and
                // the later put wins. shopName is read back from tvShopName.
                Bundle bundle=new Bundle();
                bundle.putString("name", name);
                bundle.putString("image", image);
                bundle.putString("num", "" + num);
                bundle.putString("price", price);
                bundle.putString("skuName", skuName);
                bundle.putString("num", num);
                bundle.putString("price1", price1);
                bundle.putString("price2", price2);
                bundle.putString("shopName",tvShopName.getText().toString());
                ActivitySwitcher.startFragment(act,ConfirmMfdFra.class,bundle);
                // Closes this host right after starting ConfirmMfdFra, so that fragment replaces
                // this one instead of stacking on it.
                act.finishSelf();
            }
        });
    }

    private void getList() {
        // Request body: uid from the base fragment, price1, the 1-based page as nowPage, and the
        // current search text as content.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("price1", price1);
        map.put("nowPage", page);
        map.put("content", etContent.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.getpipeiproductList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null totalPage keeps the previous value, while a non-numeric one makes
                // parseInt throw NumberFormatException.
                if (resultBean.totalPage != null)
                    totalPage = Integer.parseInt(resultBean.totalPage);

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 comes from the first load, a refresh or a search, so old rows are dropped
                // first; later pages only append.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null)
                    list.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();

                // llNoData stays hidden in both branches, and an empty result is shown through
                // llNo instead of the list.
                if (list.size() == 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            // A failure stops the spinners and rolls back a page increased by load-more.
            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Delivered on the main thread. Type 3 finishes the host activity, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        if (event.getType() == 3)
            act.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "选购商品";
    }
}
