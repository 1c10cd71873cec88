/*
 * Shows the shop's orders as five swipeable tabs, each an order list page filtered by a different
 * state value, under a title bar with a search icon. initView builds the pages with their state
 * arguments, hands them with the tab titles to a pager adapter, links the tab strip to the pager
 * and opens the tab given by the position argument. A date-range picker behind flSearch shows the
 * chosen range in tvDate and broadcasts it on EventBus, where the list pages pick it up. The
 * search icon opens OrderSearchFra.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.baselibrary.act.NaviActivity;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.event.OrderSelectTimeEvent;
import com.dorrivik.kanba.ui.fragment.dialog.TimeChooseDialogFra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderFra extends TitleFragment implements NaviActivity.NaviRigthImageListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvDate)
    TextView tvDate;
    Unbinder unbinder;
    /**
     * The pages, kept in the same order as the titles array, index for index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab to open first, read from the position argument. For example, 2 opens the
     * third page, whose list uses state "1".
     */
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null here; if the position key is missing, getInt gives 0,
        // which is the first tab.
        position = getArguments().getInt("position");
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成",};

        ShopOrderListFra fra0 = new ShopOrderListFra();
        Bundle bundle0 = new Bundle();
        // Each page receives its filter as a state string: the first tab sends "7" and the
        // remaining tabs send "0" to "3" in tab order.
        bundle0.putString("state", "7");
        fra0.setArguments(bundle0);
        ShopOrderListFra fra2 = new ShopOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "0");
        fra2.setArguments(bundle2);

        ShopOrderListFra fra3 = new ShopOrderListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "1");
        fra3.setArguments(bundle3);

        ShopOrderListFra fra4 = new ShopOrderListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("state", "2");
        fra4.setArguments(bundle4);

        ShopOrderListFra fra5 = new ShopOrderListFra();
        Bundle bundle5 = new Bundle();
        bundle5.putString("state", "3");
        fra5.setArguments(bundle5);
        // A view created again starts from five new pages.
        fragments.clear();
        fragments.add(fra0);
        fragments.add(fra2);
        fragments.add(fra3);
        fragments.add(fra4);
        fragments.add(fra5);
        // Uses the child fragment manager because the pages live inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);

        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeChooseDialogFra().setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String startTime, String endTime) {
                        // Only the label is updated here; the list pages reload themselves from
                        // the posted event, each starting again at page 1.
                        tvDate.setText(startTime + " - " + endTime);
                        // Sent through EventBus so that each list page registered at that moment
                        // receives the range.
                        EventBus.getDefault().post(new OrderSelectTimeEvent(startTime, endTime));
                    }
                }).show(getChildFragmentManager(), "tag");

            }
        });
    }

    /**
     * Called when the title bar's right icon, supplied by rightImg, is tapped.
     */
    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, OrderSearchFra.class);
    }

    @Override
    public int rightImg() {
        return R.mipmap.ic_search;
    }

    @Override
    public String getTitleName() {
        return "全部订单";
    }
}
