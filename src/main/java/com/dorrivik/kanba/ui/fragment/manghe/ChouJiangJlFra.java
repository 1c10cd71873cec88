/*
 * Lists the user's blind-box prize records through the inherited paging list, using
 * myblindboxorderlist. Tapping a record shows the prize name and image in GetJiangPinDialog. When
 * that dialog's action fires and the record's state is "0", the claim screen ConfirmQpFra opens.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.dialog.GetJiangPinDialog;
import com.dorrivik.kanba.ui.fragment.adapter.CjjlAdapter;
import com.dorrivik.kanba.ui.fragment.user.PageListFra;

/**
 * 盲盒记录：抽中的奖品，点未领取的去领取
 */
public class ChouJiangJlFra extends PageListFra {

    @Override
    public String getTitleName() {
        return "盲盒记录";
    }

    @Override
    protected String url() {
        return Url.myblindboxorderlist;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        CjjlAdapter cjjlAdapter = new CjjlAdapter(list);
        cjjlAdapter.setOnItemClickListener((a, view, position) -> {
            // The record is taken at the clicked position from the inherited list that backs the
            // adapter.
            DataListBean prize = list.get(position);
            new GetJiangPinDialog(mContext, prize.pname, prize.pimage, () -> {
                // Only state "0" leads to ConfirmQpFra; for any other state, the dialog action
                // does nothing further.
                if ("0".equals(prize.state)) {
                    ActivitySwitcher.startFragment(act, ConfirmQpFra.class);
                }
            }).show();
        });
        return cjjlAdapter;
    }
}
