/*
 * Shows the signed-in member's profile header, badge counts and a paged two-column recommendation
 * grid, and sends taps on its entries to other screens. initView wires every tappable view to
 * onClick and loads the first recommendation page. onResume and pull-to-refresh call memberinfo,
 * which reads the stored uid and fills the header and badges. page and totalPage are shared
 * between the refresh listener and gettuiproductList's callbacks, which advance, reset or step
 * back page and end the refresh animations. onClick first requires a login check to pass, then
 * starts the screen that matches the tapped view's id.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.act.PtkfAct;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.dialog.ShareDialogFra;
import com.dorrivik.kanba.ui.fragment.manghe.MangHeFra;
import com.dorrivik.kanba.ui.fragment.order.OrderFra;
import com.dorrivik.kanba.ui.fragment.order.TkshOrderFra;
import com.dorrivik.kanba.ui.fragment.system.KfFra;
import com.dorrivik.kanba.ui.fragment.system.SetFra;
import com.dorrivik.kanba.ui.fragment.user.MessageFra;
import com.dorrivik.kanba.ui.fragment.user.UserCollectFra;
import com.dorrivik.kanba.ui.fragment.user.UserCouponFra;
import com.dorrivik.kanba.ui.fragment.user.UserEvaluateFra;
import com.dorrivik.kanba.ui.fragment.user.UserInfoFra;
import com.dorrivik.kanba.ui.fragment.user.UserZuJiFra;
import com.dorrivik.kanba.utils.CommentUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class MineFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvDfk)
    TextView tvDfk;
    @BindView(R.id.tvDfh)
    TextView tvDfh;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvDpj)
    TextView tvDpj;
    @BindView(R.id.tvSh)
    TextView tvSh;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Last member record returned by memberinfo; null until the first successful response.
     */
    DataObjectBean userBean;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvWdsc)
    TextView tvWdsc;
    @BindView(R.id.tvWdzj)
    TextView tvWdzj;
    @BindView(R.id.tvPtkf)
    TextView tvPtkf;
    @BindView(R.id.tvWdpj)
    TextView tvWdpj;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.tvDsy)
    TextView tvDsy;
    @BindView(R.id.tvCount4)
    TextView tvCount4;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvCount5)
    TextView tvCount5;
    @BindView(R.id.tvCount8)
    TextView tvCount8;
    @BindView(R.id.ivMh)
    ImageView ivMh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvWdyhq)
    TextView tvWdyhq;
    HomeGoodsAdapter goodsAdapter;
    /**
     * Backing list for the grid. It is cleared and appended in place rather than replaced, and the
     * item click handler indexes it by position.
     */
    List<DataListBean> recommendList;
    /**
     * page is the 1-based page last requested, sent as nowPage. totalPage is the last total the
     * server reported and starts at 1, so load-more stops until a response raises it.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    @Override
    protected void initView() {
        tvAllOrder.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        tvDfk.setOnClickListener(this);
        tvDfh.setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvDpj.setOnClickListener(this);
        tvSh.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvWdsc.setOnClickListener(this);
        tvWdzj.setOnClickListener(this);
        tvPtkf.setOnClickListener(this);
        tvWdpj.setOnClickListener(this);
        tvDsy.setOnClickListener(this);
        ivMh.setOnClickListener(this);
        tvWdyhq.setOnClickListener(this);
        // These two views have no bound fields, so they are looked up in the root view directly.
        // Like the views above, they route to onClick.
        rootView.findViewById(R.id.ivMessage).setOnClickListener(this);
        rootView.findViewById(R.id.tvLxkf).setOnClickListener(this);


        recommendList = new ArrayList<>();
        // Two vertical columns whose items may differ in height.
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new HomeGoodsAdapter(recommendList);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Maps the item's type string to an int extra: exactly "0" gives 0, and any other
                // value gives 1.
                if (recommendList.get(i).type.equals("0")){
                    bundle.putInt("type",0);
                }else {
                    bundle.putInt("type",1);
                }
                // pid is passed as the "id" extra alongside type.
                bundle.putString("id", recommendList.get(i).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pages 2 and 3 are fetched; the next pull at page 3
                // only marks the list complete and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request; a failed request steps it back.
                page++;
                gettuiproductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the success callback clears the old items, and also
                // reloads the member header. setNoMoreData(false) turns load-more back on after an
                // earlier end-of-list.
                page = 1;
                gettuiproductList();
                memberinfo();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setEnableRefresh(true);

        // Initial load of page 1. It carries uid only if userId is non-null when the call is made,
        // and memberinfo is what refreshes userId.
        gettuiproductList();
    }


    /**
     * Reloads the member record for the uid kept in shared preferences and writes it into the
     * header, the global phone value and the badge counts. With no stored uid it returns before
     * any request, leaving the views as they were.
     */
    private void memberinfo() {
        userId = SharePrefUtil.getString(getContext(), "uid", null);
        if (StringUtil.isEmpty(userId))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.memberinfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                userBean = resultBean.dataobject;
                // The phone is also copied to AppConsts.userPhone, where other code can read it,
                // and the header shows it through PhoneNumUtils.hindMiddle rather than as is.
                AppConsts.userPhone = userBean.phone;
                tvnickname.setText(userBean.nickname);
                tvId.setText(PhoneNumUtils.hindMiddle(userBean.phone));
                GlideUtil.setImag(mContext, userBean.icon, ivIcon);
                // Each badge is shown only when its count is non-empty and compares above "0": "3"
                // shows a badge reading 3, while "0" or an empty value hides it. The same test
                // repeats for num2, num3, num4, num5 and num8.
                if (StringUtil.isNoEmpty(userBean.num1) && BigDecimalUtils.compare(userBean.num1, "0") > 0) {
                    tvCount1.setVisibility(View.VISIBLE);
                    tvCount1.setText(userBean.num1);
                } else {
                    tvCount1.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(userBean.num2) && BigDecimalUtils.compare(userBean.num2, "0") > 0) {
                    tvCount2.setVisibility(View.VISIBLE);
                    tvCount2.setText(userBean.num2);
                } else {
                    tvCount2.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(userBean.num3) && BigDecimalUtils.compare(userBean.num3, "0") > 0) {
                    tvCount3.setVisibility(View.VISIBLE);
                    tvCount3.setText(userBean.num3);
                } else {
                    tvCount3.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(userBean.num4) && BigDecimalUtils.compare(userBean.num4, "0") > 0) {
                    tvCount4.setVisibility(View.VISIBLE);
                    tvCount4.setText(userBean.num4);
                } else {
                    tvCount4.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(userBean.num5) && BigDecimalUtils.compare(userBean.num5, "0") > 0) {
                    tvCount5.setVisibility(View.VISIBLE);
                    tvCount5.setText(userBean.num5);
                } else {
                    tvCount5.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(userBean.num8) && BigDecimalUtils.compare(userBean.num8, "0") > 0) {
                    tvCount8.setVisibility(View.VISIBLE);
                    tvCount8.setText(userBean.num8);
                } else {
                    tvCount8.setVisibility(View.GONE);
                }


            }

            // A failed request leaves the header and badges unchanged.
            @Override
            public void onError(Response response, int code, Exception e) {

            }


        });

    }

    /**
     * 获取推荐列表;
     */
    private void gettuiproductList() {
        // Request body: the fixed type "2", the user's uid when known, and the page number as
        // nowPage.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        if (userId != null) {
            map.put("uid", userId);
        }
        map.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.gettuiproductList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both animations are ended on every response, whichever gesture started the
                // request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // When the server omits totalPage, the previous value is kept.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // An empty or missing dataList leaves the grid untouched, so a page-1 refresh that
                // returns nothing keeps the old items. Otherwise page 1 replaces the list and
                // later pages append to it.
                if (ListUtil.isNoEmpty(resultBean.dataList)) {
                    if (page == 1) {
                        recommendList.clear();
                    }
                   recommendList.addAll(resultBean.dataList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the advance made in onLoadMore so the same page is requested again next
                // time. page never drops below 1 here.
                if (page > 1) page--;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and badges are refetched each time the fragment resumes, so they follow the
        // server's current values.
        memberinfo();
    }

    @Override
    public void onClick(View v) {
        // Every tap, including settings and share, is ignored unless CommentUtil.isLogin passes.
        if (!CommentUtil.isLogin(mContext))
            return;
        // A new bundle is built for each tap, and only the order entries fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivSet:
                ActivitySwitcher.startFragment(getActivity(), SetFra.class);
                break;
            case R.id.llInfo:
                ActivitySwitcher.startFragment(getActivity(), UserInfoFra.class);
                break;
            case R.id.tvAllOrder:
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class);
                break;

            // OrderFra receives a position extra for each entry: tvDfk 1, tvDfh 2, tvDsy 3, tvDsh
            // 4, tvDpj 5. tvAllOrder opens it with no extra.
            case R.id.tvDfk:
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDfh:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDsh:
                bundle.putInt("position", 4);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvDpj:
                bundle.putInt("position", 5);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvSh:
                ActivitySwitcher.startFragment(getActivity(), TkshOrderFra.class);
                break;
            case R.id.tvShare:
                // ShareUrl is a shared static, and it is set to ShareRegistUrl before the dialog
                // is shown.
                AppConsts.ShareUrl = AppConsts.ShareRegistUrl;
                new ShareDialogFra().show(getChildFragmentManager(), "");
                break;
            case R.id.tvWdsc:
                ActivitySwitcher.startFragment(getActivity(), UserCollectFra.class);
                break;
            case R.id.tvWdzj:
                ActivitySwitcher.startFragment(getActivity(), UserZuJiFra.class);
                break;
            case R.id.tvPtkf:
                // Only this entry opens an activity; every other case opens a fragment through
                // startFragment.
                ActivitySwitcher.start(getActivity(), PtkfAct.class);
                break;
            case R.id.tvWdpj:
                ActivitySwitcher.startFragment(getActivity(), UserEvaluateFra.class);
                break;
            case R.id.tvDsy:
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(getActivity(), OrderFra.class, bundle);
                break;
            case R.id.tvLxkf:
                ActivitySwitcher.startFragment(getActivity(), KfFra.class);
                break;
            case R.id.ivMh:
                ActivitySwitcher.startFragment(getActivity(), MangHeFra.class);
                break;
            case R.id.ivMessage:
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.tvWdyhq:
                ActivitySwitcher.startFragment(getActivity(), UserCouponFra.class);
                break;
        }
    }
}
