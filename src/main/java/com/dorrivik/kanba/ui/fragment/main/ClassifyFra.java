/*
 * Shows product categories as swipeable pages with a tab strip, after fetching the top-level
 * category list once when the view is built. Each returned category becomes a ClassifyListFra page
 * that receives the category's cid as "c1id", plus a tab at the same index titled with the
 * category's name. The same category list is kept in listBeans for the more button's
 * ClassifyDialogFra, whose chosen position moves the pager. The search box opens SearchFra.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.dialog.ClassifyDialogFra;
import com.dorrivik.kanba.ui.fragment.search.SearchFra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Response;

public class ClassifyFra extends CachableFrg implements View.OnClickListener {


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ivMore)
    ImageView ivMore;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Pages in category order; index i matches tab i and listBeans entry i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Filled from the same response as the pages, so a position picked in the dialog is also a
     * pager index; before that response arrives the dialog gets an empty list.
     */
    List<DataListBean> listBeans = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_shop_home;
    }

    @Override
    protected void initView() {
        tvSearch.setOnClickListener(this);

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClassifyDialogFra fra = new ClassifyDialogFra();
                fra.setData(listBeans, new ClassifyDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int pos) {
                        viewPager.setCurrentItem(pos);
                    }
                }).show(getChildFragmentManager(), "");
            }
        });
        productclasslist1();
    }

    //商品大类
    private void productclasslist1() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty body; a null dataList or a failed request builds no pages and leaves the
        // pager empty.
        mOkHttpHelper.post_json(getContext(), Url.productclasslist1, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result.dataList != null) {
                    // Results are appended to both listBeans and fragments rather than replacing
                    // them; initView runs this fetch once.
                    listBeans.addAll(result.dataList);
                    initData(result.dataList);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void initData(List<DataListBean> listBeans) {

        // Titles and pages are built in one pass so their indexes line up; e.g. the third
        // category's name is list[2] and its page is fragments.get(2).
        final String[] list = new String[listBeans.size()];
        for (int i = 0; i < listBeans.size(); i++) {
            list[i] = listBeans.get(i).name;
            ClassifyListFra listFra = new ClassifyListFra();
            Bundle bundle = new Bundle();
            bundle.putString("c1id", listBeans.get(i).cid);
            listFra.setArguments(bundle);
            fragments.add(listFra);
        }
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, list));

        initMagicIndicator(Arrays.asList(list));

    }


    private void initMagicIndicator(final List<String> mDataList) {

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#252526"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6308"));
                // Tapping a tab moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(Color.parseColor("#ffefe6"));
                return wrapPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the highlighted tab and the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class);
                break;
        }
    }
}
