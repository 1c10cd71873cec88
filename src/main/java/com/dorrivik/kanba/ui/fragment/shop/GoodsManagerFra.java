/*
 * Builds a two-tab page. onCreateView creates one GoodsManagerListFra per state, puts the state
 * string in its arguments, hands the pages and tab titles to a pager adapter, and links the
 * SlidingTabLayout to that ViewPager.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：出售中、已下架两个标签页
 */
public class GoodsManagerFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_manager, container, false);
        SlidingTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        // Order matters: position 0 gets state "0" and the first title, and position 1 gets "1"
        // and the second, so the state and title arrays must stay aligned.
        List<Fragment> fragments = new ArrayList<>();
        // state 0 出售中 1 已下架
        for (String state : new String[]{"0", "1"}) {
            GoodsManagerListFra fra = new GoodsManagerListFra();
            Bundle bundle = new Bundle();
            bundle.putString("state", state);
            fra.setArguments(bundle);
            fragments.add(fra);
        }
        // The child fragment manager makes the list pages children of this fragment;
        // GoodsManagerListFra relies on that when it reloads its siblings through
        // getParentFragmentManager.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, new String[]{"出售中", "已下架"}));
        tabLayout.setViewPager(viewPager);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "商品管理";
    }
}
