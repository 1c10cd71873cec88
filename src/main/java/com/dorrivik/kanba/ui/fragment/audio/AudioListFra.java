/*
 * Shows a paged, pull-to-refresh list whose title depends on the "type" argument, and opens
 * ZhuanJiDetailAct for any tapped row. initView seeds ten empty rows, then wires the adapter, item
 * clicks and the refresh/load-more listener, and finally requests page 1. getList posts the user
 * id and current page. Its callback stops both refresh animations and updates totalPage, the
 * shared listBeans and the empty-state views. page is moved by the listener and read by the
 * callback, which uses it to choose between replacing and appending rows.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.ZhuanJiDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.Audio2Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AudioListFra extends TitleFragment {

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
    @BindView(R.id.rbZh)
    RadioButton rbZh;
    @BindView(R.id.rbZd)
    RadioButton rbZd;
    @BindView(R.id.rbZx)
    RadioButton rbZx;
    @BindView(R.id.rg)
    RadioGroup rg;

    Unbinder unbinder;
    Audio2Adapter adapter;
    /**
     * Passed to Audio2Adapter once in initView; afterwards it is only cleared or appended to in
     * place, each time followed by notifyDataSetChanged.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    /**
     * page is the page last requested and starts at 1. totalPage also starts at 1, so load-more
     * stops at once until a reply reports a larger count.
     */
    private int page = 1, totalPage = 1;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_audio_list, container, false);
        // Binding must happen before initView, which reads bound views such as rg, recyclerView
        // and refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        //0：免费畅听，1：新书推荐，2：排行榜，3：分类名称
        type = getArguments().getInt("type");
        // A type outside 0 to 3 leaves the title unchanged and the radio group visible.
        switch (type) {
            case 0:
                act.titleTv.setText("免费畅听");
                break;
            case 1:
                act.titleTv.setText("新书推荐");
                break;
            case 2:
                act.titleTv.setText("排行榜");
                // Only type 2 hides the radio group.
                rg.setVisibility(View.GONE);
                break;
            case 3:
                act.titleTv.setText("分类名称");
                break;
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbZh:
                        break;
                    case R.id.rbZd:
                        break;
                    case R.id.rbZx:
                        break;
                }
            }
        });

        // Ten empty rows fill the list until the first successful page-1 reply clears them.
        for (int i = 0; i < 10; i++) {
            listBeans.add(new DataListBean());
        }

        adapter = new Audio2Adapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivitySwitcher.start(act, ZhuanJiDetailAct.class);
            }
        });

        //刷新、加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the reply replace the rows, and setNoMoreData(false)
                // turns load-more back on after an earlier end of data.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // totalPage comes from the last answer.
                if (page >= totalPage) {
                    // Example: with totalPage 3 and page 3 already loaded, the footer is marked
                    // finished and no request is sent.
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }
        });

        recyclerView.setAdapter(adapter);

        // First request, for page 1, made once the views and listeners are ready.
        getList();

    }


    @Override
    public String getTitleName() {
        return "免费畅听";
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        // The page goes out as text, for example "2" after the first load-more.
        params.put("nowPage", page + "");

        mOkHttpHelper.post_json(getContext(), Url.mycustomizedorderlist, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request only stops both animations; rows, page and totalPage stay as
                // they were.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (resultBean.totalPage != null) {
                    // A null totalPage keeps the previous count, and a non-numeric one makes
                    // parseInt throw NumberFormatException.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 replaces the rows (and the placeholders), later pages add to them.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // With no rows left, the no-data layout shows and the list hides; otherwise it is
                // the reverse.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onResponse(Response response) {
            }
        });

    }

}
