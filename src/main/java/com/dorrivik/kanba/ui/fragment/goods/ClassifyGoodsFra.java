/*
 * Shows the goods of one top-level category given in the fragment arguments, with keyword search,
 * three sortable header columns, a sub-category filter popup and paged pull-to-refresh loading.
 * Every list request goes through getList, which sends the category ids, sort code, keyword and
 * page number and merges the reply into listBeans. listBeans backs both a one-column and a
 * two-column adapter, and isTwo decides which RecyclerView is visible. Sort taps and filter
 * confirmation change the request state and then call autoRefresh, whose refresh callback resets
 * page to 1 and reloads. productclasslist2 fills the sub-category list that the filter popup is
 * built from.
 */
package com.dorrivik.kanba.ui.fragment.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.Goods1Adapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.popup.PxPopup2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 商品分类列表
 */
public class ClassifyGoodsFra extends TitleFragment implements View.OnClickListener, NaviActivity.NaviRigthImageListener {
    /**
     * Title text taken from the arguments and written to the host's title bar in initView.
     */
    private String name;
    // 排序：0/1 时间，2/3 价格，4/5 销量
    private String sort = "0";
    Unbinder unbinder;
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
    @BindView(R.id.etKeyWord)
    EditText etKeyWord;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.flSx)
    FrameLayout flSx;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * One backing list shared by goodsAdapter and goodsAdapter2, so a position means the same item
     * in either layout; a successful page 1 reply clears it and later pages append to it.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page sent as nowPage; load-more increments it before requesting and a failed request
     * rolls it back.
     */
    private int page = 1;
    /**
     * Last page number from the most recent successful reply; load-more stops once page reaches
     * it.
     */
    private int totalPage = 1;
    Goods1Adapter goodsAdapter;
    HomeGoodsAdapter goodsAdapter2;
    /**
     * cids of the second-level categories checked in the filter popup, rebuilt from scratch on
     * each confirm and sent with every list request.
     */
    List<String> c2id = new ArrayList<>();
    /**
     * cids of the checked third-level categories, kept the same way as c2id.
     */
    List<String> c3id = new ArrayList<>();
    /**
     * Top-level category from the arguments, sent with both the list request and the sub-category
     * request.
     */
    private String c1id;
    /**
     * false shows the single-column recyclerView, true the two-column recyclerView2; read by
     * onSuccess when the list is non-empty.
     */
    private boolean isTwo = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Requires arguments to have been set, since getArguments() is dereferenced directly. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    protected void initView() {
        EventBus.getDefault().register(this);
        c1id = getArguments().getString("c1id");
        name = getArguments().getString("name");
        act.titleTv.setText(name);
        goodsAdapter = new Goods1Adapter(listBeans);
        goodsAdapter2 = new HomeGoodsAdapter(listBeans);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts at page 1 so the reply replaces the current list instead of
                // being appended to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsAdapter);
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView2.setAdapter(goodsAdapter2);
        // Position is looked up in listBeans directly; the product's pid is passed to the detail
        // screen under the key "id".
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });
        goodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 no request is made; the layout is just
                // marked as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the reply replace the list; setNoMoreData(false) re-enables
                // load-more after an earlier end was reached.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        llTime.setOnClickListener(this::onClick);
        flSx.setOnClickListener(this);
        flPrice.setOnClickListener(this::onClick);
        flXl.setOnClickListener(this::onClick);
        // Loads the first page and the sub-category list when the view is created.
        getList();
        productclasslist2();

    }

    /**
     * Builds the request from the current c1id, c2id, c3id, sort, keyword and page, and on success
     * merges the reply into listBeans and updates visibility. Each callback ends both the refresh
     * and load-more animations, whichever one started the request.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("c1id", c1id);
        params.put("c2id", c2id);
        params.put("c3id", c3id);
        params.put("sort", sort);
        // The keyword is only sent when the field is non-empty, so an empty search asks for the
        // whole category.
        if (!TextUtils.isEmpty(etKeyWord.getText()))
            params.put("content", etKeyWord.getText().toString());
        params.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the load-more increment so the next attempt asks for the same page,
                // e.g. page went 2 to 3, failure brings it back to 2; page 1 is never lowered.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean baseBean) {
                // If the reply omits totalPage the previous value is kept.
                if (baseBean.totalPage != null)
                    totalPage = Integer.parseInt(baseBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page 1 reply replaces the list, whether it came from refresh, search or the
                // first load.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                    goodsAdapter2.notifyDataSetChanged();
                }
                if (baseBean.dataList != null)
                    listBeans.addAll(baseBean.dataList);
                goodsAdapter.notifyDataSetChanged();
                goodsAdapter2.notifyDataSetChanged();
                // An empty result hides both lists and shows the no-data view; otherwise only the
                // list for the current isTwo mode is made visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.GONE);
                } else {
                    if (isTwo) {
                        recyclerView2.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Same rollback as onFailure.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    PxPopup2 pxPopup;
    List<DataListBean> clssifys = new ArrayList<>();
    List<DataListBean> clssifysChild = new ArrayList<>();

    /**
     * Fetches the sub-categories of c1id for the filter popup. Appends to clssifys without
     * clearing it; initView calls it once.
     */
    private void productclasslist2() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", c1id);
        mOkHttpHelper.post_json(getContext(), Url.productclasslist2, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean baseBean) {
                if (baseBean.dataList != null) {
                    clssifys.addAll(baseBean.dataList);

                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Only stops any running refresh or load-more animation; clssifys is left as it
                // was.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three sort headers each switch between their two codes and then reload through
        // refreshShow. Example for the time header: "0" becomes "1", "1" becomes "0", and a tap
        // while another column is active, e.g. "2", also gives "1".
        switch (view.getId()) {
            case R.id.llTime:
                if (sort.equals("1")) {
                    sort = "0";
                } else {
                    sort = "1";
                }
                refreshShow();
                break;
            case R.id.flXl:
                if (sort.equals("4")) {
                    sort = "5";
                } else {
                    sort = "4";
                }
                refreshShow();
                break;
            case R.id.flPrice:
                if (sort.equals("2")) {
                    sort = "3";
                } else {
                    sort = "2";
                }
                refreshShow();

                break;
            case R.id.flSx:
                // A new popup is built on each tap from clssifys and clssifysChild. On confirm,
                // clssifysChild is replaced by the list the popup hands back, so the next popup
                // opens with that list.
                pxPopup = new PxPopup2(mContext, clssifys, clssifysChild, getActivity(), new PxPopup2.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<DataListBean> clssifys, List<DataListBean> clssifysChild) {
                        // c2id and c3id are rebuilt from the isSelect flags of the returned lists;
                        // the reload comes from autoRefresh, which is called while iterating.
                        c2id.clear();
                        for (int i = 0; i < clssifys.size(); i++) {
                            if (clssifys.get(i).isSelect) {
                                c2id.add(clssifys.get(i).cid);
                            }
                            refreshLayout.autoRefresh();
                        }
                        ClassifyGoodsFra.this.clssifysChild = clssifysChild;
                        c3id.clear();
                        for (int i = 0; i < clssifysChild.size(); i++) {
                            if (clssifysChild.get(i).isSelect) {
                                c3id.add(clssifysChild.get(i).cid);
                            }
                            refreshLayout.autoRefresh();
                        }
                    }
                });
                // Shows the popup below the filter header, aligned to its start edge.
                PopupWindowCompat.showAsDropDown(pxPopup, flSx, 0, 0, Gravity.START);
                break;
        }
    }

    /**
     * Starts a reload through the refresh listener, then redraws the three arrows. The active
     * column gets ic_down_px_main and the others ic_down_px at rotation 0. Codes "1", "3" and "4"
     * turn the active arrow 180 degrees; "0", "2" and "5" leave it at 0.
     */
    private void refreshShow() {
        refreshLayout.autoRefresh();
        switch (sort) {
            case "0":
                ivTime.setRotation(0);
                ivTime.setImageResource(R.mipmap.ic_down_px_main);
                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
            case "1":
                ivTime.setImageResource(R.mipmap.ic_down_px_main);
                ivTime.setRotation(180);
                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
            case "2":
                ivPrice.setRotation(0);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);
                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px_main);
                break;
            case "3":
                ivPrice.setRotation(180);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);
                ivXl.setImageResource(R.mipmap.ic_down_px);
                ivXl.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px_main);
                break;
            case "4":
                ivXl.setRotation(180);
                ivXl.setImageResource(R.mipmap.ic_down_px_main);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
            case "5":
                ivXl.setRotation(0);
                ivXl.setImageResource(R.mipmap.ic_down_px_main);
                ivTime.setImageResource(R.mipmap.ic_down_px);
                ivTime.setRotation(0);
                ivPrice.setImageResource(R.mipmap.ic_down_px);
                ivPrice.setRotation(0);
                break;
        }
    }

    @Override
    public void onRightClicked(View rightView) {
        // Switches between the one-column and two-column list. The title-bar icon is set to the
        // other mode's icon, so it shows the layout the next tap will switch to.
        isTwo = !isTwo;
        if (isTwo) {
            act.img.setImageResource(R.mipmap.ic_list_one);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            act.img.setImageResource(R.mipmap.ic_list_two);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent event) {
        // A TOCAR event closes the host activity.
        if (event.getEvent().equals(NormalEvent.TOCAR)) {
            act.finishSelf();
        }
    }

    @Override
    public String getTitleName() {
        return "精品推荐";
    }

    @Override
    public int rightImg() {
        // Initial title-bar icon, matching isTwo starting as false.
        return R.mipmap.ic_list_two;
    }
}
