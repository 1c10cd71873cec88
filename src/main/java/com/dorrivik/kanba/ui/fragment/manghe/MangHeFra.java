/*
 * Shows a screen with a horizontal strip of zones, a tab pager with one goods list per zone, and a
 * button for unclaimed prizes. getspecialarea loads the zones, stores each zone's nums in shared
 * preferences under its said, and builds the tabs once. myblindboxorderlist shows or hides tvGet
 * based on the user's prize list. Tapping a zone opens either GetCjjhFra or ChouJiangDialog;
 * confirming that dialog runs blindboxorder, which shows the prize through getproductdetail2 and
 * refreshes both lists. The said field carries the tapped zone from the click to the order
 * request.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.dialog.ChouJiangDialog;
import com.dorrivik.kanba.ui.dialog.CzJpDialog;
import com.dorrivik.kanba.ui.dialog.HintDialog;
import com.dorrivik.kanba.ui.fragment.adapter.ZqAdapter;
import com.dorrivik.kanba.utils.CurrentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MangHeFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.rvZq)
    RecyclerView rvZq;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvGet)
    TextView tvGet;

    ZqAdapter zqAdapter;

    /**
     * Zone list shared with zqAdapter, which is built on it; getspecialarea refills it in place
     * and then notifies the adapter.
     */
    List<DataListBean> zqList;

    /**
     * Zone chosen by the last tapped item in which a draw is allowed; blindboxorder reads it when
     * the dialog is confirmed, so a later tap on another zone replaces it.
     */
    private String said;

    /**
     * Pages for viewPager. setTab appends them in the same order as the titles, so page i shows
     * zone i; only initView clears them.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Set by setTab once it has built tabs, so later zone refreshes update counts without
     * rebuilding them; a new view starts without tabs.
     */
    private boolean isInitTab = false;
    Unbinder unbinder;
    ChouJiangDialog chouJiangDialog;

    @Override
    public String getTitleName() {
        return "盲盒";
    }

    /**
     * Label for the title bar's right action; onRightClicked below opens ChouJiangJlFra when it is
     * tapped.
     */
    @Override
    public int rightText() {
        return R.string.mhjl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_manghe, container, false);
        // Views must be bound before initView runs, because it configures rvZq and tvGet right
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }



    private void initView() {
        isInitTab = false;
        // Pages from an earlier view are dropped, so setTab does not append a second set after
        // them.
        fragments.clear();
        zqList = new ArrayList<>();
        rvZq.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        zqAdapter = new ZqAdapter(zqList);
        rvZq.setAdapter(zqAdapter);
        zqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the count getspecialarea saved for this zone, falling back to "0" if none
                // is stored. When the comparison with "0" gives zero or less, a hint dialog offers
                // GetCjjhFra; otherwise the draw dialog opens.
                if (BigDecimalUtils.compare(SharePrefUtil.getString(mContext, zqList.get(position).said, "0"), "0") <= 0) {
                    new HintDialog(mContext, "您暂无抽奖机会，现在获取抽奖机会\n参与抽奖", "我再看看", "获取机会", new HintDialog.OnClick() {
                        @Override
                        public void onRightClickListener() {
                            ActivitySwitcher.startFragment(act, GetCjjhFra.class);
                        }

                        @Override
                        public void onLeftClickListener() {

                        }
                    }).show();
                } else {
                    // Stored before the dialog opens, because the confirm callback and
                    // blindboxorder take the zone from this field, not from the position.
                    said = zqList.get(position).said;
                    chouJiangDialog = new ChouJiangDialog(mContext, new ChouJiangDialog.OnChouJiangClickListener() {
                        @Override
                        public void onChouJiangClick() {
                            blindboxorder();
                        }
                    });
                    chouJiangDialog.show();
                }
            }
        });

        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, ConfirmQpFra.class);
            }
        });


        // The prize button state is first fetched here; onResume fetches it again together with
        // the zones.
        myblindboxorderlist();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up counts changed on other screens, such as GetCjjhFra,
        // while tabs that are already built stay in place.
        getspecialarea();
        myblindboxorderlist();
    }

    /**
     * 获取每个专区的抽奖总次数
     */
    private void getspecialarea() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getspecialarea, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result.dataList != null) {
                    zqList.clear();
                    zqList.addAll(result.dataList);
                    // Each zone's nums is saved under its said, overwriting older values.
                    // MhGoodsListFra reads the same key when opening a product.
                    for (int i = 0; i < zqList.size(); i++) {
                        SharePrefUtil.saveString(mContext, zqList.get(i).said, zqList.get(i).nums);
                    }
                    zqAdapter.notifyDataSetChanged();

                    //第一次进入时渲染动态tab，抽赏时不覆盖
                    if (!isInitTab) {
                        // Builds the tabs from the first response that holds zones.
                        setTab();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 我的盲盒奖品列表
     */
    private void myblindboxorderlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("state", "0");
        mOkHttpHelper.post_json(getContext(), Url.myblindboxorderlist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // tvGet is visible only when the response holds at least one prize, and gone for a
                // null or empty list.
                if (ListUtil.isNoEmpty(result.dataList)) {
                    tvGet.setVisibility(View.VISIBLE);
                } else {
                    tvGet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 抽盲盒下单
     */
    private void blindboxorder() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("said", said);
        // Uses a plain BaseCallback with no loading indicator, because ChouJiangDialog is already
        // showing while the request runs.
        mOkHttpHelper.post_json(getContext(), Url.blindboxorder, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both onFailure and onResponse close the draw dialog, so it does not stay open
                // whichever of them the helper calls.
                chouJiangDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Shows the won product, lowers the local count for said, then reloads the zones.
                // That reload saves the server's nums again, so the server value replaces the
                // local reduction once it arrives.
                getproductdetail2(result.pid);
                CurrentUtils.reduceCjTimes(mContext, said);
                getspecialarea();
                myblindboxorderlist();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
                chouJiangDialog.dismiss();
            }
        });

    }

    /**
     * 抽盲盒抽的奖品详情,用于弹窗展示
     */
    private void getproductdetail2(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", pid);
        mOkHttpHelper.post_json(getContext(), Url.getproductdetail2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                DataObjectBean dataobject = result.dataobject;
                // If there is no product object, no prize dialog appears, but the counts and the
                // prize list have already been refreshed.
                if (dataobject != null) {
                    new CzJpDialog(mContext, dataobject.image, dataobject.name, new CzJpDialog.OnJpDoListener() {
                        @Override
                        public void onGetJpClick() {
                            ActivitySwitcher.startFragment(act, ConfirmQpFra.class);
                        }

                        @Override
                        public void onFangQiClick() {
                            // Giving up asks for confirmation. Only the right button acts, opening
                            // ConfirmQpFra just as the get button does; the left button only
                            // closes the dialog.
                            new HintDialog(mContext, "您已成功抽取奖品，确定要放弃\n领取吗？", "不要了", "我要领取", new HintDialog.OnClick() {
                                @Override
                                public void onRightClickListener() {
                                    ActivitySwitcher.startFragment(act, ConfirmQpFra.class);
                                }

                                @Override
                                public void onLeftClickListener() {

                                }
                            }).show();
                        }
                    }).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 动态赋值并渲染tab
     */
    private void setTab() {
        // Stays false for an empty zone list, so a later response that contains zones can still
        // build the tabs.
        isInitTab = zqList.size() > 0;

        String[] titles = new String[zqList.size()];
        for (int i = 0; i < zqList.size(); i++) {
            titles[i] = zqList.get(i).name;
            MhGoodsListFra mhGoodsListFra = new MhGoodsListFra();
            Bundle bundle = new Bundle();
            // Each page needs this argument, because MhGoodsListFra.initView reads "said" from its
            // arguments to choose the zone it loads.
            bundle.putString("said", zqList.get(i).said);
            mhGoodsListFra.setArguments(bundle);
            fragments.add(mhGoodsListFra);
        }
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tab strip takes its titles from the pager adapter, so it must be attached after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, ChouJiangJlFra.class);
    }
}
