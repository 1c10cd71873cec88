/*
 * Paged notice list built on PageListFra, which does all the loading; this class supplies only the
 * endpoint and the adapter. Tapping an unread notice marks it read, and the title-bar button marks
 * all notices read. Both paths go through read, which changes local states only after the server
 * call succeeds.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MessageAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 系统消息：分页列表，点一条标记已读，右上角全部已读
 */
public class MessageFra extends PageListFra implements NaviRightListener {

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Override
    public int rightText() {
        return R.string.read_all;
    }

    @Override
    public void onRightClicked(View v) {
        // Passing null means mark all notices read.
        read(null);
    }

    @Override
    protected String url() {
        return Url.mymembernoticeslist;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        MessageAdapter messageAdapter = new MessageAdapter(list);
        messageAdapter.setOnItemClickListener((a, view, position) -> {
            // Only state "0" sends a request; tapping a notice that is already read does nothing.
            if ("0".equals(list.get(position).state)) {
                read(list.get(position).id);
            }
        });
        return messageAdapter;
    }

    /** 标记已读，id 为空时全部已读 */
    private void read(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // id may be null here. It is put into the map as is for the read-all case.
        map.put("id", id);
        mOkHttpHelper.post_json(mContext, Url.mymembernoticesread, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                for (DataListBean b : list) {
                    // A null id flips every loaded item to "1"; otherwise only the item with the
                    // matching id changes. Example: with ids "7" and "8" loaded and id "8", only
                    // "8" becomes read.
                    if (id == null || id.equals(b.id)) {
                        b.state = "1";
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
