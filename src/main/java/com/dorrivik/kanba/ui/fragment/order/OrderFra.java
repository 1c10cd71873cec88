/*
 * Hosts a tabbed pager of six OrderListFra pages under the title 全部订单, and each page receives a
 * different "state" string argument. initView reads the "position" argument and builds the pages
 * with their Bundles. It then hands the pages and tab titles to an MFragmentStatePagerAdapter on
 * the child fragment manager, links the SlidingTabLayout to the pager, and finally selects the
 * requested page.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class OrderFra extends TitleFragment {
    Unbinder unbinder;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages are kept in tab order, and the page at index i is shown under titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page to open first. Bundle.getInt returns 0 when the key is absent, so the
     * first tab is the default.
     */
    int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        position = getArguments().getInt("position");

        // Titles pair with pages by index, not by state value. The fourth title goes with state
        // "3" and the fifth with state "2", because that is the order in which the pages are added
        // below.
        String[] titles = new String[]{"全部", "待付款", "待发货", "待使用", "待收货", "待评价"};

        OrderListFra orderListFra2 = new OrderListFra();
        Bundle mBundle2 = new Bundle();
        // The first page is given an empty state string, unlike the five pages after it.
        mBundle2.putString("state", "");
        orderListFra2.setArguments(mBundle2);

        OrderListFra orderListFra3 = new OrderListFra();
        Bundle mBundle3 = new Bundle();
        mBundle3.putString("state", "0");
        orderListFra3.setArguments(mBundle3);

        OrderListFra orderListFra4 = new OrderListFra();
        Bundle mBundle4 = new Bundle();
        mBundle4.putString("state", "1");
        orderListFra4.setArguments(mBundle4);

        OrderListFra orderListFra5 = new OrderListFra();
        Bundle mBundle5 = new Bundle();
        mBundle5.putString("state", "3");
        orderListFra5.setArguments(mBundle5);

        OrderListFra orderListFra6 = new OrderListFra();
        Bundle mBundle6 = new Bundle();
        mBundle6.putString("state", "2");
        orderListFra6.setArguments(mBundle6);

        OrderListFra orderListFra7 = new OrderListFra();
        Bundle mBundle7 = new Bundle();
        mBundle7.putString("state", "4");
        orderListFra7.setArguments(mBundle7);

        fragments.add(orderListFra2);
        fragments.add(orderListFra3);
        fragments.add(orderListFra4);
        fragments.add(orderListFra5);
        fragments.add(orderListFra6);
        fragments.add(orderListFra7);

        // The pages are nested inside this fragment, so they go through the child fragment
        // manager. The adapter is set before setViewPager because the tab strip builds its tabs
        // from the pager's adapter.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        // ViewPager clamps the index to the page range. For example, position 2 opens the third
        // tab and position 9 opens the last one.
        viewPager.setCurrentItem(position); //切换到position的页

    }

    @Override
    public String getTitleName() {
        return "全部订单";
    }
}
