/*
 * Lists the lottery areas through the PageListFra base, which loads Url.getspecialarea into the
 * shared list, and lets the user buy one draw in an area with account balance. A tap on a row's
 * child view opens a confirmation dialog built from that row's price and name. Confirming posts
 * the purchase, and a successful purchase calls refresh() so the list is loaded again.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.adapter.ZqBuyAdapter;
import com.dorrivik.kanba.ui.fragment.user.PageListFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取抽奖机会：各专区剩余次数，用余额购买一次机会
 */
public class GetCjjhFra extends PageListFra {

    @Override
    public String getTitleName() {
        return "获取抽奖机会";
    }

    @Override
    protected String url() {
        return Url.getspecialarea;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        ZqBuyAdapter buyAdapter = new ZqBuyAdapter(list);
        // Fires for clicks on child views of a row, not on the row itself; position indexes the
        // same list the adapter was built from.
        buyAdapter.setOnItemChildClickListener((a, view, position) -> {
            DataListBean area = list.get(position);
            new NormalDialog(mContext, "购买抽奖机会", "确定用余额支付" + area.price + "元购买" + area.name + "1次抽奖机会吗？", "购买", "取消", true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        // Only this handler buys; the other button's handler is empty, so it does
                        // nothing here.
                        @Override
                        public void OnRightClick() {
                            memberRecharge(area.said);
                        }
                    }).show();
        });
        return buyAdapter;
    }

    /** 购买一次 said 专区的抽奖机会 */
    private void memberRecharge(String said) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("said", said);
        // Sends the user id and the area's said; on success the page refreshes, and on error
        // nothing is done here.
        mOkHttpHelper.post_json(mContext, Url.memberRecharge, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("购买成功");
                refresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
