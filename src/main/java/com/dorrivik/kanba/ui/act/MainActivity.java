/*
 * Hosts four tab pages in a FragmentTabHost and switches to the cart tab when a NormalEvent
 * carrying TOCAR arrives on the event bus. onCreate builds the tabs first and then registers with
 * EventBus. onDestroy unregisters before the base teardown runs.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.fragment.main.CarFra;
import com.dorrivik.kanba.ui.fragment.main.ClassifyFra;
import com.dorrivik.kanba.ui.fragment.main.HomeFra;
import com.dorrivik.kanba.ui.fragment.main.MineFra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页:首页、分类、购物车、我的
 */
public class MainActivity extends BaseFragAct {
    public FragmentTabHost mTabHost;

    /**
     * titles and fragments are paired by index, so both arrays must keep the same length and
     * order. Each title also serves as its tab's tag.
     */
    private final String[] titles = {"首页", "分类", "购物车", "我的"};
    private final Class<?>[] fragments = {HomeFra.class, ClassifyFra.class, CarFra.class, MineFra.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text, getTheme()));
            mTabHost.addTab(mTabHost.newTabSpec(titles[i]).setIndicator(tab), fragments[i], null);
        }
        // Registration happens after mTabHost is set up, so onEvent cannot run against a null
        // host.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent event) {
        if (NormalEvent.TOCAR.equals(event.getEvent())) {
            // Index 2 is the third pair in the arrays, the cart page. Reordering the arrays
            // changes which tab this opens.
            mTabHost.setCurrentTab(2);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
