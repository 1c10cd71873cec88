/*
 * Builds the home screen. initView attaches each section list to its adapter and then fires six
 * POST requests, whose callbacks refill those shared lists and notify their adapters: banner,
 * category grid, three cinema images, two goods grids, a section grid and a paged recommendation
 * list. getfindgood starts only from getprefergood's success callback, so its additions to zqList
 * come after the ones getprefergood makes. Pull-to-refresh and load-more drive page and totalPage
 * for the recommendation request. The city label comes from a picker popup, an activity result, or
 * a single location fix that is saved and posted back to this fragment as a "location"
 * NormalEvent.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.ClassifyHomeAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.HuanXingEvent;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.act.MainActivity;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.adapter.HomeZqAdapter;
import com.dorrivik.kanba.ui.fragment.adapter.HwGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.goods.ClassifyGoodsFra;
import com.dorrivik.kanba.ui.fragment.manghe.MangHeFra;
import com.dorrivik.kanba.ui.fragment.search.SearchFra;
import com.dorrivik.kanba.ui.fragment.system.ImageFra;
import com.dorrivik.kanba.ui.fragment.user.MessageFra;
import com.dorrivik.kanba.ui.fragment.yingyuan.YingYuanListFra;
import com.dorrivik.kanba.ui.popup.CityPopup;
import com.dorrivik.kanba.utils.CommentUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    /**
     * Three cinema image slots. Their clicks map to yYList entries 0, 1 and 2 through doYyClick.
     */
    @BindView(R.id.iv1)
    RoundedImageView iv1;
    @BindView(R.id.iv2)
    RoundedImageView iv2;
    @BindView(R.id.iv3)
    RoundedImageView iv3;
    /**
     * Section title, replaced by the name returned from getpreferredcinema when it is non-empty.
     */
    @BindView(R.id.tvYxyy)
    TextView tvYxyy;
    @BindView(R.id.rvGoods1)
    RecyclerView rvGoods1;
    @BindView(R.id.rvZq)
    RecyclerView rvZq;
    @BindView(R.id.rvGoods2)
    RecyclerView rvGoods2;
    @BindView(R.id.tvHwyx)
    TextView tvHwyx;
    /**
     * Both getfindgood and gettuiproductList write a non-empty name here, so the label shows
     * whichever of those callbacks ran last.
     */
    @BindView(R.id.tvFxhw)
    TextView tvFxhw;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Shows the current city. It is set by onEvent, onActivityResult and the CityPopup confirm
     * callback.
     */
    @BindView(R.id.tvCity)
    TextView tvCity;

    /**
     * The list is filled only by getclassiftui, which holds at most nine server entries followed
     * by a trailing '更多' entry. The click handler treats the last position as that entry.
     */
    ClassifyHomeAdapter classifyAdapter;
    List<DataListBean> classifys;
    List<DataListBean> bannerList;

    /**
     * Holds the first two entries of the getprefergood response, shown in a two-column grid.
     */
    List<DataListBean> hwGoods1;
    HwGoodsAdapter hwGoods1Adapter;

    /**
     * Holds the entries after the first two of both getprefergood and getfindgood. getprefergood
     * clears it and getfindgood only appends, so after the chained calls it holds the
     * preferred-goods extras followed by the find-goods extras.
     */
    List<DataListBean> zqList;
    HomeZqAdapter zqAdapter;

    /**
     * Holds the first two entries of the getfindgood response.
     */
    List<DataListBean> hwGoods2;
    HwGoodsAdapter hwGoods2Adapter;

    /**
     * Paged recommendation items. Page 1 replaces the contents and later pages append.
     */
    List<DataListBean> recommendList;
    HomeGoodsAdapter goodsAdapter;

    /**
     * Cinema entries from getpreferredcinema, kept by reference. The field stays null until that
     * request returns a non-empty list, which doYyClick checks before indexing.
     */
    List<DataListBean> yYList;

    /**
     * page is the 1-based page last requested, and totalPage comes from the latest response.
     * Example: with totalPage 3, two load-mores bring page to 3, and the next pull only sets
     * no-more-data without sending a request.
     */
    private int page = 1, totalPage = 1;

    /**
     * Sets up every list before any request is sent, because the network callbacks mutate these
     * lists and notify their adapters.
     */
    @Override
    protected void initView() {
        // Registering here lets the sticky HuanXingEvent and the "location" NormalEvent reach this
        // fragment. onDestroy undoes the registration.
        EventBus.getDefault().register(this);

        classifys = new ArrayList<>();
        classifyAdapter = new ClassifyHomeAdapter(classifys);
        // Five columns, so nine categories plus '更多' fill two rows of five.
        rvClassify.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvClassify.setAdapter(classifyAdapter);

        // Routes a banner tap by the item's type string. '1' opens an image page with the whole
        // bean, while '2' and '3' open the goods detail for pid with an int type of 0 or 1. Any
        // other type does nothing.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // The cast holds because getbannerlist hands bean.dataList to setData.
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                switch (bean.type) {
                    case "1":
                        bundle.putSerializable("bean", bean);
                        ActivitySwitcher.startFragment(getActivity(), ImageFra.class, bundle);
                        break;
                    case "2":
                        bundle.putString("id", bean.pid);
                        bundle.putInt("type", 0);
                        ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
                        break;
                    case "3":
                        bundle.putString("id", bean.pid);
                        bundle.putInt("type", 1);
                        ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
                        break;
                }
            }
        });
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position holds the '更多' entry appended by getclassiftui, which has no
                // cid, so this check must come before the switch. The tap switches MainActivity to
                // tab 1, and the cast requires the host activity to be MainActivity.
                if (position == classifys.size() - 1) {
                    ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                } else {
                    // cids '1' to '3' go to fixed destinations. Any other cid opens the category
                    // goods list with that cid and the item's name as title; for example, cid '7'
                    // starts ClassifyGoodsFra with c1id '7'.
                    switch (classifys.get(position).cid) {
                        case "1":
                            // The login check gates only the cid '1' destination. When it fails,
                            // the tap is dropped.
                            if (!CommentUtil.isLogin(mContext)) {
                                return;
                            }
                            ActivitySwitcher.startFragment(getActivity(), MangHeFra.class);
                            break;
                        case "2":
                            ActivitySwitcher.startFragment(getActivity(), YingYuanListFra.class);
                            break;
                        case "3":
                            ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                            break;
                        default:
                            Bundle bundle = new Bundle();
                            bundle.putString("c1id", classifys.get(position).cid);
                            bundle.putString("name", classifys.get(position).name);
                            ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                            break;
                    }
                }
            }
        });

        hwGoods1 = new ArrayList<>();
        hwGoods1Adapter = new HwGoodsAdapter(hwGoods1);
        // Two columns, matching the two entries getprefergood puts in hwGoods1.
        rvGoods1.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGoods1.setAdapter(hwGoods1Adapter);
        hwGoods1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the category list for the tapped item's cid, with an empty title.
                bundle.putString("c1id", hwGoods1.get(position).cid);
                bundle.putString("name", "");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
            }
        });

        hwGoods2 = new ArrayList<>();
        hwGoods2Adapter = new HwGoodsAdapter(hwGoods2);
        rvGoods2.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGoods2.setAdapter(hwGoods2Adapter);
        hwGoods2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("c1id", hwGoods2.get(position).cid);
                bundle.putString("name", "");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
            }
        });

        zqList = new ArrayList<>();
        zqAdapter = new HomeZqAdapter(zqList);
        // Four columns for the extra entries collected from both goods responses.
        rvZq.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvZq.setAdapter(zqAdapter);
        zqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("c1id", zqList.get(position).cid);
                bundle.putString("name", "");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
            }
        });

        recommendList = new ArrayList<>();
        // A vertical staggered grid with two spans, so recommendation cards of different heights
        // pack without gaps.
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new HomeGoodsAdapter(recommendList);
        rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the id is passed here. Banner taps on goods also send an int type.
                bundle.putString("id", recommendList.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);

            }
        });

        // All of these views share onClick, which switches on the view id.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        rootView.findViewById(R.id.ivMessage).setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once the last known page is reached, no request is made and the footer switches
                // to no-more-data.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request because gettuiproductList reads it for
                // nowPage. If the request fails, page stays advanced.
                page++;
                gettuiproductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear recommendList before adding.
                // Clearing the no-more-data flag lets load-more work again after a refresh.
                page = 1;
                gettuiproductList();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshLayout.setEnableRefresh(true);

        // These requests do not wait on one another, so their callbacks can arrive in any order.
        // Each callback writes its own views and lists, except zqList, whose order getprefergood
        // fixes by starting getfindgood itself.
        getbannerlist();
        getclassiftui();
        getpreferredcinema();
        getprefergood();
        gettuiproductList();
        getproportions();
    }

    /**
     * Loads each banner item's image into its page view. getbannerlist installs this adapter right
     * after setData.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            GlideUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) view);
        }
    };

    /**
     * Sends type '1' and stores the response content in the global AppConsts.IsCanCjValue. An
     * error leaves the previous value in place.
     */
    private void getproportions() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.getproportions, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                AppConsts.IsCanCjValue = resultBean.content;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getbannerlist() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getbannerlist, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An empty or missing list leaves the banner untouched.
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    banner.setData(bean.dataList, null);
                    banner.setAdapter(bannerAdapter);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getclassiftui() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getclassiftui, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    classifys.clear();
                    // Caps the grid at nine server entries, so with '更多' it holds at most ten.
                    // Example: 12 entries give items 0 to 8 plus '更多'; 4 entries give all four
                    // plus '更多'.
                    if (bean.dataList.size() > 9) {
                        classifys.addAll(bean.dataList.subList(0, 9));
                    } else {
                        classifys.addAll(bean.dataList);
                    }
                    // The '更多' entry carries only a name. The click handler recognises it by its
                    // position, not by its cid.
                    DataListBean dataListBean = new DataListBean();
                    dataListBean.name = "更多";
                    classifys.add(dataListBean);
                    classifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getpreferredcinema() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getpreferredcinema, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (StringUtil.isNoEmpty(bean.name)) {
                    tvYxyy.setText(bean.name);
                }
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    yYList = bean.dataList;
                    // Fills image slots in order according to the list size. One entry fills iv1,
                    // two fill iv1 and iv2, and three or more fill all three, ignoring the rest.
                    // Slots that are not filled keep whatever they showed before.
                    switch (bean.dataList.size()) {
                        case 1:
                            GlideUtil.setImag(mContext, bean.dataList.get(0).image, iv1);
                            break;
                        case 2:
                            GlideUtil.setImag(mContext, bean.dataList.get(0).image, iv1);
                            GlideUtil.setImag(mContext, bean.dataList.get(1).image, iv2);
                            break;
                        default:
                            GlideUtil.setImag(mContext, bean.dataList.get(0).image, iv1);
                            GlideUtil.setImag(mContext, bean.dataList.get(1).image, iv2);
                            GlideUtil.setImag(mContext, bean.dataList.get(2).image, iv3);
                            break;
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getprefergood() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getprefergood, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (StringUtil.isNoEmpty(bean.name)) {
                    tvHwyx.setText(bean.name);
                }
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    hwGoods1.clear();
                    zqList.clear();
                    // The first two entries go to hwGoods1 and the rest to zqList. Example: five
                    // entries give hwGoods1 items 0 and 1 and zqList items 2 to 4; two or fewer
                    // entries leave zqList empty.
                    if (bean.dataList.size() > 2) {
                        hwGoods1.addAll(bean.dataList.subList(0, 2));
                        zqList.addAll(bean.dataList.subList(2, bean.dataList.size()));
                    } else {
                        hwGoods1.addAll(bean.dataList);
                    }

                    hwGoods1Adapter.notifyDataSetChanged();
                    zqAdapter.notifyDataSetChanged();
                }

                // getfindgood is started here rather than in initView, so it runs only after this
                // request succeeds, even when the list was empty. Its zqList additions then come
                // after the ones made above.
                getfindgood();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getfindgood() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getfindgood, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (StringUtil.isNoEmpty(bean.name)) {
                    tvFxhw.setText(bean.name);
                }
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    hwGoods2.clear();
                    // Uses the same split as getprefergood, but appends the extras to zqList
                    // without clearing it, so they follow the preferred-goods extras.
                    if (bean.dataList.size() > 2) {
                        hwGoods2.addAll(bean.dataList.subList(0, 2));
                        zqList.addAll(bean.dataList.subList(2, bean.dataList.size()));
                    } else {
                        hwGoods2.addAll(bean.dataList);
                    }

                    hwGoods2Adapter.notifyDataSetChanged();
                    zqAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void gettuiproductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        // The uid key is left out when userId is null.
        if (userId != null) {
            map.put("uid", userId);
        }
        map.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.gettuiproductList, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Both finish calls run on every success, so whichever indicator is active
                // (refresh or load-more) stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage keeps its previous value when the response omits it. A non-numeric
                // string makes parseInt throw NumberFormatException.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                if (StringUtil.isNoEmpty(bean.name)) {
                    tvFxhw.setText(bean.name);
                }
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    // Page 1 replaces the list and later pages append. An empty page leaves both
                    // the list and the adapter untouched.
                    if (page == 1) {
                        recommendList.clear();
                    }
                    recommendList.addAll(bean.dataList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Stops both indicators so the layout does not stay spinning. page is not rolled
                // back here.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Maps image slot 1, 2 or 3 to yYList index 0, 1 or 2, and returns while no cinema list has
     * arrived. A cid of '2' opens the cinema list, and any other cid opens the category goods
     * list. A slot with no matching entry does nothing; for example, tapping iv3 when only two
     * entries arrived.
     */
    private void doYyClick(int type) {
        if (ListUtil.isEmpty(yYList)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
                if (yYList.size() > 0) {
                    if (yYList.get(0).cid.equals("2")) {
                        ActivitySwitcher.startFragment(getActivity(), YingYuanListFra.class);
                    } else {
                        bundle.putString("c1id", yYList.get(0).cid);
                        bundle.putString("name", "");
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                }
                break;
            case 2:
                if (yYList.size() > 1) {
                    if (yYList.get(1).cid.equals("2")) {
                        ActivitySwitcher.startFragment(getActivity(), YingYuanListFra.class);
                    } else {
                        bundle.putString("c1id", yYList.get(1).cid);
                        bundle.putString("name", "");
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                }
                break;
            case 3:
                if (yYList.size() > 2) {
                    if (yYList.get(2).cid.equals("2")) {
                        ActivitySwitcher.startFragment(getActivity(), YingYuanListFra.class);
                    } else {
                        bundle.putString("c1id", yYList.get(2).cid);
                        bundle.putString("name", "");
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                doYyClick(1);
                break;
            case R.id.iv2:
                doYyClick(2);
                break;
            case R.id.iv3:
                doYyClick(3);
                break;
            case R.id.ivMessage:
                // The message page opens only for a logged-in user.
                if (CommentUtil.isLogin(mContext)) {
                    ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                }
                break;
            case R.id.tvCity:
                location();
                break;
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 50 together with RESULT_OK marks a city picker result. Null data or a
        // missing 'cityinfo' parcelable leaves the city unchanged.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            CityInfoBean cityInfoBean = data.getExtras().getParcelable("cityinfo");
            if (cityInfoBean == null) {
                return;
            }
            city = cityInfoBean.getName();
            tvCity.setText(cityInfoBean.getName());
        }

    }

    private void location() {
        // Goes straight to locating when the permission check passes, or when an earlier denial
        // was saved under 'isDenied'. The explanation dialog therefore appears only until the
        // first denial.
        boolean hasPermission = AndPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        if (hasPermission || SharePrefUtil.getString(mContext, "isDenied", "no").equals("yes")) {
            initLocation();
            showCity();
        } else {

            // The left button only closes the dialog. The right button starts the runtime request
            // for both location permissions.
            new NormalDialog(mContext, "温馨提示", "根据您的位置信息为您推荐周边的生活服务？", "去申请", "取消", false)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            AndPermission.with(getActivity()).runtime()
                                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                                    .rationale((context, permissions, executor) -> executor.execute())
                                    .onGranted(permissions -> {
                                        initLocation();
                                        showCity();
                                    })
                                    .onDenied(permissions -> {
                                        // Any denial saves 'isDenied', so the next tap on the city
                                        // label skips this dialog and calls initLocation and
                                        // showCity directly. On this tap, the picker opens only
                                        // when the denial is permanent.
                                        SharePrefUtil.saveString(mContext, "isDenied", "yes");
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                            SharePrefUtil.saveString(mContext, "isDenied", "yes");
                                            showCity();
                                        }
                                    }).start();
                        }
                    }).show();

        }

    }

    private void showCity() {
        // The popup starts from the current province and city. On confirm, it writes the chosen
        // pair back and updates the label.
        CityPopup cityPopup = new CityPopup(mContext, province, city, getActivity(), new CityPopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String provinces, String c) {
                province = provinces;
                city = c;
                tvCity.setText(c);
            }
        });
        // Anchors the popup to tvCity and shifts it up by 60 dp, converted to pixels.
        PopupWindowCompat.showAsDropDown(cityPopup, tvCity, 0, -AppUtil.dp2px(mContext, 60), Gravity.TOP);
    }

    /**
     * On a fix with error code 0, stores the city in AppConsts and saves lat, lng and city as
     * strings in shared preferences. It then posts a 'location' NormalEvent, which onEvent turns
     * into the label text. Null results and fixes with a non-zero error code are ignored.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    Log.e("onLocationChanged", aMapLocation.getCity());
                    AppConsts.city = aMapLocation.getCity();
                    SharePrefUtil.saveString(mContext, "lat", aMapLocation.getLatitude() + "");
                    SharePrefUtil.saveString(mContext, "lng", aMapLocation.getLongitude() + "");
                    SharePrefUtil.saveString(mContext, "city", aMapLocation.getCity());
                    SharePrefUtil.saveString(mContext, AppConsts.province, aMapLocation.getCity());
                    EventBus.getDefault().post(new NormalEvent("location"));
                }
            }
        }
    };
    //声明mLocationClient对象
    AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = null;

    /**
     * Builds the client and starts one location request, whose result arrives in
     * mLocationListener. If construction throws, the exception is only printed.
     */
    private void initLocation() {
        try {
            // 高德 SDK 要求先告知并同意隐私政策，否则构造时抛出异常
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为High_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        mLocationOption.setGpsFirst(true);
        //设置网络请求超时时间

        mLocationOption.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
        mLocationOption.setInterval(2000);

        mLocationOption.setNeedAddress(true);

        // A later setOnceLocation(true) overrides this, so the client produces a single fix.
        mLocationOption.setOnceLocation(false);

        mLocationOption.setOnceLocationLatest(false);

        // This is a static setting on the option class, so it applies to every client, not just
        // this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        mLocationOption.setSensorEnable(false);

        mLocationOption.setWifiScan(true);

        mLocationOption.setLocationCacheEnable(true);

        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        // Replaces the Hight_Accuracy mode set above. The client uses the last value set, so it
        // runs in Battery_Saving mode.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //开启定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus holds no reference to this fragment
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }

    /**
     * Runs on the main thread. For the 'location' event, it reads the saved city, lat and lng,
     * falling back to fixed defaults when none are saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent event) {
        // For any other event string, the fields keep their values and the label is simply
        // rewritten with the current city.
        if (event.getEvent().equals("location")) {
            city = SharePrefUtil.getString(getContext(), "city", "郑州市");
            lat = SharePrefUtil.getString(getContext(), "lat", "39.91095");
            lng = SharePrefUtil.getString(getContext(), "lng", "116.403981");
        }
        tvCity.setText(city);
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered once it
     * registers in initView; it is removed then, so it opens the detail page only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuanXingEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Log.e("HuanXingEvent", "HuanXingEvent");
        // Events without a type are consumed without opening anything.
        if (event.getType() != null) {
            // The no-argument Handler uses this thread's looper, which is the main one under
            // ThreadMode.MAIN. The detail page opens after 2000 ms, with type passed as a string
            // rather than the int that banner taps send.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", event.getId());
                    bundle.putString("type", event.getType());
                    ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
                }
            }, 2000);
        }


    }

}
