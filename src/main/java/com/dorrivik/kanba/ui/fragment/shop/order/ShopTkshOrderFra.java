/*
 * Shows the shop's refund and after-sales orders as four tabs plus a date filter, with each tab a
 * ShopOrderListFra filtered by a "state" argument. initView builds the tabs, attaches them to the
 * pager and tab strip, opens the tab given by the "position" argument and wires the search area to
 * a time-range dialog. A chosen range is broadcast with EventBus as an OrderSelectTimeEvent rather
 * than passed to a tab directly.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.event.OrderSelectTimeEvent;
import com.dorrivik.kanba.ui.fragment.dialog.TimeChooseDialogFra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后列表
 */
public class ShopTkshOrderFra extends TitleFragment {
  @BindView(R.id.tabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.flSearch)
  FrameLayout flSearch;
  Unbinder unbinder;

  /**
   * Index of the tab to open first, read from the arguments; it should index the titles array.
   */
  int position;
  private List<Fragment> fragments = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fra_order_tksh, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initView();
    return rootView;
  }


  private void initView() {
    position = getArguments().getInt("position");
    // Titles and fragments are matched by index, so title i labels fragments.get(i); the four tabs
    // get states "8", "4", "5" and "6" in that order.
    String[] titles = new String[]{"全部", "待处理", "进行中", "已退款",};
    ShopOrderListFra fra = new ShopOrderListFra();
    Bundle bundle1 = new Bundle();
    bundle1.putString("state", "8");
    fra.setArguments(bundle1);

    ShopOrderListFra fra2 = new ShopOrderListFra();
    Bundle bundle2 = new Bundle();
    bundle2.putString("state", "4");
    fra2.setArguments(bundle2);

    ShopOrderListFra fra3 = new ShopOrderListFra();
    Bundle bundle3 = new Bundle();
    bundle3.putString("state", "5");
    fra3.setArguments(bundle3);

    ShopOrderListFra fra4 = new ShopOrderListFra();
    Bundle bundle4 = new Bundle();
    bundle4.putString("state", "6");
    fra4.setArguments(bundle4);

    fragments.add(fra);
    fragments.add(fra2);
    fragments.add(fra3);
    fragments.add(fra4);
    viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
    // The tab strip is linked after the adapter is set, because it takes its page titles from the
    // pager.
    tabLayout.setViewPager(viewPager);
    // The start tab is selected after both are set up, so the strip highlights the same page.
    viewPager.setCurrentItem(position);
    flSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TimeChooseDialogFra dialog = new TimeChooseDialogFra();
        dialog.setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
          @Override
          public void onConform(String start, String end) {
            // Sent through EventBus so each subscribed list gets the start and end, not only the
            // visible tab.
            EventBus.getDefault().post(new OrderSelectTimeEvent(start, end));
          }
        }).show(getChildFragmentManager(), "tag");
      }
    });

  }

  @Override
  public String getTitleName() {
    return "退款售后";
  }
}
