/*
 * Shows a free-item offer: the top card is filled from arguments (shop, image, name, sku, unit
 * price, quantity) with a struck-through total, and below it is a searchable, paged list of
 * products from Url.getpipeiproductList. page and totalPage are shared by the search box,
 * pull-to-refresh and load-more, which all go through getList(). getList() replaces the list when
 * page is 1 and appends otherwise. Tapping a child view in a product row opens that product's
 * detail with the incoming "price2" passed on as "price4".
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.ConfirmGoodsBuyAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 免费得：同 ConfirmZjnFra 的商品参数，列出可购买的商品，购买时带 price2 作为 price4 进入商品详情
 */
public class ConfirmMfdFra extends TitleFragment {

    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * Page to request next; reset to 1 by search and refresh, raised by load-more.
     */
    private int page = 1;
    /**
     * Last page count reported by the server; it stays 1 until a response carries totalPage, so
     * load-more does nothing before the first success.
     */
    private int totalPage = 1;
    List<DataListBean> list = new ArrayList<>();
    ConfirmGoodsBuyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fra_order_confirm_zjn layout; its tvChange view is hidden below.
        rootView = inflater.inflate(R.layout.fra_order_confirm_zjn, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        String price = args.getString("price"), num = args.getString("num");
        tvShopName.setText(args.getString("shopName"));
        GlideUtil.setImag(mContext, args.getString("image"), ivImage);
        tvName.setText(args.getString("name"));
        tvSku.setText(args.getString("skuName"));
        tvSkuPrice.setText(price);
        tvNum.setText("X" + num);
        // The total is unit price times quantity, computed by BigDecimalUtils on the two strings
        // (e.g. "12.5" and "2" give 25), then passed through StringUtil.get2Str and prefixed with
        // ¥; the strike-through flag draws a line across it.
        tvPrice.setText("¥" + StringUtil.get2Str(BigDecimalUtils.multiply(price, num)));
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvChange.setVisibility(View.GONE);

        adapter = new ConfirmGoodsBuyAdapter(list);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).pid);
            // price2 is read from the arguments at click time and forwarded unchanged under the
            // key price4.
            bundle.putString("price4", args.getString("price2"));
            ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so default handling still runs; only the search
            // key restarts from page 1 with the current text.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            page = 1;
            getList();
            return true;
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At or past the last page, e.g. page 3 of 3, no request is made and the footer
                // switches to no-more-data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
        return rootView;
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nowPage", page);
        // The current search text goes with every page, so paging after a search keeps the same
        // filter; an empty box sends an empty string.
        map.put("content", etContent.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.getpipeiproductList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both finish calls run on every success and error, whichever gesture started the
                // request, so neither indicator is left spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // The list is cleared only when the reply arrives, so old rows stay visible while
                // page 1 loads.
                if (page == 1) {
                    list.clear();
                }
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // llNo is the empty-state view, shown whenever the list has no rows after the
                // update.
                llNo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "免费得";
    }
}
