/*
 * Builds the refund and after-sale screen as two tabs, each a TkshOrderListFra filtered by a state
 * code passed in its arguments. initView creates both list fragments and hands them, with the tab
 * titles, to a pager adapter over the child fragment manager. It then links the tab strip to the
 * pager.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TkshOrderFra extends TitleFragment {

    Unbinder unbinder;
    int position;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        // Titles pair with fragments by index: index 0 "进行中" gets state "7" and index 1 "已完成" gets
        // "8", so the order of the adds below must match.
        String[] strings = {"进行中", "已完成"};

        //进行中
        TkshOrderListFra tkshOrderListFra = new TkshOrderListFra();
        Bundle bundle = new Bundle();
        bundle.putString("state", "7");
        tkshOrderListFra.setArguments(bundle);
        //已完成
        TkshOrderListFra tkshOrderListFra2 = new TkshOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "8");
        tkshOrderListFra2.setArguments(bundle2);

        fragments.add(tkshOrderListFra);
        fragments.add(tkshOrderListFra2);

        // The child fragment manager makes the list fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, strings));
        // The tab strip reads its titles from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getTitleName() {
        return "退款售后";
    }
}
