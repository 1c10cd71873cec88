/*
 * Footprint list built on UserCollectFra, reusing its loading, manage mode and deletion while
 * changing the endpoints, the adapter and how rows are shown. showList regroups the flat list into
 * day groups, then hands over to the parent's showList.
 */
package com.dorrivik.kanba.ui.fragment.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ZuJiBean;
import com.dorrivik.kanba.ui.fragment.adapter.ZuJiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹：按浏览日期（time，yyyy-MM-dd）分组；管理、删除同收藏
 */
public class UserZuJiFra extends UserCollectFra {
    /**
     * Backing list of ZuJiAdapter; rebuilt in place so the adapter keeps the same reference.
     */
    private final List<ZuJiBean> groups = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "我的足迹";
    }

    @Override
    protected String url() {
        return Url.getmyfootproductList;
    }

    @Override
    protected String deleteUrl() {
        return Url.myfootproductdelete;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        initManager();
        // 选中状态由 ZuJiAdapter 记在商品上
        return new ZuJiAdapter(groups, (i, j) -> {
        });
    }

    @Override
    protected void setManager(boolean manager) {
        ((ZuJiAdapter) adapter).setManager(manager);
    }

    @Override
    protected void showList() {
        // Grouping relies on items of the same day being adjacent in list; a day that shows up
        // again after another day starts a second group.
        groups.clear();
        String time = null;
        for (DataListBean b : list) {
            if (!b.time.equals(time)) {
                time = b.time;
                ZuJiBean group = new ZuJiBean();
                // Characters 5–7 hold the month and 8–10 the day; parsing drops the month's
                // leading zero, so "03" and "07" become "3月" and "07".
                group.month = Integer.parseInt(time.substring(5, 7)) + "月";
                group.day = time.substring(8, 10);
                group.list = new ArrayList<>();
                groups.add(group);
            }
            // Each item goes into the most recently added group, which is the one for its time.
            groups.get(groups.size() - 1).list.add(b);
        }
        super.showList();
    }
}
