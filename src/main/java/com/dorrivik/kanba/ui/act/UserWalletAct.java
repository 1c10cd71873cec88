/*
 * Shows the user's balance and a paged list of balance records, and reloads both each time the
 * screen resumes. memberinfo fills the balance. getmembermoneylist requests the page held in page
 * and merges the reply into list, which the adapter displays. page and totalPage are shared by the
 * refresh and load-more listener and the request callback. Refresh and resume reset page to 1 so
 * the callback replaces the list, while load more advances page so the callback appends.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.UserZdAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.user.UserTxFra;
import com.dorrivik.kanba.ui.fragment.user.ZdDetailFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的钱包：余额、提现入口、余额明细（分页，点一条看账单详情）
 */
public class UserWalletAct extends BaseFragAct {
    private TextView tvMoney;
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private UserZdAdapter adapter;
    private final List<DataListBean> list = new ArrayList<>();
    /**
     * page is the next page to request, and totalPage is the last page count the server reported.
     * Both start at 1, so load more does nothing but mark no more data until a reply raises
     * totalPage.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_wallet);
        tvMoney = findViewById(R.id.tvMoney);
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.llNoData);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvTx).setOnClickListener(v -> ActivitySwitcher.startFragment(this, UserTxFra.class));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserZdAdapter(this, list);
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The clicked row's bean is passed to the detail page under the key "bean", which
            // requires DataListBean to be Serializable.
            bundle.putSerializable("bean", list.get(position));
            ActivitySwitcher.startFragment(this, ZdDetailFra.class, bundle);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Example: with totalPage 3, pages 2 and 3 are fetched in turn. The next pull only
                // marks no more data and sends no request.
                if (page >= totalPage) {
                    layout.setNoMoreData(true);
                } else {
                    page++;
                    getmembermoneylist();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clearing the no-more-data flag here lets load more work again after the list end
                // was reached earlier.
                page = 1;
                layout.setNoMoreData(false);
                getmembermoneylist();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提现后回来余额与明细都要更新
        memberinfo();
        // Resetting page makes the reply replace the list rather than append to it.
        page = 1;
        getmembermoneylist();
    }

    private void memberinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(this, Url.memberinfo, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The balance text is shown as the server sends it, without formatting.
                tvMoney.setText(bean.dataobject.balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getmembermoneylist() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The page number is sent as a string, for example "2" for page 2.
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(this, Url.getmembermoneylist, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null totalPage keeps the last known count.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // Page 1 replaces the list and any later page appends to it, so a refresh never
                // mixes old rows with new ones.
                if (page == 1) {
                    list.clear();
                }
                if (bean.dataList != null) {
                    list.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty view shows only when the whole list has no rows, not merely the page
                // just received.
                llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Both stop calls end whichever spinner is active, so a failed request does not
                // leave the layout loading. The list is left as it was.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
